package examples.logging;

import electric.registry.Registry;
import electric.server.http.HTTP;
import electric.util.log.Log;

import examples.publish.Exchange;

/**
 * Start various logging, start the HTTP server and publish an object.
 * The object can be accessed via the following URL:
 * http://localhost:8004/glue
 */
public class Log1 {

	/**
	 * The server keeps running after main returns, so the published object stays reachable.
	 */
	public static void main( String[] args ) throws Exception {		
		// log SOAP communication
		Log.startLogging( "SOAP" );
		
		// log HTTP communication
		Log.startLogging( "HTTP" );
		
		// start the HTTP server
		HTTP.startup( "http://localhost:8004/glue" );
		
		// publish an object
		Registry.publish( "exchange", new Exchange() );
	}
}
