/*
 * Binds one proxy that implements both client interfaces to the merchant service, then casts it to
 * each interface to fetch a quote and a rate.
 */
package examples.interfaces.client;

import electric.registry.Registry;

public class Interfaces2
{
	public static void main( String[] arguments ) throws Exception
	{
		String url = "http://localhost:8004/glue/merchant.wsdl";
		
		Class[] interfaces = { IExchange.class, IStockQuote.class };
		
		Object service = Registry.bind( url, interfaces );
		
		float dollarQuote = ((IStockQuote)service).getQuote( "IBM" );		
		System.out.println( "IBM quote in Dollars is " + dollarQuote );

		float rate = ((IExchange)service).getRate( "US", "Japan" );		
		System.out.println( "US -> Japan rate is " + rate );
	}
}
