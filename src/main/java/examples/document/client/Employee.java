/*
 * Serializable record with a public name, the type echoEmployee carries.
 */
package examples.document.client;

import java.io.Serializable;

public class Employee
  implements Serializable
{

  public String name;
}
