package examples.logging;

import electric.registry.Registry;
import electric.util.log.Log;

import examples.publish.IExchange;

/**
 * Start SOAP and HTTP logging, bind to an object.
 */
public class Log2 {

	/**
	 * Expects Log1 or an equivalent server already listening on port 8004.
	 */
	public static void main( String[] args ) throws Exception {
		// log SOAP communication
		Log.startLogging( "SOAP" );
		
		// log HTTP communication
		Log.startLogging( "HTTP" );
		
		// the url to the service (wsdl file)
		String url = "http://localhost:8004/glue/exchange.wsdl";
				
		// bind to the object
		IExchange exchange = (IExchange)Registry.bind( url, IExchange.class );
		
		// invoke the service
		float rate = exchange.getRate( "usa", "japan" );
		
		// The rate comes back over SOAP, so both logged categories show this exchange.
		System.out.println( "usa/japan exchange rate = " + rate );
	}
}
