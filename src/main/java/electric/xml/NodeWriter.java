/*
 * Turns a node tree into XML text on a Writer: each node's write calls back the method here for
 * its kind, and writeChildren walks a parent's linked children so the calls recurse down the tree.
 * All output passes through write.
 */
package electric.xml;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes nodes as XML text, one method a kind of node; a subclass may write any kind its own way.
 */
public class NodeWriter
{
    protected Writer writer;

    public NodeWriter( Writer writer )
    {
        this.writer = writer;
    }

    public void write( String string ) throws IOException
    {
        writer.write( string );
    }

    public void writeDocument( Document document ) throws IOException
    {
        // The declaration is written only when the document recorded a version, for example from a
        // parsed declaration line.
        if( document.version != null )
        {
            write( "<?xml version='" + document.version + "'" );
            if( document.encoding != null )
                write( " encoding='" + document.encoding + "'" );
            if( document.standalone != null )
                write( " standalone='" + document.standalone + "'" );
            write( "?>" );
        }
        writeChildren( document );
    }

    public void writeElement( Element element ) throws IOException
    {
        write( "<" + element.name );
        for( int i = 0; i < element.attributes.size(); i++ )
            ((Attr) element.attributes.elementAt( i )).write( this );
        // With no children the element is self-closed, so <a></a> read in is written back as <a/>.
        if( element.first == null )
        {
            write( "/>" );
        }
        else
        {
            write( ">" );
            writeChildren( element );
            write( "</" + element.name + ">" );
        }
    }

    public void writeChildren( Parent parent ) throws IOException
    {
        for( Child child = parent.first; child != null; child = child.next )
            child.write( this );
    }

    public void writeAttribute( Attr attribute ) throws IOException
    {
        // Values are always double-quoted and escape turns " into &quot;, so a value cannot close
        // its own quotes.
        write( " " + attribute.name + "=\"" + Text.escape( attribute.value ) + "\"" );
    }

    public void writeText( Text text ) throws IOException
    {
        // Raw text already holds its entities as read, so escaping it again would turn &amp; into
        // &amp;amp;.
        write( text.raw ? text.value : Text.escape( text.value ) );
    }

    public void writeCData( CData cdata ) throws IOException
    {
        // CDATA and comment contents are written as they stand, without escaping.
        write( "<![CDATA[" + cdata.value + "]]>" );
    }

    public void writeComment( Comment comment ) throws IOException
    {
        write( "<!--" + comment.value + "-->" );
    }
}
