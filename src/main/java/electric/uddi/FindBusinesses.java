/*
 * Builds a find_business request; setNames removes any earlier name children, then adds the given
 * ones in array order.
 */
package electric.uddi;

/**
 * A find_business message, by name prefixes.
 */
public class FindBusinesses extends UDDIElement
{
    public FindBusinesses()
    {
        super( "find_business", null );
    }

    public void setNames( Name[] names )
    {
        element.getElements( "name" ).remove();
        for( int i = 0; i < names.length; i++ )
            add( names[ i ], null );
    }
}
