package examples.proxy;

import electric.registry.Registry;
import electric.util.Context;

import examples.publish.IExchange;

/*
*  invoke service via a proxy
*/
public class Proxy2 
{
    public static void main( String args[] )
        throws Exception
    {
        // create context and configure connection to use a proxy
        Context context = new Context();
        
        // These properties route both binds through the proxy on localhost port 4480, and apply to
        // the plain and the SSL connection alike.
        context.setProperty( "httpProxyHost", "localhost" );
        context.setProperty( "httpProxyPort", "4480" );
        context.setProperty( "httpProxyUser", "jordan" );
        context.setProperty( "httpProxyPassword", "PROXY_PASSWORD" );
        
        // invoke service locate via the open endpoint
        String url = "http://localhost:8004/glue/open/exchange1.wsdl";        
        // The same context is passed to every bind, so each call goes through the proxy.
        IExchange exchange = (IExchange) Registry.bind( url, IExchange.class, context );
        float   rate = exchange.getRate( "usa", "japan" );        
        System.out.println( "usa/japan exchange rate = " + rate );        
        
        // invoke service locate via the secure endpoint
        url   = "https://localhost:8005/glue/secure/exchange2.wsdl";        
        // This binds to the SSL endpoint that Proxy1 publishes on port 8005, again through the
        // proxy.
        exchange = (IExchange) Registry.bind( url, IExchange.class, context );
        rate   = exchange.getRate( "usa", "japan" );        
        System.out.println( "usa/japan exchange rate = " + rate );                
    }
}
