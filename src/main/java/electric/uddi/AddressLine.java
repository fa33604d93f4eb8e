package electric.uddi;

/**
 * A line of an address.
 */
public class AddressLine extends UDDIElement
{
    public AddressLine( String line )
    {
        // The line becomes the element's text; null leaves the element empty.
        super( "addressLine", line );
    }
}
