/*
 * Wraps a businessInfo element from a reply and reads back its businessKey attribute.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * A business's key and names (businessInfo).
 */
public class BusinessInfo extends UDDIElement
{
    public BusinessInfo( Element element )
    {
        super( element );
    }

    public String getBusinessKey()
    {
        return element.getAttribute( "businessKey" );
    }
}
