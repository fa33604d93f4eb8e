/*
 * Serializable bean with a single public name field, echoed by the service.
 */
package examples.mapping.client;

import java.io.Serializable;

public class Employee implements Serializable {
  public String name;
}
