package electric.xml.io.literal;

import electric.xml.Document;
import electric.xml.io.ObjectReader;

/**
 * Reads literal values from a document's root.
 */
public class LiteralReader extends ObjectReader
{
    public LiteralReader( Document document )
    {
        // Same reading as EncodedReader; href and soapenc attributes are followed when present.
        super( document.getRoot() );
    }
}
