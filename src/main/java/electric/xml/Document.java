/*
 * An XML document node that keeps the declaration's version, encoding and standalone values and
 * holds the root element among its children. It is built empty, or parsed from a string, UTF-8
 * bytes or a file by Parser. The DOM child accessors skip the whitespace text around the root.
 */
package electric.xml;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * An XML document: its declaration, and the root element among its children.
 */
public class Document extends Parent implements org.w3c.dom.Document
{
    String version;
    String encoding;
    String standalone;

    /**
     * A new empty document, with an XML declaration for version 1.0 in UTF-8.
     */
    public Document()
    {
        // Only this constructor sets these values here; the parsing constructors leave them to the
        // parser.
        version = "1.0";
        encoding = "UTF-8";
    }

    public Document( String xml ) throws ParseException
    {
        // Flags 0 keep all whitespace text.
        new Parser( xml, 0 ).parse( this );
    }

    public Document( byte[] bytes ) throws ParseException
    {
        // The bytes are always decoded as UTF-8, whatever encoding they declare.
        this( new String( bytes, StandardCharsets.UTF_8 ) );
    }

    public Document( File file ) throws ParseException
    {
        this( file, 0 );
    }

    /**
     * With flags 1, text of whitespace alone between elements is dropped.
     */
    public Document( File file, int flags ) throws ParseException
    {
        try
        {
            new Parser( new String( Files.readAllBytes( file.toPath() ), StandardCharsets.UTF_8 ), flags ).parse( this );
        }
        catch( IOException exception )
        {
            // Read failures surface as ParseException, so callers handle a single exception type.
            throw new ParseException( "could not read " + file + ": " + exception );
        }
    }

    public String getVersion() { return version; }
    public String getEncoding() { return encoding; }
    public String getStandalone() { return standalone; }

    public Element getRoot()
    {
        // Text and comments before the root are skipped; the result is null when there is no
        // element child.
        for( Child child = first; child != null; child = child.next )
            if( child instanceof Element )
                return (Element) child;
        return null;
    }

    /**
     * Replaces the root element with a new one of that name, and returns it.
     */
    public Element setRoot( String name )
    {
        // The old root is removed before the new one is added, so setRoot never leaves two roots.
        if( getRoot() != null )
            getRoot().remove();
        return addElement( name );
    }

    public void write( NodeWriter writer ) throws IOException
    {
        writer.writeDocument( this );
    }

    public short getNodeType() { return DOCUMENT_NODE; }
    public String getNodeName() { return "#document"; }
    public org.w3c.dom.Document getOwnerDocument() { return null; }
    public org.w3c.dom.Node getFirstChild() { return domSibling( first, true ); }
    public org.w3c.dom.Node getLastChild() { return domSibling( last, false ); }
    public org.w3c.dom.Element getDocumentElement() { return getRoot(); }
    public String getXmlVersion() { return version; }
    public String getXmlEncoding() { return encoding; }
    /**
     * Only the value "yes" counts as standalone; a missing value gives false.
     */
    public boolean getXmlStandalone() { return "yes".equals( standalone ); }
}
