/*
 * Keeps character data in one of two forms, chosen by raw: a raw value still holds entity and
 * character references as they appeared in the source, which getString decodes on read, while
 * other values hold plain characters. escape and unescape convert between the two forms and also
 * serve attribute values in NodeWriter and Parser.
 */
package electric.xml;

import java.io.IOException;

/**
 * Text. A raw text (as parsed, or set raw) is written as it stands; any other is escaped when written.
 */
public class Text extends Child implements org.w3c.dom.Text
{
    String value;
    /**
     * False after the public constructor; only the package constructor, as the parser uses it, or
     * setRaw makes it true.
     */
    boolean raw;

    public Text( String value )
    {
        this.value = value;
    }

    Text( String value, boolean raw )
    {
        this.value = value;
        this.raw = raw;
    }

    public void setRaw( boolean raw )
    {
        // Reinterprets value without converting it, so after setRaw(true) a value "a<b" is written
        // with a bare <.
        this.raw = raw;
    }

    /**
     * Returns the text unescaped.
     */
    public String getString()
    {
        return raw ? unescape( value ) : value;
    }

    public void write( NodeWriter writer ) throws IOException
    {
        writer.writeText( this );
    }

    public short getNodeType() { return TEXT_NODE; }
    public String getNodeName() { return "#text"; }
    public String getNodeValue() { return getString(); }
    public String getData() { return getString(); }

    /**
     * Replaces the characters that markup gives a meaning to by their entities.
     */
    static String escape( String text )
    {
        StringBuffer buffer = new StringBuffer();
        for( int i = 0; i < text.length(); i++ )
        {
            char c = text.charAt( i );
            // The apostrophe is left alone, which attribute output tolerates because values are
            // written in double quotes.
            buffer.append( c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '"' ? "&quot;" : String.valueOf( c ) );
        }
        return buffer.toString();
    }

    /**
     * Replaces entity and character references by their characters.
     */
    static String unescape( String text )
    {
        StringBuffer buffer = new StringBuffer();
        int start = 0;
        // For example "a&lt;b&#x41;" becomes "a<bA": "lt" maps to <, and hexadecimal 41 is the
        // code point of A.
        for( int amp = text.indexOf( '&' ); amp >= 0; amp = text.indexOf( '&', start ) )
        {
            int semicolon = text.indexOf( ';', amp );
            // An & with no later ; ends decoding, and the rest is copied unchanged.
            if( semicolon < 0 )
                break;
            String entity = text.substring( amp + 1, semicolon );
            buffer.append( text, start, amp );
            // Malformed digits in a numeric reference throw NumberFormatException; among named
            // references any name other than lt, gt, quot and apos, amp included, yields a lone &.
            if( entity.startsWith( "#x" ) )
                buffer.appendCodePoint( Integer.parseInt( entity.substring( 2 ), 16 ) );
            else if( entity.startsWith( "#" ) )
                buffer.appendCodePoint( Integer.parseInt( entity.substring( 1 ) ) );
            else
                buffer.append( entity.equals( "lt" ) ? "<" : entity.equals( "gt" ) ? ">" : entity.equals( "quot" ) ? "\"" : entity.equals( "apos" ) ? "'" : "&" );
            start = semicolon + 1;
        }
        return buffer.append( text.substring( start ) ).toString();
    }
}
