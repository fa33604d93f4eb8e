/*
 * Builds a tModel with a name, or wraps one from a reply. Categories go into a categoryBag created
 * on first add, and the overview document is kept to one.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * A tModel.
 */
public class TModel extends UDDIElement
{
    public TModel( String name )
    {
        super( "tModel", null );
        set( "tModelKey", "" );
        element.addElement( "name" ).setText( name );
    }

    public TModel( Element element )
    {
        super( element );
    }

    public void addCategory( Category category )
    {
        add( category, "categoryBag" );
    }

    public void addDescription( Description description )
    {
        add( description, null );
    }

    public void setOverview( Overview overview )
    {
        // Removing any previous overviewDoc makes setOverview replace rather than add.
        element.getElements( "overviewDoc" ).remove();
        add( overview, null );
    }

    public Overview getOverview()
    {
        return new Overview( element.getElement( "overviewDoc" ) );
    }
}
