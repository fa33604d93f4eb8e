package examples.exceptions;

/**
 * The exception that Thrower throws.
 */
public class ThrowerException extends Exception
{
	/**
	 * The message reaches a bound caller unchanged, as the tests check.
	 */
	public ThrowerException( String message )
	{
		super( message );
	}
}
