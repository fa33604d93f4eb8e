/*
 * Logger subclass that prints each event it receives to standard output, with its category and
 * time.
 */
package examples.logging;

import electric.util.log.Logger;

import java.util.Date;

/**
 * An example of a user-defined logger
 */
public class MyLogger extends Logger {

	public void event( String category, Object event, Date time ) {
		System.out.println(	"MyLogger: category=" + category + ", event=" + event + ", time=" + time );
	}
}
