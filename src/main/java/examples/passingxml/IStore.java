/*
 * Declares a store operation that takes an order as an XML string.
 */
package examples.passingxml;

public interface IStore
{
  public void process( String xmlOrder );
}
