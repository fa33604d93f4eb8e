/*
 * Employee subclass that adds a public languages count to the name.
 */
package examples.mapping.client;

import java.io.Serializable;

public class Developer extends examples.mapping.client.Employee implements Serializable {
  public int languages;
}
