/*
 * Wraps a serviceInfos element; list is filled once, at construction, with each serviceInfo child
 * in order.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * Found services (serviceInfos).
 */
public class ServiceInfos extends UDDIElement
{
    public ServiceInfo[] list;

    public ServiceInfos( Element element )
    {
        super( element );
        list = (ServiceInfo[]) list( "serviceInfo", ServiceInfo.class );
    }
}
