/*
 * Gives each category name one bit of a long code, assigned when the name is first asked for, and
 * sends events to each registered logger whose bit mask includes the code. Loggers are kept by id,
 * with the console logger registered under "console"; startLogging always acts on that static
 * console logger.
 */
package electric.util.log;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Logging by category: each category has a bit, and an event goes to every logger that logs its
 * category. Log.startLogging starts a category on the console logger.
 */
public class Log
{
    static Hashtable codes = new Hashtable();
    static Hashtable loggers = new Hashtable();
    static Logger console = new Logger();

    static
    {
        // Replacing the "console" id through addLogger removes this logger from event delivery,
        // but startLogging still targets it.
        loggers.put( "console", console );
    }

    public static synchronized long getCode( String category )
    {
        // Bits follow the order of first request: the first category gets 1, the second 2, the
        // third 4.
        if( codes.get( category ) == null )
            codes.put( category, Long.valueOf( 1L << codes.size() ) );
        return ((Long) codes.get( category )).longValue();
    }

    public static void startLogging( String category )
    {
        console.startLogging( category );
    }

    public static void addLogger( String id, Logger logger )
    {
        loggers.put( id, logger );
    }

    public static boolean isLogging( long code )
    {
        for( Enumeration each = loggers.elements(); each.hasMoreElements(); )
            if( ((Logger) each.nextElement()).isLogging( code ) )
                return true;
        return false;
    }

    public static void log( long code, Object event )
    {
        String category = null;
        // Looks the category name up from its code; getCode on a known name only reads it, and a
        // code no name has leaves category null.
        for( Enumeration names = codes.keys(); names.hasMoreElements(); )
        {
            String name = (String) names.nextElement();
            if( getCode( name ) == code )
                category = name;
        }
        Date time = new Date();
        for( Enumeration each = loggers.elements(); each.hasMoreElements(); )
        {
            Logger logger = (Logger) each.nextElement();
            // Every matching logger receives the same timestamp.
            if( logger.isLogging( code ) )
                logger.event( category, event, time );
        }
    }
}
