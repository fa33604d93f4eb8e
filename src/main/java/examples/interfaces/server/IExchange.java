/*
 * Server-side exchange-rate contract that Merchant implements and Interfaces1 publishes.
 */
package examples.interfaces.server;

public interface IExchange
{
	float getRate( String from, String to );
}
