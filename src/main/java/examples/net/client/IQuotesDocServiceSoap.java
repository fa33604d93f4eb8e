/*
 * Declares the quote lookup that QuotesDocServiceHelper binds to a remote WSDL service.
 */
package examples.net.client;

public interface IQuotesDocServiceSoap
{
  Quote getQuote( String symbol );
}
