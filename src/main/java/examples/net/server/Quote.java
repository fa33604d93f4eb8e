/*
 * Pairs a symbol with a price; the no-argument constructor leaves them at their defaults, null and
 * 0.
 */
package examples.net.server;

public class Quote
{
  public String symbol;
  public float price;
  
  public Quote()
  {   
  }
  
  public Quote( String symbol, float price )
  {
    this.symbol = symbol;
    this.price = price;
  }
}
