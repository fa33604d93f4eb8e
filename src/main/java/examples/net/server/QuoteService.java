/*
 * Answers any symbol with a new Quote at the fixed price 45.2.
 */
package examples.net.server;

public class QuoteService
{
  public Quote getQuote( String symbol )
  {
    return new Quote( symbol, 45.2f );
  }
}
