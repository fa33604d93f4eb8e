package examples.passingxml;

import electric.registry.Registry;
import electric.server.http.HTTP;

/**
 * Publishes the Store service, which takes an order as an XML string.
 */
public class XML1 {

  /**
   * The service is then reached at /glue/store on port 8004.
   */
  public static void main( String[] args )
    throws Exception
  {
    // start the http server
    HTTP.startup( "http://localhost:8004/glue" );

    // publish the store
    Registry.publish( "store", new Store() );
  }

}
