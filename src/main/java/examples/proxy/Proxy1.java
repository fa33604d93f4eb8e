package examples.proxy;

import electric.registry.Registry;
import electric.server.http.HTTP;

import examples.publish.Exchange;

/*
*  start the endpoints used by the proxy example
*/
public class Proxy1 
{
    /**
     * Both endpoints must be running before the services are published under their paths.
     */
    public static void main( String args[] )
        throws Exception
    {
        // start unsecure endpoint
        HTTP.startup( "http://localhost:8004/glue/open", "/open" );
        
        // start secure ssl endpoint        
        HTTP.startup( "https://localhost:8005/glue/secure", "/secure" );
        
        // publish some services via the open and secure endpoints
        Registry.publish( "open/exchange1"  , new Exchange() );
        // The leading path segment picks the endpoint, so exchange2 is reached only through the
        // secure endpoint on port 8005.
        Registry.publish( "secure/exchange2", new Exchange() );                
    }
}
