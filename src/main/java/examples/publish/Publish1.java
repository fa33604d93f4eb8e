package examples.publish;

import electric.registry.Registry;
import electric.server.http.HTTP;

/*
*  publish the exchange and library services
*/
public class Publish1
{
    public static void main( String args[] )
        throws Exception
    {
        // start the http server
        HTTP.startup( "http://localhost:8004/glue" );

        // publish the services
        Registry.publish( "exchange", new Exchange() );
        // Both services share one server, and each is reached at /glue/ plus its published name.
        Registry.publish( "library", new Library() );
    }
}
