package examples.publish;

/*
*  interface to currency exchange service
*/
public interface IExchange
{
    /**
     * Clients bind to this interface, and Exchange implements it.
     */
    public float getRate( String country1, String country2 );
}
