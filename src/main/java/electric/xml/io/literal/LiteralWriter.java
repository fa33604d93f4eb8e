package electric.xml.io.literal;

import electric.xml.io.ObjectWriter;

/**
 * Writes values literally (arrays as repeated items, no references) into a new document.
 */
public class LiteralWriter extends ObjectWriter
{
    public LiteralWriter( String rootName )
    {
        // False writes arrays as plain items and every object in full.
        super( rootName, false );
    }
}
