/*
 * Wraps an accessPoint element whose text is the address and whose URLType attribute, when
 * non-null, is set from urlType.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * A binding's address (accessPoint).
 */
public class AccessPoint extends UDDIElement
{
    public AccessPoint( String address, String urlType )
    {
        super( "accessPoint", address );
        set( "URLType", urlType );
    }

    public AccessPoint( Element element )
    {
        super( element );
    }

    public String getAddress()
    {
        return element.getTextString();
    }
}
