/*
 * Carries a quote's symbol and price in public fields that the clients read directly.
 */
package examples.net.client;

import java.io.Serializable;

public class Quote implements Serializable
{
  public String Symbol;

  public float   Price;
}
