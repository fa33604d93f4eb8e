/*
 * Tests the registry against a live HTTP server on port 8004. The exchange and library services
 * are published once for the whole class. The tests then read the generated WSDL, send raw SOAP
 * requests to check the fault text for an unknown service or operation, and check that binding to
 * a missing WSDL or to a bare name throws RegistryException. Every test relies on the shared
 * server and both publications from setup.
 */
package electric.registry;

import static org.junit.Assert.*;

import electric.server.http.HTTP;
import electric.soap.SOAPMessage;
import electric.soap.http.SOAPHTTPConnection;
import electric.xml.Element;

import examples.publish.Exchange;
import examples.publish.IExchange;
import examples.publish.Library;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules that publish and bind rest on.
 */
public class RegistryRulesTest
{
    @BeforeClass
    public static void publish() throws Exception
    {
        HTTP.startup( "http://localhost:8004/glue" );
        Registry.publish( "exchange", new Exchange() );
        Registry.publish( "library", new Library() );
    }

    @Test
    public void theWSDLCarriesParameterNamesAndTypes() throws Exception
    {
        String wsdl = Registry.getService( "library" ).getWSDL( "http://here/library" ).toString();
        assertTrue( wsdl.contains( "<part name=\"book\" xmlns:ns=\"http://www.themindelectric.com/package/examples.publish/\" type=\"ns:Book\"/>" ) );
        assertTrue( wsdl.contains( "<soap:address location=\"http://here/library\"/>" ) );
        wsdl = Registry.getService( "exchange" ).getWSDL( "http://here/exchange" ).toString();
        assertTrue( wsdl.contains( "<message name=\"getRateRequest\"><part name=\"country1\" type=\"xsd:string\"/><part name=\"country2\" type=\"xsd:string\"/></message>" ) );
        assertTrue( wsdl.contains( "<part name=\"Result\" type=\"xsd:float\"/>" ) );
    }

    /**
     * Sends a body holding just an empty element named after the operation, so no arguments.
     * Asserts that the reply is a fault and returns its message text.
     */
    static String fault( String url, String operation ) throws Exception
    {
        SOAPMessage request = new SOAPMessage();
        request.addBody().addElement( operation );
        SOAPMessage reply = new SOAPHTTPConnection( url ).invoke( request );
        assertTrue( reply.isException() );
        return reply.getSOAPException().getMessage();
    }

    @Test
    public void anUnknownServiceOrOperationIsAnsweredWithAFault() throws Exception
    {
        assertEquals( "no service is published as nothing", fault( "http://localhost:8004/glue/nothing", "getRate" ) );
        assertEquals( "no operation getNothing in exchange", fault( "http://localhost:8004/glue/exchange", "getNothing" ) );
    }

    @Test
    public void bindingAMissingWSDLOrNameFails() throws Exception
    {
        // Each URL must make bind throw RegistryException; fail(url) names the URL that bound when
        // it should not have.
        for( String url : new String[]{ "http://localhost:8004/glue/nothing.wsdl", "nothing" } )
            try
            {
                Registry.bind( url, IExchange.class );
                fail( url );
            }
            catch( RegistryException expected )
            {
            }
    }
}
