package examples.passingxml;

import electric.xml.Document;
import electric.xml.ParseException;

public class Store implements IStore
{
  /**
   * Parse errors are printed and swallowed, so a malformed order never reaches the caller as an
   * exception.
   */
  public void process( String xmlOrder )
  {
    try
    {
      // parse the xml order
      Document document = new Document( xmlOrder );

      // print it
      System.out.println( "got XML document:\n" );
      System.out.println( document );

      // dig out the name of the customer
      String customer = document.getRoot().getTextString( "customer" );
      System.out.println( "customer = " + customer );
    }
    catch( ParseException exception )
    {
      // problem parsing XML
      exception.printStackTrace();
    }
  }

}
