package electric.xml;

import java.io.IOException;

import org.w3c.dom.CDATASection;

/**
 * A CDATA section: its text is written as given, inside the section's markers.
 */
public class CData extends Text implements CDATASection
{
    public CData( String value )
    {
        super( value );
    }

    public String getString()
    {
        // Returns the raw text, which is written without escaping.
        return value;
    }

    public void write( NodeWriter writer ) throws IOException
    {
        // The writer puts the text inside the section's markers.
        writer.writeCData( this );
    }

    public short getNodeType() { return CDATA_SECTION_NODE; }
    public String getNodeName() { return "#cdata-section"; }
}
