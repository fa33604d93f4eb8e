/*
 * Checks .NET interoperation in both directions: the two clients call the services of
 * DotNetQuotes, and NETServer1 is sent a request in the shape a .NET client writes.
 */
package examples.net;

import static org.junit.Assert.*;

import electric.soap.SOAPMessage;
import electric.soap.http.SOAPHTTPConnection;
import electric.xml.Document;

import examples.Output;

import org.junit.Test;

public class NETExamplesTest
{
    @Test
    public void bothClientsGetTheQuoteOfTheNETServices() throws Exception
    {
        Output.of( Class.forName( "DotNetQuotes" ) );
        assertEquals( "IBM = 45.2\n", Output.of( examples.net.client.NETClient1.class ) );
        assertEquals( "IBM = 45.2\n", Output.of( examples.net.client.NETClient2.class ) );
    }

    @Test
    public void netServer1AnswersARequestAsANETClientSendsIt() throws Exception
    {
        Output.of( examples.net.server.NETServer1.class );
        // The request is document style: getQuote is in the tempuri.org default namespace and
        // carries no xsi type attributes.
        SOAPMessage request = new SOAPMessage( new Document( "<soap:Envelope xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/'><soap:Body>"
            + "<getQuote xmlns='http://tempuri.org/'><symbol>IBM</symbol></getQuote></soap:Body></soap:Envelope>" ) );
        String reply = new SOAPHTTPConnection( "http://localhost:8004/glue/quotes" ).invoke( request ).toString();
        // The reply is the failure message, so a mismatch shows it. The price must be followed
        // directly by the typed symbol element.
        assertTrue( reply, reply.contains( ">45.2</price><symbol xsi:type=\"xsd:string\">IBM</symbol>" ) );
    }
}
