package examples.net.client;

import electric.registry.Registry;
import electric.registry.RegistryException;

public class QuotesDocServiceHelper
{
  /**
   * Cached interface class, filled on the first bind call.
   */
  static Class iQuotesDocServiceSoapClass;
  
  public static IQuotesDocServiceSoap bind()
    throws RegistryException
  {
    // Default endpoint is the local WSDL; pass another URL to reach a different host.
    return bind( "http://localhost/QuotesDoc/QuotesDocService.asmx?WSDL" );
  }
  
  public static IQuotesDocServiceSoap bind( String url )
    throws RegistryException
  {
    // Looks the interface class up by name only once, then reuses the cached value.
    return (IQuotesDocServiceSoap) Registry.bind( url, iQuotesDocServiceSoapClass == null ? (iQuotesDocServiceSoapClass = classForName( "examples.net.client.IQuotesDocServiceSoap" )) : iQuotesDocServiceSoapClass );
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
