/*
 * Client-side contract for a remote exchange-rate lookup between two named places.
 */
package examples.interfaces.client;

public interface IExchange
{
	float getRate( String from, String to );
}
