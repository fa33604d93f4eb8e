package examples.logging;

import electric.util.log.Log;

/**
 * Create a user-defined logger and create user-defined categories
 */
public class Log3 {
	
	/**
	 * Category codes are fetched once at class load and reused for each isLogging check.
	 */
	static long MY_CATEGORY = Log.getCode( "MY_CATEGORY" );
	static long COMMENT = Log.getCode( "COMMENT" );

	/**
	 * Shows the difference between logging on one logger and logging globally.
	 */
	public static void main( String[] args ) throws Exception {
		// create logger
		MyLogger myLogger = new MyLogger();
		// start logging category: MY_CATEGORY
		myLogger.startLogging( "MY_CATEGORY" );
		// add logger (with id: mylogger) to the set of available loggers
		Log.addLogger( "mylogger", myLogger );
		
		// comment
		if ( Log.isLogging( COMMENT ) ) {
			// Nothing enables COMMENT, so this is expected to log nothing.
			Log.log( COMMENT, "this is a comment" );
		}
		
		// my logger will be called
		if ( Log.isLogging( MY_CATEGORY ) ) {
			Log.log( MY_CATEGORY, "this is event 1" );
		}
		
		// start logging category MY_CATEGORY globally
		Log.startLogging( "MY_CATEGORY" );
		
		// my logger will be called
		if ( Log.isLogging( MY_CATEGORY ) ) {
			Log.log( MY_CATEGORY, "this is event 2" );
		}		
	}
}
