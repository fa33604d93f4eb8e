package examples.interfaces.server;

/**
 * An example class implementation which can be used with the publish method
 */
public class Merchant implements IExchange, IStockQuote
{
	/**
	 * Returns a fixed price whatever the symbol.
	 */
	public float getQuote( String symbol )
	{
		return 121.5f;
	}

	public float getRate( String from, String to )
	{
		return 122.69f;
	}	
}
