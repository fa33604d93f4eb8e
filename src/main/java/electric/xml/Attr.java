/*
 * An attribute node tied to its owner element, whose name may carry a prefix. The prefix and local
 * name are split at the first colon, and the namespace comes from the owner element's
 * declarations.
 */
package electric.xml;

import java.io.IOException;

/**
 * An attribute of an element; its value is kept unescaped.
 */
public class Attr extends Node implements org.w3c.dom.Attr
{
    Element element;
    String name;
    String value;

    Attr( Element element, String name, String value )
    {
        this.element = element;
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
    public void setValue( String value ) { this.value = value; }
    public org.w3c.dom.Element getOwnerElement() { return element; }
    public short getNodeType() { return ATTRIBUTE_NODE; }
    public String getNodeName() { return name; }
    public String getNodeValue() { return value; }
    /**
     * Example: "soap:encodingStyle" has the prefix soap and the local name encodingStyle; a name
     * with no colon has a null prefix and is its own local name.
     */
    public String getPrefix() { return name.indexOf( ':' ) < 0 ? null : name.substring( 0, name.indexOf( ':' ) ); }
    public String getLocalName() { return name.substring( name.indexOf( ':' ) + 1 ); }

    public String getNamespaceURI()
    {
        // xmlns and xmlns:* declarations belong to the XMLNS namespace.
        if( name.equals( "xmlns" ) || name.startsWith( "xmlns:" ) )
            return XMLNS;
        // An unprefixed attribute has no namespace, even under a default namespace; a prefixed one
        // is resolved through its element.
        return getPrefix() == null ? null : element.getNamespace( getPrefix() );
    }

    public void write( NodeWriter writer ) throws IOException
    {
        writer.writeAttribute( this );
    }
}
