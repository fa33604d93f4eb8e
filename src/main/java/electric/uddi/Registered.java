/*
 * Wraps a registeredInfo reply. Each getter builds fresh wrappers for the businessInfo or
 * tModelInfo elements inside the businessInfos or tModelInfos container.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * What a publisher registered (registeredInfo).
 */
public class Registered extends UDDIElement
{
    public Registered( Element element )
    {
        super( element );
    }

    public BusinessInfo[] getBusinessInfos()
    {
        return (BusinessInfo[]) list( "businessInfos/businessInfo", BusinessInfo.class );
    }

    public TModelInfo[] getTModelInfos()
    {
        return (TModelInfo[]) list( "tModelInfos/tModelInfo", TModelInfo.class );
    }
}
