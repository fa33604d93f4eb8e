/*
 * Runs HTTP or HTTPS servers that map the path of a URL onto a path in the Registry. startup keeps
 * one server per port in servers and registers a Handler for the URL's path on it, replacing any
 * earlier handler there. Handler turns the rest of each request path into a registry name and
 * looks the service up. A POST is answered by the service's invoke, with faults sent as status
 * 500, and a request marked as wanting WSDL gets the generated WSDL. Anything else gets a 404.
 */
package electric.server.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import electric.registry.Registry;
import electric.registry.Service;
import electric.soap.SOAPException;
import electric.soap.SOAPMessage;
import electric.soap.http.SOAPHTTPConnection;
import electric.util.log.Log;
import electric.xml.Document;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

/**
 * The HTTP server: serves the path of a URL, mapped to a path of the registry. A service
 * published as P under that registry path answers SOAP posts at URL/P and its WSDL at URL/P.wsdl.
 * An https URL is served with the JVM's default SSL context (javax.net.ssl.keyStore).
 */
public class HTTP
{
    static Hashtable servers = new Hashtable(); // port -> server

    public static void startup( String url ) throws IOException
    {
        startup( url, "/" );
    }

    /**
     * Serves the URL's path mapped to the registry path; a port already started here is reused.
     */
    public static synchronized void startup( String url, String registryPath ) throws IOException
    {
        URL address = new URL( url );
        // With no port in the URL, the scheme's default port is used: 80 for http and 443 for
        // https.
        Integer port = Integer.valueOf( address.getPort() < 0 ? address.getDefaultPort() : address.getPort() );
        // The scheme matters only when a port is first started. Later URLs on the same port join
        // the server that is already running there.
        HttpServer server = (HttpServer) servers.get( port );
        if( server == null )
        {
            if( url.startsWith( "https:" ) )
                try
                {
                    server = HttpsServer.create( new InetSocketAddress( port.intValue() ), 0 );
                    ((HttpsServer) server).setHttpsConfigurator( new HttpsConfigurator( SSLContext.getDefault() ) );
                }
                catch( NoSuchAlgorithmException exception )
                {
                    throw new IOException( "no SSL context: " + exception );
                }
            else
                server = HttpServer.create( new InetSocketAddress( port.intValue() ), 0 );
            // Exchanges run on a cached thread pool, so handlers, and the services they call, can
            // run concurrently.
            server.setExecutor( Executors.newCachedThreadPool() );
            server.start();
            servers.put( port, server );
        }
        // An empty URL path becomes the root context.
        String path = address.getPath().length() == 0 ? "/" : address.getPath();
        try
        {
            // Removing an existing context first lets startup be called again for the same path to
            // remap it. removeContext throws IllegalArgumentException when no context exists, and
            // that is ignored.
            server.removeContext( path );
        }
        catch( IllegalArgumentException notThere )
        {
        }
        // The URL loses a trailing slash and the registry path loses its leading and trailing
        // slashes, so /a/b/ becomes a/b and / becomes empty.
        server.createContext( path, new Handler( url.replaceAll( "/$", "" ), path, registryPath.replaceAll( "^/|/$", "" ) ) );
    }

    static class Handler implements HttpHandler
    {
        String url;
        String path;
        String registryPath;

        Handler( String url, String path, String registryPath )
        {
            this.url = url;
            this.path = path;
            this.registryPath = registryPath;
        }

        public void handle( HttpExchange exchange ) throws IOException
        {
            // rest is the request path past the context path, with a leading slash dropped. With
            // context /soap, a request for /soap/calc.wsdl gives calc.wsdl.
            String rest = exchange.getRequestURI().getPath().substring( path.length() ).replaceAll( "^/", "" );
            // WSDL is requested either by a .wsdl suffix or by a query that is exactly wsdl, in
            // any case.
            boolean wsdl = rest.endsWith( ".wsdl" ) || "wsdl".equalsIgnoreCase( exchange.getRequestURI().getQuery() );
            rest = rest.replaceAll( "\\.wsdl$", "" );
            // Joins registry path and rest: registry path a with rest calc gives a/calc, and an
            // empty rest makes the registry path itself the service name.
            String name = registryPath.length() == 0 ? rest : rest.length() == 0 ? registryPath : registryPath + "/" + rest;
            Service service = Registry.getService( name );
            if( Log.isLogging( SOAPHTTPConnection.HTTP ) )
                Log.log( SOAPHTTPConnection.HTTP, exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getProtocol() + "\n" + SOAPHTTPConnection.headers( exchange.getRequestHeaders() ) );
            byte[] body;
            int status = 200;
            // Every POST gets a SOAP envelope back. An unknown service or an unreadable body
            // becomes a soap:Client fault, and any fault is sent with status 500.
            if( exchange.getRequestMethod().equals( "POST" ) )
            {
                SOAPMessage reply;
                try
                {
                    SOAPMessage request = new SOAPMessage( new Document( exchange.getRequestBody().readAllBytes() ) );
                    if( Log.isLogging( SOAPHTTPConnection.SOAP ) )
                        Log.log( SOAPHTTPConnection.SOAP, "receive\n" + request );
                    if( service == null )
                        throw new SOAPException( "soap:Client", "no service is published as " + name );
                    reply = service.invoke( request );
                }
                catch( Exception exception )
                {
                    reply = new SOAPMessage();
                    reply.setException( exception instanceof SOAPException ? (SOAPException) exception : new SOAPException( "soap:Client", exception.toString() ) );
                }
                if( Log.isLogging( SOAPHTTPConnection.SOAP ) )
                    Log.log( SOAPHTTPConnection.SOAP, "send\n" + reply );
                status = reply.isException() ? 500 : 200;
                body = reply.getDocument().getBytes();
            }
            else if( service != null && wsdl )
            {
                // The address in the WSDL is the handler URL plus rest, which is the URL the SOAP
                // posts are sent to.
                body = service.getWSDL( url + (rest.length() == 0 ? "" : "/" + rest) ).getBytes();
            }
            else
            {
                // Any other request, including a GET without a wsdl marker or one for an unknown
                // service, gets a plain-text 404.
                status = 404;
                body = ("no WSDL is published as " + name).getBytes();
            }
            exchange.getResponseHeaders().set( "Content-Type", status == 404 ? "text/plain" : "text/xml; charset=utf-8" );
            if( Log.isLogging( SOAPHTTPConnection.HTTP ) )
                Log.log( SOAPHTTPConnection.HTTP, "response " + status + "\n" + SOAPHTTPConnection.headers( exchange.getResponseHeaders() ) );
            // The body length is sent as the content length before the body is written, and
            // closing the stream ends the exchange.
            exchange.sendResponseHeaders( status, body.length );
            OutputStream output = exchange.getResponseBody();
            output.write( body );
            output.close();
        }
    }
}
