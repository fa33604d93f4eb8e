/*
 * Binds a typed proxy to the exchange service described by a WSDL URL on local port 8004, calls
 * getRate once with two country strings, and prints the returned rate.
 */
package examples.publish;

import electric.registry.Registry;

/*
*  invoke service
*/
public class Invoke1 
{
    public static void main( String args[] )
        throws Exception
    {
        // locate service
        String url = "http://localhost:8004/glue/exchange.wsdl";
        
        IExchange exchange = (IExchange) Registry.bind( url, IExchange.class );
        
        float   rate = exchange.getRate( "usa", "japan" );        
        
        System.out.println( "usa/japan exchange rate = " + rate );
    }
}
