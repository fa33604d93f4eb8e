/*
 * Starts the HTTP server, then publishes a Merchant as merchant, exposing only the methods of the
 * two listed interfaces.
 */
package examples.interfaces.server;

import electric.registry.Registry;
import electric.server.http.HTTP;

public class Interfaces1
{
	public static void main( String[] args ) throws Exception
	{
		// start HTTP server on port 8004
		HTTP.startup( "http://localhost:8004/glue" );
		
		Class[] interfaces = { IStockQuote.class, IExchange.class };
		
		Registry.publish( "merchant", new Merchant(), interfaces );
	}
}
