package electric.uddi;

import electric.xml.Element;

/**
 * A tModel's key and name (tModelInfo).
 */
public class TModelInfo extends UDDIElement
{
    public TModelInfo( Element element )
    {
        super( element );
    }

    public String getTModelKey()
    {
        // The key the registry gave this tModel, as getTModel takes it.
        return element.getAttribute( "tModelKey" );
    }
}
