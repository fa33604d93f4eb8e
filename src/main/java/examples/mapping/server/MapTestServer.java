package examples.mapping.server;

import electric.registry.Registry;
import electric.server.http.HTTP;

/**
 * Publishes the MapTest service for the MapTest client.
 */
public class MapTestServer {

	/**
	 * Uses port 8004 and the /glue path like the other example servers.
	 */
	public static void main( String[] args ) throws Exception {
		// start the http server
		HTTP.startup( "http://localhost:8004/glue" );

		// publish the MapTest service
		Registry.publish( "maptest", new MapTest() );
	}
}
