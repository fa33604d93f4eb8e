/*
 * Declares the quote lookup that QuotesRpcServiceHelper binds to a remote WSDL service.
 */
package examples.net.client;

public interface IQuotesRpcServiceSoap
{
  Quote getQuote( String symbol );
}
