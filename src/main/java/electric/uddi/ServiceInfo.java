/*
 * Wraps a serviceInfo element from a reply and reads back its serviceKey attribute.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * A service's key and names (serviceInfo).
 */
public class ServiceInfo extends UDDIElement
{
    public ServiceInfo( Element element )
    {
        super( element );
    }

    public String getServiceKey()
    {
        return element.getAttribute( "serviceKey" );
    }
}
