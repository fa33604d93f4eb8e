package electric.xml.io.encoded;

import electric.xml.Document;
import electric.xml.io.ObjectReader;

/**
 * Reads values in SOAP section-5 encoding from a document's root.
 */
public class EncodedReader extends ObjectReader
{
    public EncodedReader( Document document )
    {
        // Reads the children of the root with the shared ObjectReader code.
        super( document.getRoot() );
    }
}
