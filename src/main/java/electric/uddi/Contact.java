/*
 * Builds a contact whose personName child is written at construction. Descriptions, emails, phones
 * and addresses are appended under it, and each add reorders them so descriptions precede
 * personName, followed by phone, email and address.
 */
package electric.uddi;

/**
 * A contact of a business.
 */
public class Contact extends UDDIElement
{
    public Contact( String personName )
    {
        super( "contact", null );
        element.addElement( "personName" ).setText( personName );
    }

    public void setUseType( String useType )
    {
        set( "useType", useType );
    }

    public void addDescription( Description description )
    {
        add( description, null );
    }

    public void addEmail( Email email )
    {
        add( email, null );
    }

    public void addPhone( Phone phone )
    {
        add( phone, null );
    }

    public void addAddress( Address address )
    {
        add( address, null );
    }
}
