/*
 * Models an XML element as a qualified name, an ordered list of Attr objects and the children it
 * inherits from Parent, and serves it both through its own API and through org.w3c.dom.Element.
 * Attributes are found by a linear scan on the exact qualified name. Namespace declarations are
 * stored as ordinary xmlns attributes, and getNamespace resolves them by climbing the chain of
 * parent elements. Text accessors replace or join Text children. write passes the element to a
 * NodeWriter, which emits the tag, then the attributes, then the children.
 */
package electric.xml;

import java.io.IOException;
import java.util.Vector;

import org.w3c.dom.NamedNodeMap;

/**
 * An element: a qualified name, attributes (namespace declarations among them) and children.
 */
public class Element extends Parent implements org.w3c.dom.Element
{
    /**
     * Qualified name as given, prefix included, for example "soap:Body"; getPrefix and
     * getLocalName split it at the first colon.
     */
    String name;
    /**
     * Attr objects in insertion order, which is also the order they are written; setAttribute
     * keeps each name at most once.
     */
    Vector attributes = new Vector();

    public Element()
    {
    }

    public Element( String name )
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public void setName( String prefix, String name )
    {
        // For example setName("soap", "Body") stores "soap:Body", while a null or empty prefix
        // stores "Body" unchanged.
        this.name = prefix == null || prefix.length() == 0 ? name : prefix + ":" + name;
    }

    /**
     * Declares the namespace of the prefix (the default namespace for an empty prefix) on this element.
     */
    public void setNamespace( String prefix, String uri )
    {
        // An empty prefix writes xmlns="uri" and "p" writes xmlns:p="uri"; an existing declaration
        // of the same prefix is overwritten in place.
        setAttribute( prefix == null || prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix, uri );
    }

    /**
     * Returns the namespace that the prefix has in scope here, or null.
     */
    public String getNamespace( String prefix )
    {
        // The xml prefix is bound by the XML namespaces rules without any declaration, so it is
        // answered before the search.
        if( "xml".equals( prefix ) )
            return "http://www.w3.org/XML/1998/namespace";
        String declaration = prefix == null || prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix;
        // The nearest declaration wins: the loop starts at this element and climbs, stopping at
        // the first parent that is not an Element, such as a document or null.
        for( Node node = this; node instanceof Element; node = ((Element) node).parent )
        {
            String uri = ((Element) node).getAttribute( declaration );
            // A declaration with an empty value, such as xmlns="", undeclares the prefix, so null
            // is returned rather than the empty string.
            if( uri != null )
                return uri.length() == 0 ? null : uri;
        }
        return null;
    }

    public String getAttribute( String name )
    {
        Attr attribute = getAttributeNode( name );
        return attribute == null ? null : attribute.value;
    }

    public void setAttribute( String name, String value )
    {
        Attr attribute = getAttributeNode( name );
        // An existing attribute keeps its place and only its value changes, so a name never
        // appears twice.
        if( attribute == null )
            attributes.addElement( new Attr( this, name, value ) );
        else
            attribute.value = value;
    }

    public void removeAttribute( String name )
    {
        // When the name is absent the lookup yields null and removeElement finds nothing to
        // remove.
        attributes.removeElement( getAttributeNode( name ) );
    }

    public Attr getAttributeNode( String name )
    {
        // Names are compared as exact strings, so "p:id" and "id" are different attributes
        // whatever their namespaces.
        for( int i = 0; i < attributes.size(); i++ )
            if( ((Attr) attributes.elementAt( i )).name.equals( name ) )
                return (Attr) attributes.elementAt( i );
        return null;
    }

    public boolean hasAttribute( String name )
    {
        return getAttributeNode( name ) != null;
    }

    /**
     * Replaces the children with the text, escaped when written.
     */
    public Element setText( String text )
    {
        return setText( new Text( text ) );
    }

    public Element setText( Text text )
    {
        // Every child goes, elements and comments included, not only earlier text.
        removeChildren();
        addChild( text );
        return this;
    }

    public void setString( String text )
    {
        setText( text );
    }

    /**
     * Returns the text of the text children, unescaped, or null when there is none.
     */
    public String getTextString()
    {
        String string = null;
        // Only Text children are joined, in order, and child elements are skipped; string stays
        // null until the first Text, which is how "no text" differs from empty text.
        for( Child child = first; child != null; child = child.next )
            if( child instanceof Text )
                string = (string == null ? "" : string) + ((Text) child).getString();
        return string;
    }

    public String getTextString( String childName )
    {
        Element child = getElement( childName );
        return child == null ? null : child.getTextString();
    }

    public float getFloat()
    {
        // Needs at least one Text child; surrounding whitespace is trimmed before parsing.
        return Float.parseFloat( getTextString().trim() );
    }

    public void write( NodeWriter writer ) throws IOException
    {
        writer.writeElement( this );
    }

    public short getNodeType() { return ELEMENT_NODE; }
    public String getNodeName() { return name; }
    public String getTagName() { return name; }
    public String getPrefix() { return name.indexOf( ':' ) < 0 ? null : name.substring( 0, name.indexOf( ':' ) ); }
    /**
     * With no colon indexOf gives -1, so substring(0) keeps the whole name: "soap:Body" gives
     * "Body" and "Body" gives "Body".
     */
    public String getLocalName() { return name.substring( name.indexOf( ':' ) + 1 ); }
    public String getNamespaceURI() { return getNamespace( getPrefix() ); }
    public boolean hasAttributes() { return !attributes.isEmpty(); }

    public NamedNodeMap getAttributes()
    {
        // A new view is built on each call but reads the live attributes vector, so later changes
        // show through it; the methods that would change the map throw instead.
        return new NamedNodeMap()
        {
            public int getLength() { return attributes.size(); }
            public org.w3c.dom.Node item( int i ) { return i < attributes.size() ? (Attr) attributes.elementAt( i ) : null; }
            public org.w3c.dom.Node getNamedItem( String name ) { return getAttributeNode( name ); }
            public org.w3c.dom.Node setNamedItem( org.w3c.dom.Node node ) { throw unsupported(); }
            public org.w3c.dom.Node removeNamedItem( String name ) { throw unsupported(); }
            public org.w3c.dom.Node getNamedItemNS( String uri, String name ) { throw unsupported(); }
            public org.w3c.dom.Node setNamedItemNS( org.w3c.dom.Node node ) { throw unsupported(); }
            public org.w3c.dom.Node removeNamedItemNS( String uri, String name ) { throw unsupported(); }
        };
    }
}
