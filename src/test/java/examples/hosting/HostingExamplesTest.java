/*
 * Starts AppServers, loaded by name from the default package, then expects four hosted clients
 * each to print exactly echo = hi and Orion1 to print nothing.
 */
package examples.hosting;

import static org.junit.Assert.*;

import examples.Output;

import org.junit.Test;

public class HostingExamplesTest
{
    @Test
    public void eachHostedSampleEchoes() throws Exception
    {
        Output.of( Class.forName( "AppServers" ) );
        for( Class example : new Class[]{ Tomcat1.class, WebLogic1.class, WebSphere1.class, SunONE1.class } )
            assertEquals( "echo = hi\n", Output.of( example ) );
        assertEquals( "", Output.of( Orion1.class ) );
    }
}
