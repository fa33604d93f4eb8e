/*
 * Reads a whole XML string with one cursor, index, that every method shares and advances. parse
 * consumes an optional byte order mark and XML declaration, then parseContent and parseElement
 * recurse into each other, appending Comment, CData, Text and Element nodes to the parent being
 * built. Document type declarations and processing instructions are skipped and not kept.
 * readName, skipSpace, expect and find move or probe the cursor, and each failure goes through
 * error, which reports the cursor's line. The cursor is never reset, so each Parser reads one text
 * once.
 */
package electric.xml;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses XML text into a document, by recursive descent.
 */
class Parser
{
    /**
     * Captures one pseudo-attribute name and its quoted value, so version='1.0' gives the groups
     * "version" and "1.0".
     */
    static final Pattern DECLARATION = Pattern.compile( "(version|encoding|standalone)\\s*=\\s*['\"]([^'\"]*)['\"]" );

    String text;
    int flags;
    int index;

    Parser( String text, int flags )
    {
        this.text = text;
        this.flags = flags;
    }

    void parse( Document document ) throws ParseException
    {
        // A leading byte order mark is stepped over so the declaration test starts after it.
        if( text.startsWith( "\uFEFF" ) )
            index = 1;
        // Whitespace must follow "<?xml", so a processing instruction such as <?xml-stylesheet
        // ...?> is not read as the declaration.
        if( text.startsWith( "<?xml", index ) && text.length() > index + 5 && Character.isWhitespace( text.charAt( index + 5 ) ) )
        {
            int end = find( "?>" );
            Matcher matcher = DECLARATION.matcher( text.substring( index, end ) );
            while( matcher.find() )
            {
                if( matcher.group( 1 ).equals( "version" ) )
                    document.version = matcher.group( 2 );
                else if( matcher.group( 1 ).equals( "encoding" ) )
                    document.encoding = matcher.group( 2 );
                else
                    document.standalone = matcher.group( 2 );
            }
            index = end + 2;
        }
        parseContent( document, null );
        // Text holding only comments or whitespace, with no element, is rejected.
        if( document.getRoot() == null )
            throw error( "a root element" );
    }

    /**
     * Parses the children of the parent up to its end tag; with no end tag, up to the end of a document.
     */
    void parseContent( Parent parent, String endTag ) throws ParseException
    {
        while( index < text.length() )
        {
            if( text.startsWith( "</", index ) )
            {
                index += 2;
                String name = readName();
                // At document level any end tag is an error; inside an element the name must match
                // the open tag exactly, prefix included.
                if( endTag == null || !name.equals( endTag ) )
                    throw error( (endTag == null ? "the end of the document" : "</" + endTag + ">") + " but found </" + name + ">" );
                // Whitespace is allowed before the closing >, as in </a >.
                skipSpace();
                expect( ">" );
                return;
            }
            else if( text.startsWith( "<!--", index ) )
            {
                int end = find( "-->" );
                parent.addChild( new Comment( text.substring( index + 4, end ) ) );
                index = end + 3;
            }
            else if( text.startsWith( "<![CDATA[", index ) )
            {
                int end = find( "]]>" );
                parent.addChild( new CData( text.substring( index + 9, end ) ) );
                index = end + 3;
            }
            else if( text.startsWith( "<!", index ) ) // a document type declaration, skipped
            {
                int bracket = text.indexOf( '[', index );
                // When an internal subset's [ comes before the first >, the cursor first jumps to
                // its ], so > characters inside the subset do not end the declaration early.
                if( bracket >= 0 && bracket < text.indexOf( '>', index ) )
                    index = find( "]" );
                index = find( ">" ) + 1;
            }
            else if( text.startsWith( "<?", index ) ) // a processing instruction, skipped
            {
                index = find( "?>" ) + 2;
            }
            else if( text.startsWith( "<", index ) )
            {
                // A document takes a single root element, so a second element at document level is
                // an error.
                if( endTag == null && ((Document) parent).getRoot() != null )
                    throw error( "the end of the document" );
                parseElement( parent );
            }
            else
            {
                int end = text.indexOf( '<', index );
                String raw = text.substring( index, end < 0 ? text.length() : end );
                boolean space = raw.trim().length() == 0;
                // Non-whitespace text at document level is an error; inside an element, text runs
                // to the next < or to the end.
                if( endTag == null && !space )
                    throw error( "<" );
                index += raw.length();
                // Text is kept raw, with its references unresolved; whitespace-only text is
                // dropped when the lowest bit of flags is set.
                if( !space || (flags & 1) == 0 )
                    parent.addChild( new Text( raw, true ) );
            }
        }
        if( endTag != null )
            throw error( "</" + endTag + ">" );
    }

    void parseElement( Parent parent ) throws ParseException
    {
        index++;
        String name = readName();
        Element element = (Element) parent.addChild( new Element( name ) );
        while( true )
        {
            skipSpace();
            if( text.startsWith( "/>", index ) )
            {
                index += 2;
                return;
            }
            if( text.startsWith( ">", index ) )
            {
                index++;
                parseContent( element, name );
                return;
            }
            String attribute = readName();
            skipSpace();
            expect( "=" );
            skipSpace();
            // Past the end of the text the quote falls back to a space, which takes the error
            // branch instead of failing in charAt.
            char quote = index < text.length() ? text.charAt( index ) : ' ';
            if( quote != '"' && quote != '\'' )
                throw error( "a quoted value for " + attribute );
            index++;
            // The value ends at the next matching quote, so the other quote may appear inside, as
            // in title="it's".
            int end = find( String.valueOf( quote ) );
            // Attribute values are unescaped here, unlike text, and writeAttribute escapes them
            // again on output.
            element.setAttribute( attribute, Text.unescape( text.substring( index, end ) ) );
            index = end + 1;
        }
    }

    String readName() throws ParseException
    {
        int start = index;
        // A name runs until whitespace or one of / > = <, with no other check on its characters.
        while( index < text.length() && !Character.isWhitespace( text.charAt( index ) ) && "/>=<".indexOf( text.charAt( index ) ) < 0 )
            index++;
        if( start == index )
            throw error( "a name" );
        return text.substring( start, index );
    }

    void skipSpace()
    {
        while( index < text.length() && Character.isWhitespace( text.charAt( index ) ) )
            index++;
    }

    void expect( String string ) throws ParseException
    {
        if( !text.startsWith( string, index ) )
            throw error( string );
        index += string.length();
    }

    int find( String string ) throws ParseException
    {
        int found = text.indexOf( string, index );
        if( found < 0 )
            throw error( string );
        return found;
    }

    ParseException error( String expected )
    {
        int line = 1;
        for( int i = 0; i < index && i < text.length(); i++ )
            if( text.charAt( i ) == '\n' )
                line++;
        return new ParseException( "expected " + expected + " at line " + line );
    }
}
