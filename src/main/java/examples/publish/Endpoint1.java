package examples.publish;

import electric.registry.Registry;
import electric.server.http.HTTP;
import electric.util.Context;

/*
*  change endpoint for a service
*/
public class Endpoint1 
{
    public static void main( String args[] )
        throws Exception
    {
        // The server listens on myhost port 8004, while clients are pointed at the firewall
        // address below.
        HTTP.startup( "http://myhost:8004/glue" );
        
        // create context that contains new endpoint
        Context context = new Context();
    
        // The service's advertised endpoint is replaced by this address rather than the host the
        // server started on.
        context.setProperty( "endpoint", "http://firewall:8010/foo/exchange" );
        
        // start service
        Registry.publish( "exchange", new Exchange(), context );
    }
}
