package examples.direct;

import electric.soap.SOAPMessage;
import electric.soap.http.SOAPHTTPConnection;
import electric.xml.Element;
import electric.xml.XPath;

/**
 * Builds a SOAP 1.1 RPC request by hand, posts it over HTTP and reads the float result from the
 * reply by path.
 */
public class Invoke1
{
public static void main( String args[] ) throws Exception
{
	//create a new SOAP message
	SOAPMessage request = new SOAPMessage();

	//add the soap-body element
	Element body = request.addBody();

	//add the RPC method
	Element method = body.addElement();
	// The prefix "n" must match the one passed to setName, so the method element is qualified by
	// this namespace.
	method.setNamespace( "n", "urn:xmethods-CurrencyExchange" );
	method.setName( "n", "getRate" );

	//add country1 parameter
	Element country1 = method.addElement( "country1" );
	country1.setString( "usa" );

	//add country2 parameter
	Element country2 = method.addElement( "country2" );
	country2.setString( "japan" );

	//must always add SOAPAction header in SOAP 1.1
	request.addMIMEHeader( "SOAPAction", "\"\"" );

	// Prints the whole request so the hand-built envelope can be checked against the reply.
	System.out.println( "request = "+request+"\n" );

	//create a connection to the service
	String url = "http://services.xmethods.net:80/soap";
	SOAPHTTPConnection connection = new SOAPHTTPConnection( url );

	//make the actual invocation
	SOAPMessage response = connection.invoke( request );

	//check what we got back
	System.out.println( "response envelope = "+response.getEnvelope()+"\n" );
	System.out.println( "response body = "+response.getBody()+"\n" );
	System.out.println( "response header = "+response.getHeader()+"\n" );

	// The path starts at Envelope, so it is evaluated against getEnvelope() rather than the body.
	XPath xpath = new XPath( "/Envelope/Body/getRateResponse/Result" );
	Element resultEl = response.getEnvelope().getElement( xpath );

	// If the path matches nothing, resultEl is null and this call throws.
	float rate = resultEl.getFloat();

	System.out.println( "exchange rate = "+rate );
}
}
