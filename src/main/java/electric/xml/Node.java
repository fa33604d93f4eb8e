/*
 * Gives every node kind its text rendering and a default answer for each method of the DOM Node
 * interface and of the Document, Element, Attr, CharacterData and Text interfaces, so a subclass
 * overrides only what its kind supports. toString renders a node by handing a NodeWriter over a
 * StringWriter to the abstract write, which each subclass routes to its matching NodeWriter
 * method. The navigation defaults describe a childless node with no parent; Parent and Element
 * override the child and attribute parts. Many defaults throw the exception that unsupported
 * builds, while others return null, false or true.
 */
package electric.xml;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import org.w3c.dom.*;

/**
 * Base of every node. It implements the DOM navigation that XSLT and Jaxen read; the DOM
 * methods that nothing here reaches throw UnsupportedOperationException.
 */
public abstract class Node implements org.w3c.dom.Node, Serializable
{
    /**
     * Namespace name that the XML namespaces rules reserve for xmlns attributes.
     */
    static final String XMLNS = "http://www.w3.org/2000/xmlns/";

    /**
     * Writes this node through the given node writer.
     */
    public abstract void write( NodeWriter writer ) throws IOException;

    /**
     * Renders the node and its subtree as XML text through a plain NodeWriter, so no NodeWriter
     * subclass takes part here.
     */
    public String toString()
    {
        StringWriter string = new StringWriter();
        try
        {
            write( new NodeWriter( string ) );
        }
        catch( IOException exception )
        {
            // IOException is checked and toString cannot declare it, so it is rethrown wrapped in
            // an unchecked exception.
            throw new IllegalStateException( exception );
        }
        return string.toString();
    }

    /**
     * Returns the exception instead of throwing it so callers write "throw unsupported()", which
     * lets the compiler see that those methods end there.
     */
    static UnsupportedOperationException unsupported()
    {
        return new UnsupportedOperationException( "not supported by electric.xml" );
    }

    // DOM navigation, overridden where a kind of node has it
    public String getNodeValue() { return null; }
    public org.w3c.dom.Node getParentNode() { return null; }
    /**
     * A new empty list on each call, so callers never share its state; Parent returns its real
     * children instead.
     */
    public NodeList getChildNodes() { return new Children( new java.util.Vector() ); }
    public org.w3c.dom.Node getFirstChild() { return null; }
    public org.w3c.dom.Node getLastChild() { return null; }
    public org.w3c.dom.Node getPreviousSibling() { return null; }
    public org.w3c.dom.Node getNextSibling() { return null; }
    public NamedNodeMap getAttributes() { return null; }
    /**
     * Depends on getFirstChild, so it follows whatever a subclass returns there.
     */
    public boolean hasChildNodes() { return getFirstChild() != null; }
    public boolean hasAttributes() { return false; }
    public String getNamespaceURI() { return null; }
    public String getPrefix() { return null; }
    public String getLocalName() { return null; }
    public boolean isSameNode( org.w3c.dom.Node other ) { return this == other; }
    /**
     * Falls back to the node value, so a kind that leaves getNodeValue at null reports null here
     * too.
     */
    public String getTextContent() { return getNodeValue(); }

    public org.w3c.dom.Document getOwnerDocument()
    {
        // For an attribute the climb starts from its owner element rather than from the attribute
        // itself.
        org.w3c.dom.Node top = this instanceof Attr ? ((Attr) this).getOwnerElement() : this;
        // Climbs to the topmost ancestor: inside a document that is the Document, while for a
        // detached element it is the element itself, which gives null.
        while( top != null && top.getParentNode() != null )
            top = top.getParentNode();
        return top instanceof Document ? (Document) top : null;
    }

    // DOM methods that nothing here reaches
    public void setNodeValue( String value ) { throw unsupported(); }
    public org.w3c.dom.Node insertBefore( org.w3c.dom.Node child, org.w3c.dom.Node reference ) { throw unsupported(); }
    public org.w3c.dom.Node replaceChild( org.w3c.dom.Node child, org.w3c.dom.Node old ) { throw unsupported(); }
    public org.w3c.dom.Node removeChild( org.w3c.dom.Node child ) { throw unsupported(); }
    public org.w3c.dom.Node appendChild( org.w3c.dom.Node child ) { throw unsupported(); }
    public org.w3c.dom.Node cloneNode( boolean deep ) { throw unsupported(); }
    public void normalize() { throw unsupported(); }
    /**
     * No feature is claimed, so every name and version answers false.
     */
    public boolean isSupported( String feature, String version ) { return false; }
    public void setPrefix( String prefix ) { throw unsupported(); }
    public String getBaseURI() { return null; }
    public short compareDocumentPosition( org.w3c.dom.Node other ) { throw unsupported(); }
    public void setTextContent( String text ) { throw unsupported(); }
    public String lookupPrefix( String uri ) { throw unsupported(); }
    public boolean isDefaultNamespace( String uri ) { throw unsupported(); }
    public String lookupNamespaceURI( String prefix ) { throw unsupported(); }
    public boolean isEqualNode( org.w3c.dom.Node other ) { throw unsupported(); }
    /**
     * No feature objects exist, so every request returns null.
     */
    public Object getFeature( String feature, String version ) { return null; }
    public Object setUserData( String key, Object data, UserDataHandler handler ) { throw unsupported(); }
    /**
     * setUserData throws, so nothing is ever stored and every key reads null.
     */
    public Object getUserData( String key ) { return null; }

    // DOM methods of the node kinds (Document, Element, Attr, CharacterData, Text) that nothing here reaches
    public DocumentType getDoctype() { return null; }
    public DOMImplementation getImplementation() { throw unsupported(); }
    public org.w3c.dom.Element createElement( String name ) { throw unsupported(); }
    public DocumentFragment createDocumentFragment() { throw unsupported(); }
    public org.w3c.dom.Text createTextNode( String data ) { throw unsupported(); }
    public org.w3c.dom.Comment createComment( String data ) { throw unsupported(); }
    public CDATASection createCDATASection( String data ) { throw unsupported(); }
    public ProcessingInstruction createProcessingInstruction( String target, String data ) { throw unsupported(); }
    public org.w3c.dom.Attr createAttribute( String name ) { throw unsupported(); }
    public EntityReference createEntityReference( String name ) { throw unsupported(); }
    public NodeList getElementsByTagName( String name ) { throw unsupported(); }
    public org.w3c.dom.Node importNode( org.w3c.dom.Node node, boolean deep ) { throw unsupported(); }
    public org.w3c.dom.Element createElementNS( String uri, String name ) { throw unsupported(); }
    public org.w3c.dom.Attr createAttributeNS( String uri, String name ) { throw unsupported(); }
    public NodeList getElementsByTagNameNS( String uri, String name ) { throw unsupported(); }
    /**
     * Nothing is indexed by ID, so every lookup finds nothing.
     */
    public org.w3c.dom.Element getElementById( String id ) { return null; }
    public String getInputEncoding() { return null; }
    public void setXmlStandalone( boolean standalone ) { throw unsupported(); }
    public void setXmlVersion( String version ) { throw unsupported(); }
    public boolean getStrictErrorChecking() { return false; }
    public void setStrictErrorChecking( boolean check ) { throw unsupported(); }
    public String getDocumentURI() { return null; }
    public void setDocumentURI( String uri ) { throw unsupported(); }
    public org.w3c.dom.Node adoptNode( org.w3c.dom.Node node ) { throw unsupported(); }
    public DOMConfiguration getDomConfig() { throw unsupported(); }
    public void normalizeDocument() { throw unsupported(); }
    public org.w3c.dom.Node renameNode( org.w3c.dom.Node node, String uri, String name ) { throw unsupported(); }
    public org.w3c.dom.Attr setAttributeNode( org.w3c.dom.Attr attribute ) { throw unsupported(); }
    public org.w3c.dom.Attr removeAttributeNode( org.w3c.dom.Attr attribute ) { throw unsupported(); }
    public String getAttributeNS( String uri, String name ) { throw unsupported(); }
    public void setAttributeNS( String uri, String name, String value ) { throw unsupported(); }
    public void removeAttributeNS( String uri, String name ) { throw unsupported(); }
    public org.w3c.dom.Attr getAttributeNodeNS( String uri, String name ) { throw unsupported(); }
    public org.w3c.dom.Attr setAttributeNodeNS( org.w3c.dom.Attr attribute ) { throw unsupported(); }
    public boolean hasAttributeNS( String uri, String name ) { throw unsupported(); }
    public TypeInfo getSchemaTypeInfo() { return null; }
    public void setIdAttribute( String name, boolean id ) { throw unsupported(); }
    public void setIdAttributeNS( String uri, String name, boolean id ) { throw unsupported(); }
    public void setIdAttributeNode( org.w3c.dom.Attr attribute, boolean id ) { throw unsupported(); }
    /**
     * Attributes always report true, so callers treat each one as written explicitly rather than
     * defaulted.
     */
    public boolean getSpecified() { return true; }
    public boolean isId() { return false; }
    public void setData( String data ) { throw unsupported(); }
    /**
     * Valid only for kinds whose getNodeValue is non-null, such as Text.
     */
    public int getLength() { return getNodeValue().length(); }
    /**
     * Offsets index into the node value: for "hello", substringData(1, 3) takes substring(1, 4)
     * and gives "ell"; a range past the end throws StringIndexOutOfBoundsException.
     */
    public String substringData( int offset, int count ) { return getNodeValue().substring( offset, offset + count ); }
    public void appendData( String data ) { throw unsupported(); }
    public void insertData( int offset, String data ) { throw unsupported(); }
    public void deleteData( int offset, int count ) { throw unsupported(); }
    public void replaceData( int offset, int count, String data ) { throw unsupported(); }
    public org.w3c.dom.Text splitText( int offset ) { throw unsupported(); }
    public boolean isElementContentWhitespace() { return false; }
    /**
     * Each text node stands alone here, so the whole text is just this node's value.
     */
    public String getWholeText() { return getNodeValue(); }
    public org.w3c.dom.Text replaceWholeText( String text ) { throw unsupported(); }
}
