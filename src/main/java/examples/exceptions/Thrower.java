/*
 * Implements IThrower by throwing ThrowerException on every call.
 */
package examples.exceptions;

public class Thrower implements IThrower
{
	public void throwMe() throws ThrowerException
	{
		throw new ThrowerException( "thrown by Thrower" );
	}
}
