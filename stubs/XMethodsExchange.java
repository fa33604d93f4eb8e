import electric.registry.Registry;
import electric.server.http.HTTP;

import examples.publish.Exchange;

/**
 * Stand-in for XMethods' public currency-exchange service at http://services.xmethods.net:80/soap
 * (WSDL at /soap.wsdl): the runtime serves examples.publish.Exchange there. Needs port 80 and
 * -Djdk.net.hosts.file=stubs/hosts.
 */
public class XMethodsExchange
{
    public static void main( String[] args ) throws Exception
    {
        HTTP.startup( "http://services.xmethods.net:80/soap", "/soap" );
        Registry.publish( "soap", new Exchange() );
    }
}
