/*
 * Adapts the electric.xml tree parser to the SAX XMLReader contract. parse reads the whole input
 * into a string and builds a Document, so a malformed document produces no content events, only a
 * fatal error. If a content handler is set, report then walks the tree depth first from the root
 * element, emitting element and character events. The handler fields are set through the accessors
 * before parse and read during it. Feature queries answer true for the two namespace features and
 * reject every other name.
 */
package electric.xml.sax;

import electric.xml.Document;
import electric.xml.ParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.*;
import org.xml.sax.helpers.AttributesImpl;

/**
 * A SAX reader over the electric.xml parser: it parses the whole document, then reports its
 * events by walking the tree. Namespaces are reported, and the xmlns attributes stay among the attributes.
 */
public class SAXParser implements XMLReader
{
    /**
     * Prefix of the standard SAX feature names, so FEATURES + "namespaces" names the namespaces
     * feature.
     */
    static final String FEATURES = "http://xml.org/sax/features/";

    ContentHandler contentHandler;
    ErrorHandler errorHandler;
    EntityResolver entityResolver;
    DTDHandler dtdHandler;

    public void parse( InputSource input ) throws IOException, SAXException
    {
        Document document;
        try
        {
            document = new Document( read( input ) );
        }
        catch( ParseException exception )
        {
            // The parse exception gives no position here, so line and column are -1. The error
            // handler sees the error first, and the same exception is thrown whether or not the
            // handler returns.
            SAXParseException error = new SAXParseException( exception.getMessage(), input.getPublicId(), input.getSystemId(), -1, -1, exception );
            if( errorHandler != null )
                errorHandler.fatalError( error );
            throw error;
        }
        // Without a content handler the document is still parsed, so a bad document still fails,
        // but no events are produced.
        if( contentHandler == null )
            return;
        contentHandler.startDocument();
        // Only the root element is walked, so comments, processing instructions and anything else
        // outside it produce no events.
        report( document.getDocumentElement() );
        contentHandler.endDocument();
    }

    public void parse( String systemId ) throws IOException, SAXException
    {
        parse( new InputSource( systemId ) );
    }

    /**
     * Reads the character stream, else the byte stream, else the system id's URL.
     */
    static String read( InputSource input ) throws IOException
    {
        // The character stream is used first. Bytes are decoded with the input's encoding, or
        // UTF-8 when none is given. With no stream and a null system id, the URL constructor
        // throws.
        Reader reader = input.getCharacterStream();
        if( reader == null )
            reader = new InputStreamReader( input.getByteStream() != null ? input.getByteStream() : new URL( input.getSystemId() ).openStream(),
                input.getEncoding() != null ? input.getEncoding() : "UTF-8" );
        StringWriter text = new StringWriter();
        try
        {
            reader.transferTo( text );
        }
        finally
        {
            // The reader is closed even if copying fails, and this includes a character stream the
            // caller supplied.
            reader.close();
        }
        return text.toString();
    }

    /**
     * Attributes are gathered before startElement because SAX delivers them with the start event,
     * each typed CDATA. Children are visited in document order: elements recurse, each Text node
     * becomes one characters call, and other node types are skipped. Recursion depth equals the
     * element nesting depth.
     */
    void report( Node element ) throws SAXException
    {
        AttributesImpl attributes = new AttributesImpl();
        NamedNodeMap map = element.getAttributes();
        for( int i = 0; i < map.getLength(); i++ )
        {
            Node attribute = map.item( i );
            attributes.addAttribute( uri( attribute ), attribute.getLocalName(), attribute.getNodeName(), "CDATA", attribute.getNodeValue() );
        }
        contentHandler.startElement( uri( element ), element.getLocalName(), element.getNodeName(), attributes );
        for( Node child = element.getFirstChild(); child != null; child = child.getNextSibling() )
        {
            if( child.getNodeType() == Node.ELEMENT_NODE )
                report( child );
            else if( child instanceof Text )
                contentHandler.characters( child.getNodeValue().toCharArray(), 0, child.getNodeValue().length() );
        }
        contentHandler.endElement( uri( element ), element.getLocalName(), element.getNodeName() );
    }

    /**
     * SAX expects an empty string rather than null for a node outside any namespace.
     */
    static String uri( Node node )
    {
        return node.getNamespaceURI() == null ? "" : node.getNamespaceURI();
    }

    /**
     * Both namespace features are fixed at true. Any other name, including other standard
     * features, is unrecognized.
     */
    public boolean getFeature( String name ) throws SAXNotRecognizedException
    {
        if( name.equals( FEATURES + "namespaces" ) || name.equals( FEATURES + "namespace-prefixes" ) )
            return true;
        throw new SAXNotRecognizedException( name );
    }

    public void setFeature( String name, boolean value ) throws SAXNotRecognizedException, SAXNotSupportedException
    {
        // Setting a feature to its fixed value does nothing. For example, setFeature(namespaces,
        // false) finds true != false and throws "... is always true". An unknown name throws
        // SAXNotRecognizedException from getFeature.
        if( getFeature( name ) != value )
            throw new SAXNotSupportedException( name + " is always " + !value );
    }

    /**
     * No properties are supported, so every name is unrecognized, whether read or written.
     */
    public Object getProperty( String name ) throws SAXNotRecognizedException
    {
        throw new SAXNotRecognizedException( name );
    }

    public void setProperty( String name, Object value ) throws SAXNotRecognizedException
    {
        throw new SAXNotRecognizedException( name );
    }

    public void setContentHandler( ContentHandler handler ) { contentHandler = handler; }
    public ContentHandler getContentHandler() { return contentHandler; }
    public void setErrorHandler( ErrorHandler handler ) { errorHandler = handler; }
    public ErrorHandler getErrorHandler() { return errorHandler; }
    public void setEntityResolver( EntityResolver resolver ) { entityResolver = resolver; }
    public EntityResolver getEntityResolver() { return entityResolver; }
    public void setDTDHandler( DTDHandler handler ) { dtdHandler = handler; }
    public DTDHandler getDTDHandler() { return dtdHandler; }
}
