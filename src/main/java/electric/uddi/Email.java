/*
 * Builds an email element with the address as text and an optional useType attribute.
 */
package electric.uddi;

/**
 * A contact's email.
 */
public class Email extends UDDIElement
{
    public Email( String address )
    {
        super( "email", address );
    }

    public void setUseType( String useType )
    {
        set( "useType", useType );
    }
}
