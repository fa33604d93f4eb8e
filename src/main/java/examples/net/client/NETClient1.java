/*
 * Binds the RPC quote service through the helper's default URL, fetches the IBM quote and prints
 * its symbol and price.
 */
package examples.net.client;

public class NETClient1
{
  public static void main(String[] args) throws Exception
  {
    IQuotesRpcServiceSoap service = QuotesRpcServiceHelper.bind();

    Quote quote = service.getQuote( "IBM" );
    System.out.println( quote.Symbol + " = " + quote.Price );
  }
}
