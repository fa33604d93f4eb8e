package examples.interfaces.client;

/**
 * An example interface that can be used with the publish method to restrict a Java class to publishing certain methods.
 */
public interface IStockQuote
{
	/**
	 * get current price of a stock in dollars
	 */
	float getQuote( String symbol );
}
