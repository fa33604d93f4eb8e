/*
 * Client that calls a remote method expected to fail, catches the SOAP fault and prints its text,
 * code and detail, where a custom detail added by an interceptor would appear.
 */
package examples.interceptors;

import electric.registry.Registry;
import electric.soap.SOAPException;

import examples.exceptions.IThrower;

public class Interceptors2
{
	public static void main( String[] args ) throws Exception
	{
		String uri = "http://localhost:8004/glue/thrower.wsdl";
		IThrower service = (IThrower)Registry.bind( uri, IThrower.class );

		try
		{
			service.throwMe();
		}
		catch ( SOAPException exception )
		{
			System.out.println( exception );
			System.out.println( "code = "+exception.getSOAPCode() );
			System.out.println( "detail =\n"+exception.getSOAPDetail() );
		}
	}
}
