/*
 * Builds a phone element with the number as text and an optional useType attribute.
 */
package electric.uddi;

/**
 * A contact's phone.
 */
public class Phone extends UDDIElement
{
    public Phone( String number )
    {
        super( "phone", number );
    }

    public void setUseType( String useType )
    {
        set( "useType", useType );
    }
}
