/*
 * Builds a find_service request whose tModelBag holds one tModelKey child per array entry.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * A find_service message, by tModel keys.
 */
public class FindServices extends UDDIElement
{
    public FindServices()
    {
        super( "find_service", null );
    }

    public void setTModelKeys( String[] tModelKeys )
    {
        // Removing the old bag first makes each call replace the keys; an empty array still leaves
        // an empty tModelBag.
        element.getElements( "tModelBag" ).remove();
        Element bag = element.addElement( "tModelBag" );
        for( int i = 0; i < tModelKeys.length; i++ )
            bag.addElement( "tModelKey" ).setText( tModelKeys[ i ] );
    }
}
