package electric.xml.io.encoded;

import electric.xml.io.ObjectWriter;

/**
 * Writes values in SOAP section-5 encoding into a new document.
 */
public class EncodedWriter extends ObjectWriter
{
    public EncodedWriter( String rootName )
    {
        // True turns on soapenc array types and href references to repeated objects.
        super( rootName, true );
    }
}
