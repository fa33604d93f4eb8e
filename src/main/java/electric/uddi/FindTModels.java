/*
 * Builds a find_tModel request; setName removes any earlier name elements and leaves exactly one
 * holding the given text.
 */
package electric.uddi;

/**
 * A find_tModel message, by name prefix.
 */
public class FindTModels extends UDDIElement
{
    public FindTModels()
    {
        super( "find_tModel", null );
    }

    public void setName( String name )
    {
        element.getElements( "name" ).remove();
        element.addElement( "name" ).setText( name );
    }
}
