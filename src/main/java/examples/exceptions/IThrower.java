package examples.exceptions;

import electric.soap.SOAPException;

/**
 * Remote contract whose only method always fails.
 */
public interface IThrower
{
	/**
	 * The Thrower implementation declares only ThrowerException.
	 */
	public void throwMe() throws ThrowerException, SOAPException;
}
