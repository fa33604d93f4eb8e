/*
 * Base of the UDDI wrappers. Each holds one XML element, either built fresh from a name and
 * optional text or taken from a parsed reply, and subclasses edit it through set, add and list.
 * add appends a child, directly or inside a named bag element, then calls order so the children
 * follow the schema sequence. list reads children back as typed wrappers by reflection, which
 * needs each wrapper type to have a public constructor taking an Element.
 */
package electric.uddi;

import electric.xml.Element;
import electric.xml.Elements;

import java.lang.reflect.Array;

/**
 * Base of the UDDI data classes: each keeps its UDDI element, which toString() writes.
 */
public class UDDIElement
{
    public static final String NAMESPACE = "urn:uddi-org:api_v2";
    /**
     * Child names in schema order, separated by spaces. order re-adds children with these names in
     * this sequence; children with other names are not re-added.
     */
    static final String ORDER = "name description personName phone email address contacts overviewDoc accessPoint tModelInstanceDetails bindingTemplates businessServices identifierBag categoryBag";

    Element element;

    public UDDIElement( Element element )
    {
        this.element = element;
    }

    /**
     * A null text gives an element with no text.
     */
    UDDIElement( String name, String text )
    {
        element = new Element( name );
        if( text != null )
            element.setText( text );
    }

    public Element getElement()
    {
        return element;
    }

    /**
     * A null value sets nothing, so optional constructor arguments and setters passed null leave
     * the element as it was.
     */
    void set( String attribute, String value )
    {
        if( value != null )
            element.setAttribute( attribute, value );
    }

    void add( UDDIElement child, String bag )
    {
        // The bag is looked up first and created only if missing, so repeated adds, e.g. of
        // categories, share one categoryBag.
        Element parent = bag == null ? element : element.getElement( bag );
        if( parent == null )
            parent = element.addElement( bag );
        parent.addChild( child.element );
        // Orders this element's own children, not the bag's contents.
        order( element );
    }

    /**
     * Puts the children in the order of the UDDI schemas.
     */
    public static void order( Element element )
    {
        String[] names = ORDER.split( " " );
        for( int i = 0; i < names.length; i++ )
            for( Elements elements = element.getElements( names[ i ] ); elements.hasMoreElements(); )
                element.addChild( elements.next() );
    }

    /**
     * Returns the elements at the path, each wrapped in an object of the type.
     */
    Object[] list( String path, Class type )
    {
        Elements elements = element.getElements( path );
        // Array.newInstance creates an array of the real element type, so callers can cast the
        // result to BusinessInfo[] and the like; a plain Object[] would fail that cast.
        Object[] list = (Object[]) Array.newInstance( type, elements.getLength() );
        try
        {
            // getConstructor finds only public constructors; a type without a public Element
            // constructor ends in IllegalStateException.
            for( int i = 0; i < list.length; i++ )
                list[ i ] = type.getConstructor( Element.class ).newInstance( elements.next() );
        }
        catch( ReflectiveOperationException exception )
        {
            throw new IllegalStateException( exception );
        }
        return list;
    }

    public String toString()
    {
        return element.toString();
    }
}
