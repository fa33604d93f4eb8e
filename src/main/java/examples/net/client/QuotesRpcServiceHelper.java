package examples.net.client;

import electric.registry.Registry;
import electric.registry.RegistryException;

public class QuotesRpcServiceHelper
{
  /**
   * Cached interface class, filled on the first bind call.
   */
  static Class iQuotesRpcServiceSoapClass;
  
  public static IQuotesRpcServiceSoap bind()
    throws RegistryException
  {
    // Default endpoint is the local WSDL; pass another URL to reach a different host.
    return bind( "http://localhost/QuotesRpc/QuotesRpcService.asmx?WSDL" );
  }
  
  public static IQuotesRpcServiceSoap bind( String url )
    throws RegistryException
  {
    // Looks the interface class up by name only once, then reuses the cached value.
    return (IQuotesRpcServiceSoap) Registry.bind( url, iQuotesRpcServiceSoapClass == null ? (iQuotesRpcServiceSoapClass = classForName( "examples.net.client.IQuotesRpcServiceSoap" )) : iQuotesRpcServiceSoapClass );
  }

  static Class classForName( String className )
  {
    try
    {
      return Class.forName( className );
    }
    catch( ClassNotFoundException e )
    {
      // A missing interface class is turned into an Error, so callers need not catch it.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
