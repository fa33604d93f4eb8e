package electric.uddi;

import electric.xml.Element;

/**
 * A business (businessEntity).
 */
public class Business extends UDDIElement
{
    /**
     * Builds a businessEntity that starts with one name, or wraps one taken from a reply. Contacts
     * and categories go into contacts and categoryBag elements created on first use, and each add
     * reorders the children.
     */
    public Business( Name name )
    {
        super( "businessEntity", null );
        set( "businessKey", "" );
        add( name, null );
    }

    public Business( Element element )
    {
        super( element );
    }

    public void addName( Name name )
    {
        add( name, null );
    }

    public void addContact( Contact contact )
    {
        add( contact, "contacts" );
    }

    public void addDescription( Description description )
    {
        add( description, null );
    }

    public void addCategory( Category category )
    {
        add( category, "categoryBag" );
    }
}
