/*
 * Checks the HTTP and SOAP log lines of Log1 and Log2, and checks that Log3 sends each event to
 * the loggers of its category.
 */
package examples.logging;

import static org.junit.Assert.*;

import examples.Output;

import org.junit.Test;

public class LoggingExamplesTest
{
    @Test
    public void log1AndLog2LogTheirSOAPMessagesAndHTTPLines() throws Exception
    {
        // The two outputs are joined, so each expected line may come from either example.
        String out = Output.of( Log1.class ) + Output.of( Log2.class );
        assertTrue( out.contains( "LOG.HTTP: GET /glue/exchange.wsdl HTTP/1.1" ) );
        assertTrue( out.contains( "LOG.SOAP: send to http://localhost:8004/glue/exchange\n<?xml" ) );
        assertTrue( out.contains( "LOG.SOAP: receive\n<?xml" ) );
        assertTrue( out.contains( "LOG.HTTP: response 200" ) );
        assertTrue( out.contains( "usa/japan exchange rate = 122.69" ) );
    }

    @Test
    public void log3SendsEachEventToTheLoggersOfItsCategory() throws Exception
    {
        String out = Output.of( Log3.class );
        // Splitting on a text gives one more piece than it has occurrences, so this asserts that
        // event 1 is printed exactly once.
        assertEquals( 1, out.split( "event 1" ).length - 1 );
        assertTrue( out.contains( "LOG.MY_CATEGORY: this is event 2" ) );
        assertTrue( out.contains( "MyLogger: category=MY_CATEGORY, event=this is event 2" ) );
        // Nothing containing the word comment may be printed.
        assertFalse( out.contains( "comment" ) );
    }
}
