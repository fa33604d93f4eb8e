/*
 * Builds an address element; lines are appended in call order, and sortCode and useType become
 * attributes only when non-null.
 */
package electric.uddi;

/**
 * A postal address (address).
 */
public class Address extends UDDIElement
{
    public Address()
    {
        super( "address", null );
    }

    public void addAddressLine( AddressLine line )
    {
        add( line, null );
    }

    public void setSortCode( String sortCode )
    {
        set( "sortCode", sortCode );
    }

    public void setUseType( String useType )
    {
        set( "useType", useType );
    }
}
