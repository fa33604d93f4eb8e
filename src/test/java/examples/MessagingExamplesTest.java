/*
 * Runs example servers and clients through their main methods and checks what the clients print.
 * Each server main starts the shared HTTP server on port 8004 and publishes its service. The
 * client's output is then matched against the expected echoes, holder values or fault text. Two
 * tests bind directly instead. One checks that without an interceptor the service's own checked
 * exception reaches the caller. The other checks that a method whose parameter types match no
 * operation fails.
 */
package examples;

import static org.junit.Assert.*;

import electric.registry.Registry;
import electric.registry.RegistryException;
import electric.server.http.HTTP;

import examples.exceptions.IThrower;
import examples.exceptions.Thrower;
import examples.exceptions.ThrowerException;

import java.lang.reflect.UndeclaredThrowableException;

import org.junit.Test;

/**
 * Document style, overloads, holders and faults, each through its server and client mains.
 */
public class MessagingExamplesTest
{
    static void assertEchoes( String out )
    {
        // Each string is the tail of one echo line, so the check passes whatever prefix the client
        // prints before the argument.
        String[] echoes = { "( 5 ) => 5\n", "\"cat\" ) => cat\n", "( {3.14,2.81} ) => {3.14,2.81}\n", "( {{1.0,2.0},{3.0,4.0}} ) => {{1.0,2.0},{3.0,4.0}}\n",
            "( 123 ) => 123\n", "( red ) => red\n", "( 4.1 ) => 4.1\n", "( [big, kitty] ) => [big, kitty]\n", "( {AU=gold, FE=iron} ) => {AU=gold, FE=iron}\n",
            "receive: Employee( Graham )\n", "receive: Developer( Mark, 2 )\n" };
        for( String echo : echoes )
            assertTrue( echo, out.contains( echo ) );
        // One echo varies from run to run and is matched by pattern: its argument starts with two
        // three-letter words, and \1 requires the result to repeat the argument exactly.
        assertTrue( out.matches( "(?s).*echo\\( (\\w{3} \\w{3} [^)]*) \\) => \\1\n.*" ) );
    }

    @Test
    public void docTestClientGetsEveryEchoBack() throws Exception
    {
        Output.of( examples.document.server.DocTestServer.class );
        assertEchoes( Output.of( examples.document.client.DocTestClient.class ) );
        // The WSDL is fetched from the running server to check that the service uses document
        // style and declares a Developer complex type.
        String wsdl = new String( new java.net.URL( "http://localhost:8004/glue/doctest.wsdl" ).openStream().readAllBytes() );
        assertTrue( wsdl.contains( "style=\"document\"" ) && wsdl.contains( "<xsd:complexType name=\"Developer\">" ) );
    }

    @Test
    public void mapTestClientGetsEveryEchoBackThroughTheOverloads() throws Exception
    {
        Output.of( examples.mapping.server.MapTestServer.class );
        assertEchoes( Output.of( examples.mapping.client.MapTestClient.class ) );
    }

    @Test
    public void holders2GetsTheHoldersFilled() throws Exception
    {
        Output.of( examples.holders.Holders1.class );
        String out = Output.of( examples.holders.Holders2.class );
        // Each holder's value is checked after the call to confirm that the service's changes came
        // back to the client.
        assertTrue( out.contains( "int3.value = 20\nintResult = 2\nint2.value after = 20\nint3.value after = 2" ) );
        assertTrue( out.contains( "string2.value after = null\nstring3.value after = Town" ) );
        assertTrue( out.contains( "foo2.value = Foo( 42 )\nfooResult = Foo( 2001 )\nfoo2.value after = Foo( 2001 )" ) );
    }

    @Test
    public void interceptors2GetsTheInterceptedFault() throws Exception
    {
        Output.of( examples.interceptors.Interceptors1.class );
        String out = Output.of( examples.interceptors.Interceptors2.class );
        // The interceptor prints the original exception first. The client then receives a
        // SOAPException with the same message, code soap:Server and a custom detail element.
        assertTrue( out.startsWith( "intercept exception examples.exceptions.ThrowerException: thrown by Thrower\nelectric.soap.SOAPException: thrown by Thrower\n" ) );
        assertTrue( out.endsWith( "code = soap:Server\ndetail =\n<detail>custom</detail>\n" ) );
    }

    @Test
    public void withoutTheInterceptorTheOriginalExceptionIsRethrown() throws Exception
    {
        HTTP.startup( "http://localhost:8004/glue" );
        // Published without an interceptor context, unlike the thrower service.
        Registry.publish( "plainthrower", new Thrower() );
        try
        {
            ((IThrower) Registry.bind( "http://localhost:8004/glue/plainthrower.wsdl", IThrower.class )).throwMe();
            fail();
        }
        catch( ThrowerException expected )
        {
            assertEquals( "thrown by Thrower", expected.getMessage() );
        }
    }

    /**
     * echoString here takes an int, which matches no doctest operation.
     */
    public interface IMismatch
    {
        public String echoString( int value );
    }

    @Test
    public void aMethodWhoseParameterTypesMatchNoOperationFails() throws Exception
    {
        Output.of( examples.document.server.DocTestServer.class );
        try
        {
            ((IMismatch) Registry.bind( "http://localhost:8004/glue/doctest.wsdl", IMismatch.class )).echoString( 1 );
            fail();
        }
        catch( UndeclaredThrowableException expected )
        {
            // The bound proxy surfaces the failure as UndeclaredThrowableException, with the
            // RegistryException as its cause.
            assertTrue( expected.getCause() instanceof RegistryException );
        }
    }
}
