/*
 * Obtains a proxy implementing IQuotesRpcServiceSoap from Registry.bind. The no-argument bind
 * delegates to the URL form with a localhost WSDL address.
 */
package examples.net.client;

import electric.registry.Registry;
import electric.registry.RegistryException;

public class QuotesRpcServiceHelper
{
  public static IQuotesRpcServiceSoap bind()
    throws RegistryException
  {
    return bind( "http://localhost/QuotesRpc/QuotesRpcService.asmx?WSDL" );
  }
  
  public static IQuotesRpcServiceSoap bind( String url )
    throws RegistryException
  {
    return (IQuotesRpcServiceSoap) Registry.bind( url, IQuotesRpcServiceSoap.class );
  }
}
