/*
 * Starts tinyproxy once for the class and runs Proxy1 and Proxy2 through it. Before that, it makes
 * a self-signed localhost key pair and points the JVM's SSL key store and trust store at it. The
 * proxy's log shows that traffic went through it: plain HTTP appears as GET and POST of full URLs,
 * and HTTPS appears as CONNECT. A second test binds with a wrong proxy password and expects a
 * RegistryException.
 */
package examples.proxy;

import static org.junit.Assert.*;

import electric.registry.Registry;
import electric.registry.RegistryException;
import electric.util.Context;

import examples.Output;
import examples.publish.IExchange;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Proxy1 and Proxy2 through tinyproxy (stubs/tinyproxy.conf), with a self-signed localhost keystore.
 */
public class ProxyExamplesTest
{
    /**
     * Kept so that stop can end the process after all tests in the class.
     */
    static Process tinyproxy;

    @BeforeClass
    public static void start() throws Exception
    {
        String[] keytool = { System.getProperty( "java.home" ) + "/bin/keytool", "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-dname", "CN=localhost",
            "-ext", "SAN=dns:localhost", "-storetype", "PKCS12", "-storepass", "changeit", "-keystore", "localhost.p12" };
        // The keystore is made only when missing and is kept between runs. waitFor ensures the
        // file exists before the properties point at it.
        if( !new File( "localhost.p12" ).exists() )
            new ProcessBuilder( keytool ).inheritIO().start().waitFor();
        // One PKCS12 file serves as both key store and trust store, so the JVM trusts the
        // certificate it presents as a server.
        for( String store : new String[]{ "keyStore", "trustStore" } )
        {
            System.setProperty( "javax.net.ssl." + store, "localhost.p12" );
            System.setProperty( "javax.net.ssl." + store + "Password", "changeit" );
        }
        // -d keeps tinyproxy in the foreground. Its output goes to tinyproxy.log, which the first
        // test reads. The config path is relative to the working directory.
        tinyproxy = new ProcessBuilder( "tinyproxy", "-d", "-c", "../../stubs/tinyproxy.conf" ).redirectErrorStream( true ).redirectOutput( new File( "tinyproxy.log" ) ).start();
        // Tries up to 50 times at 100 ms apart, about five seconds, for port 4480 to accept a
        // connection. If it never does, the loop just ends and the tests fail later.
        for( int i = 0; i < 50; i++, Thread.sleep( 100 ) )
            try
            {
                new Socket( "localhost", 4480 ).close();
                break;
            }
            catch( java.io.IOException notYet )
            {
            }
    }

    @AfterClass
    public static void stop()
    {
        tinyproxy.destroy();
    }

    @Test
    public void proxy2CallsBothEndpointsThroughTheProxy() throws Exception
    {
        Output.of( Proxy1.class );
        assertEquals( "usa/japan exchange rate = 122.69\nusa/japan exchange rate = 122.69\n", Output.of( Proxy2.class ) );
        String log = new String( Files.readAllBytes( new File( "tinyproxy.log" ).toPath() ) );
        // Full-URL GET and POST lines show the plain HTTP WSDL fetch and call went through the
        // proxy.
        assertTrue( log, log.contains( "GET http://localhost:8004/glue/open/exchange1.wsdl" ) && log.contains( "POST http://localhost:8004/glue/open/exchange1" ) );
        // CONNECT shows the endpoint on 8005 was tunnelled through the proxy.
        assertTrue( log, log.contains( "CONNECT localhost:8005" ) );
    }

    @Test( expected = RegistryException.class )
    public void aWrongProxyPasswordIsRefused() throws Exception
    {
        Output.of( Proxy1.class );
        Context context = new Context();
        context.setProperty( "httpProxyHost", "localhost" );
        context.setProperty( "httpProxyPort", "4480" );
        context.setProperty( "httpProxyUser", "jordan" );
        // Same proxy host, port and user as the working run, but a password that must be refused.
        context.setProperty( "httpProxyPassword", "wrong" );
        // The test passes only if this bind throws RegistryException.
        Registry.bind( "http://localhost:8004/glue/open/exchange1.wsdl", IExchange.class, context );
    }
}
