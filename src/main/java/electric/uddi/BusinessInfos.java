/*
 * Wraps a businessInfos element; list is filled once, at construction, with each businessInfo
 * child in order.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * Found businesses (businessInfos).
 */
public class BusinessInfos extends UDDIElement
{
    public BusinessInfo[] list;

    public BusinessInfos( Element element )
    {
        super( element );
        list = (BusinessInfo[]) list( "businessInfo", BusinessInfo.class );
    }
}
