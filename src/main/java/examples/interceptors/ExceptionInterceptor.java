/*
 * SOAP interceptor that rewrites fault messages by attaching a custom detail element to the
 * exception; messages without an exception pass through untouched.
 */
package examples.interceptors;

import electric.soap.ISOAPInterceptor;
import electric.soap.SOAPException;
import electric.soap.SOAPMessage;
import electric.util.Context;
import electric.xml.Element;

class ExceptionInterceptor implements ISOAPInterceptor
{
	public void intercept( SOAPMessage message, Context messageContext )
	{
		if ( message.isException() )
		{
			System.out.println( "intercept exception "+message.getException() );

			SOAPException exception = message.getSOAPException();

			Element detail = new Element( "detail" ).setText( "custom" );
			exception.setSOAPDetailElement( detail );
			exception.setAutoRethrow( false );

			// Stores the modified exception back on the message so later processing sees the new
			// detail.
			message.setException( exception );
		}
	}
}
