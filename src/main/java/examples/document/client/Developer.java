/*
 * Employee subtype adding a public language count, sent through echoEmployee.
 */
package examples.document.client;

import java.io.Serializable;

public class Developer
  extends Employee
  implements Serializable
{
  
  public int languages;
}
