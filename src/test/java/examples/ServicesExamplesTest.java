/*
 * Runs the publish, local, interfaces, passingxml and direct examples through Output.of and checks
 * the text returned for each client. Each server example runs first in the same test method, and
 * its own text is not checked. The direct test loads its server with Class.forName because that
 * class sits in the default package, which a named package cannot import.
 */
package examples;

import static org.junit.Assert.*;

import java.net.URL;

import org.junit.Test;

/**
 * Each services example: its server main, then its client main, in this JVM.
 */
public class ServicesExamplesTest
{
    @Test
    public void invokersCallThePublishedExchangeAndLibrary() throws Exception
    {
        Output.of( examples.publish.Publish1.class );
        // assertEquals requires the whole output to be exactly this one line, so any extra print
        // from Invoke1 fails the test.
        assertEquals( "usa/japan exchange rate = 122.69\n", Output.of( examples.publish.Invoke1.class ) );
        String out = Output.of( examples.publish.Invoke2.class );
        // contains allows other lines around the pair. The same title and isbn on the send and
        // receive lines show that the Book came back unchanged.
        assertTrue( out.contains( "send: Book( title=web services, isbn=130662569 )\nreceive: Book( title=web services, isbn=130662569 )" ) );
    }

    @Test
    public void endpoint1AdvertisesTheFirewallAddress() throws Exception
    {
        Output.of( examples.publish.Endpoint1.class );
        // The WSDL is fetched from myhost:8004, but its soap address must point at the firewall
        // host and port instead.
        String wsdl = new String( new URL( "http://myhost:8004/glue/exchange.wsdl" ).openStream().readAllBytes() );
        assertTrue( wsdl.contains( "location=\"http://firewall:8010/foo/exchange\"" ) );
    }

    @Test
    public void local1CallsThePublishedObject() throws Exception
    {
        String out = Output.of( examples.local.Local1.class );
        // The message rate differs from run to run, so only its label is checked, and the output
        // must end with the rate line.
        assertTrue( out.contains( "messages/second = " ) );
        assertTrue( out.endsWith( "usa/japan exchange rate = 122.69\n" ) );
    }

    @Test
    public void interfaces2CallsBothInterfacesThroughOneProxy() throws Exception
    {
        Output.of( examples.interfaces.server.Interfaces1.class );
        assertEquals( "IBM quote in Dollars is 121.5\nUS -> Japan rate is 122.69\n", Output.of( examples.interfaces.client.Interfaces2.class ) );
    }

    @Test
    public void xml2SendsTheOrderThatTheStoreReads() throws Exception
    {
        Output.of( examples.passingxml.XML1.class );
        String out = Output.of( examples.passingxml.XML2.class );
        assertTrue( out.contains( "got XML document:\n\n<?xml version='1.0' encoding='UTF-8'?><order><quantity>144</quantity>" ) );
        assertTrue( out.endsWith( "customer = jane doe\n" ) );
    }

    @Test
    public void directInvoke1ReadsTheRateFromTheReply() throws Exception
    {
        Output.of( Class.forName( "XMethodsExchange" ) );
        String out = Output.of( examples.direct.Invoke1.class );
        assertTrue( out.contains( "<n:getRate xmlns:n=\"urn:xmethods-CurrencyExchange\"><country1>usa</country1>" ) );
        // The reply carries no header, so the example prints null for it.
        assertTrue( out.contains( "response header = null" ) );
        assertTrue( out.endsWith( "exchange rate = 122.69\n" ) );
    }
}
