/*
 * Times 100000 calls to getRate through the Registry on an object published and bound in the same
 * process, then prints the total time, the average per call and the calls per second.
 */
package examples.local;

import electric.registry.Registry;

import examples.publish.Exchange;
import examples.publish.IExchange;

/**
 * Measure the time it takes to make 100000 local invocations.
 */
public class Local1 {

	public static void main( String[] args ) throws Exception {
		// publish an object
		Registry.publish( "exchange", new Exchange() );
		
		// bind to the object
		IExchange exchange = (IExchange)Registry.bind( "exchange", IExchange.class );
		
		long start = System.currentTimeMillis();
		
		float rate = 0.0f;
		
		for ( int i=0; i<100000; i++ ) {
			// invoke the service
			rate = exchange.getRate( "usa", "japan" );
		}
		
		long stop = System.currentTimeMillis();
		
		long total = stop - start;
		System.out.println( "total time = " + total + " milliseconds" );
		
		// Dividing by a float keeps fractions of a millisecond: a 2000 ms total gives 0.02 ms per
		// call and 50000 messages per second, while a 0 ms total prints Infinity.
		float average = total / 100000.0f;		
		System.out.println( "average roundtrip time = " + average + " milliseconds" );
		
		System.out.println( "messages/second = " + 1000.0f / average + "\n" );
		System.out.println( "usa/japan exchange rate = " + rate );
	}

}
