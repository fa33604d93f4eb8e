/*
 * Carries SOAP requests over HTTP. invoke serializes the request envelope, posts it with a UTF-8
 * XML content type plus the message's own MIME headers, and parses the reply body into a new
 * SOAPMessage. open chooses a direct or a proxied connection from the context's properties. read
 * and logRequest are shared by invoke and get, so both log the same way when the SOAP or HTTP log
 * code is on. Transport and parse failures leave invoke as a soap:Client fault, while a fault sent
 * back by the server arrives as an ordinary reply that the caller must check with isException.
 */
package electric.soap.http;

import electric.soap.SOAPException;
import electric.soap.SOAPMessage;
import electric.util.Context;
import electric.util.log.Log;
import electric.xml.Document;
import electric.xml.ParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Sends SOAP messages to a URL by HTTP POST, and fetches documents by GET.
 */
public class SOAPHTTPConnection
{
    /**
     * invoke logs whole messages under SOAP; read and logRequest log request lines, statuses and
     * headers under HTTP.
     */
    public static final long SOAP = Log.getCode( "SOAP" );
    public static final long HTTP = Log.getCode( "HTTP" );

    String url;
    /**
     * Read by open on every invoke for the proxy settings.
     */
    Context context;

    public SOAPHTTPConnection( String url )
    {
        this( url, new Context() );
    }

    public SOAPHTTPConnection( String url, Context context )
    {
        this.url = url;
        this.context = context;
    }

    /**
     * Posts the request and returns the reply, which may hold a fault.
     */
    public SOAPMessage invoke( SOAPMessage request ) throws SOAPException
    {
        if( Log.isLogging( SOAP ) )
            Log.log( SOAP, "send to " + url + "\n" + request );
        try
        {
            // Each invoke opens a new connection; nothing is kept between calls.
            HttpURLConnection connection = open( url, context );
            connection.setRequestMethod( "POST" );
            connection.setDoOutput( true );
            connection.setRequestProperty( "Content-Type", "text/xml; charset=utf-8" );
            // The message's headers are set after Content-Type, and setRequestProperty replaces
            // earlier values, so a Content-Type MIME header on the message overrides the default.
            // UDDIClient sets SOAPAction this way.
            for( Enumeration names = request.getMIMEHeaders().keys(); names.hasMoreElements(); )
            {
                String name = (String) names.nextElement();
                connection.setRequestProperty( name, (String) request.getMIMEHeaders().get( name ) );
            }
            // Logged before getOutputStream connects, because getRequestProperties throws
            // IllegalStateException once the connection is open.
            logRequest( connection );
            OutputStream output = connection.getOutputStream();
            output.write( request.getDocument().getBytes() );
            output.close();
            // read takes the error stream for statuses of 400 and above, so a 500 reply holding a
            // SOAP fault is parsed and returned as a message, not thrown.
            SOAPMessage reply = new SOAPMessage( new Document( read( connection ) ) );
            if( Log.isLogging( SOAP ) )
                Log.log( SOAP, "receive from " + url + "\n" + reply );
            return reply;
        }
        catch( IOException | ParseException exception )
        {
            // Only the cause's toString goes into the fault string; the cause itself is not
            // attached.
            throw new SOAPException( "soap:Client", "cannot invoke " + url + ": " + exception );
        }
    }

    /**
     * Returns the document at the URL.
     */
    public static Document get( String url, Context context ) throws IOException, ParseException
    {
        HttpURLConnection connection = open( url, context );
        logRequest( connection );
        // Any status but 200 fails here, so for get, read's error-stream branch is never used.
        if( connection.getResponseCode() != 200 )
            throw new IOException( "HTTP " + connection.getResponseCode() + " from " + url );
        return new Document( read( connection ) );
    }

    static
    {
        // lets basic proxy authorization answer the proxy of an https tunnel too
        if( System.getProperty( "jdk.http.auth.tunneling.disabledSchemes" ) == null )
            System.setProperty( "jdk.http.auth.tunneling.disabledSchemes", "" );
    }

    /**
     * Opens a connection to the URL, through the proxy that the context's httpProxyHost,
     * httpProxyPort, httpProxyUser and httpProxyPassword name, if any.
     */
    static HttpURLConnection open( String url, Context context ) throws IOException
    {
        // With no httpProxyHost the URL opens with the JVM's default proxy selection.
        String host = (String) context.getProperty( "httpProxyHost" );
        if( host == null )
            return (HttpURLConnection) new URL( url ).openConnection();
        // httpProxyPort is required together with the host; parseInt throws NumberFormatException
        // when it is absent or not a number.
        Proxy proxy = new Proxy( Proxy.Type.HTTP, new InetSocketAddress( host, Integer.parseInt( (String) context.getProperty( "httpProxyPort" ) ) ) );
        HttpURLConnection connection = (HttpURLConnection) new URL( url ).openConnection( proxy );
        final String user = (String) context.getProperty( "httpProxyUser" );
        final String password = (String) context.getProperty( "httpProxyPassword" );
        // The authenticator is set on this connection only, not globally, and answers only proxy
        // challenges, so a server's own challenge gets no credentials from it. A user needs a
        // password too, since the password is converted only when the proxy asks.
        if( user != null )
            connection.setAuthenticator( new Authenticator()
            {
                protected PasswordAuthentication getPasswordAuthentication()
                {
                    return getRequestorType() == RequestorType.PROXY ? new PasswordAuthentication( user, password.toCharArray() ) : null;
                }
            } );
        return connection;
    }

    static byte[] read( HttpURLConnection connection ) throws IOException
    {
        int status = connection.getResponseCode();
        if( Log.isLogging( HTTP ) )
            Log.log( HTTP, "response " + status + "\n" + headers( connection.getHeaderFields() ) );
        // A status of 400 or more, such as 500, reads the error stream; anything lower reads the
        // normal input stream.
        InputStream input = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Reads to end of stream, so the whole body is held in memory.
        input.transferTo( bytes );
        input.close();
        return bytes.toByteArray();
    }

    static void logRequest( HttpURLConnection connection )
    {
        if( Log.isLogging( HTTP ) )
            Log.log( HTTP, connection.getRequestMethod() + " " + connection.getURL() + "\n" + headers( connection.getRequestProperties() ) );
    }

    /**
     * Lists the headers a line each.
     */
    public static String headers( Map headers )
    {
        // Takes a map from header name to list of values, as getHeaderFields and
        // getRequestProperties return. The null key, which is the status line in response headers,
        // prints with no name. One value prints bare; several print as the list, e.g. "Accept: [a,
        // b]".
        StringBuffer buffer = new StringBuffer();
        for( Iterator names = headers.keySet().iterator(); names.hasNext(); )
        {
            Object name = names.next();
            List values = (List) headers.get( name );
            buffer.append( name == null ? "" : name + ": " ).append( values.size() == 1 ? values.get( 0 ) : values ).append( "\n" );
        }
        return buffer.toString();
    }
}
