/*
 * Builds or wraps a bindingTemplate. tModel references go inside a tModelInstanceDetails element
 * made on first use, and every add reorders the children into schema order.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * A binding of a service (bindingTemplate).
 */
public class Binding extends UDDIElement
{
    public Binding()
    {
        super( "bindingTemplate", null );
        set( "bindingKey", "" );
    }

    public Binding( Element element )
    {
        super( element );
    }

    public void addTModelInstance( TModelInstance tModelInstance )
    {
        add( tModelInstance, "tModelInstanceDetails" );
    }

    public void addDescription( Description description )
    {
        add( description, null );
    }

    public void setAccessPoint( AccessPoint accessPoint )
    {
        // Dropping existing accessPoint children first keeps at most one, so setAccessPoint
        // replaces rather than adds.
        element.getElements( "accessPoint" ).remove();
        add( accessPoint, null );
    }

    public AccessPoint getAccessPoint()
    {
        return new AccessPoint( element.getElement( "accessPoint" ) );
    }
}
