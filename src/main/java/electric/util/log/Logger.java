package electric.util.log;

import java.util.Date;

/**
 * Receives the events of the categories it has started; this one prints them on the console.
 */
public class Logger
{
    long codes;

    public void startLogging( String category )
    {
        // Adds the category's bit, making it known to Log first if it is new.
        codes |= Log.getCode( category );
    }

    public boolean isLogging( long code )
    {
        // A code may carry several bits; sharing any one of them is enough.
        return (codes & code) != 0;
    }

    public void event( String category, Object event, Date time )
    {
        System.out.println( "LOG." + category + ": " + event );
    }
}
