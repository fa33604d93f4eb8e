/*
 * Builds or wraps an overviewDoc made of a description followed by an overviewURL child, which
 * getOverviewURL reads back as text.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * A tModel's overview (overviewDoc).
 */
public class Overview extends UDDIElement
{
    public Overview( Description description, String url )
    {
        super( "overviewDoc", null );
        add( description, null );
        element.addElement( "overviewURL" ).setText( url );
    }

    public Overview( Element element )
    {
        super( element );
    }

    public String getOverviewURL()
    {
        return element.getTextString( "overviewURL" );
    }
}
