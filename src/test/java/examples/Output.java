/*
 * Runs an example class's static main with System.out redirected to a buffer and returns what it
 * printed, decoded with the default charset. The console is restored in finally, and an exception
 * thrown by main is unwrapped and rethrown as itself.
 */
package examples;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;

/**
 * Runs an example's main and returns what it printed.
 */
public class Output
{
    public static String of( Class example, String... args ) throws Exception
    {
        PrintStream console = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut( new PrintStream( bytes, true ) );
        try
        {
            // The (Object) cast passes the array as main's single argument instead of spreading it
            // over invoke's varargs.
            example.getMethod( "main", String[].class ).invoke( null, (Object) args );
        }
        catch( InvocationTargetException exception )
        {
            throw (Exception) exception.getCause();
        }
        finally
        {
            System.setOut( console );
        }
        return bytes.toString();
    }
}
