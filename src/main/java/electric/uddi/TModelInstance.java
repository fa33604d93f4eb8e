package electric.uddi;

/**
 * A binding's reference to a tModel (tModelInstanceInfo).
 */
public class TModelInstance extends UDDIElement
{
    public TModelInstance( String tModelKey )
    {
        // A null key leaves tModelKey out.
        super( "tModelInstanceInfo", null );
        set( "tModelKey", tModelKey );
    }
}
