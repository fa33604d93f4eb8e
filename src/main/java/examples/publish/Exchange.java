package examples.publish;

/*
*  service for currency exchange rates
*/
public class Exchange implements IExchange
{
    public float getRate( String country1, String country2 )
    {
        // This returns a fixed rate and ignores both country arguments.
        return 122.69f;
    }
}
