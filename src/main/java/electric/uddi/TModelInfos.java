/*
 * Wraps a tModelInfos element; list is filled once, at construction, with each tModelInfo child in
 * order.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * Found tModels (tModelInfos).
 */
public class TModelInfos extends UDDIElement
{
    public TModelInfo[] list;

    public TModelInfos( Element element )
    {
        super( element );
        list = (TModelInfo[]) list( "tModelInfo", TModelInfo.class );
    }
}
