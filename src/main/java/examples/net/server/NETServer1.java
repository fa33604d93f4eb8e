package examples.net.server;

import electric.registry.Registry;
import electric.server.http.HTTP;

/**
 * Publishes the quote service for .NET clients.
 */
public class NETServer1
{
  /**
   * Uses port 8004 and the /glue path like the other example servers.
   */
  public static void main( String[] args ) throws Exception
  {
    // start the http server
    HTTP.startup( "http://localhost:8004/glue" );

    // publish the quote service
    Registry.publish( "quotes", new QuoteService() );
  }
}
