package examples.uddi;

/*
*  interface to the currency exchange service that UDDIClient2 finds in the registry
*/
public interface IExchange
{
    /**
     * A proxy bound to this interface calls the service's getRate operation.
     */
    public float getRate( String country1, String country2 );
}
