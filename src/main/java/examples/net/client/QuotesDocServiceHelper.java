/*
 * Obtains a proxy implementing IQuotesDocServiceSoap from Registry.bind. The no-argument bind
 * delegates to the URL form with a localhost WSDL address.
 */
package examples.net.client;

import electric.registry.Registry;
import electric.registry.RegistryException;

public class QuotesDocServiceHelper
{
  public static IQuotesDocServiceSoap bind()
    throws RegistryException
  {
    return bind( "http://localhost/QuotesDoc/QuotesDocService.asmx?WSDL" );
  }
  
  public static IQuotesDocServiceSoap bind( String url )
    throws RegistryException
  {
    return (IQuotesDocServiceSoap) Registry.bind( url, IQuotesDocServiceSoap.class );
  }
}
