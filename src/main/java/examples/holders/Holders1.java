package examples.holders;

import electric.registry.Registry;
import electric.server.http.HTTP;

public class Holders1
{
	/**
	 * main returns once published and leaves the server running for Holders2.
	 */
	public static void main( String[] args ) throws Exception
	{
		// start the http server
		HTTP.startup( "http://localhost:8004/glue" );

		// publish the Test service, whose methods take holders
		Registry.publish( "holders", new Test() );
	}
}
