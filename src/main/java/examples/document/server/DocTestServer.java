/*
 * Starts the HTTP server and publishes a DocTest instance under the name doctest, with a context
 * setting document style and naming Developer through the xmlInclude property.
 */
package examples.document.server;

import electric.registry.Registry;
import electric.server.http.HTTP;
import electric.util.Context;

public class DocTestServer
{
public static void main( String args[] ) throws Exception
{
	//startup the http server
	HTTP.startup( "http://localhost:8004/glue" );

	Context context = new Context();
	context.addProperty( "style", "document" );
	context.addProperty( "xmlInclude", "examples.document.server.Developer" );

	//publish the DocTest service
	Registry.publish( "doctest", new DocTest(), context );
}
}
