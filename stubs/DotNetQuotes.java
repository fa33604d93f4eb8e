/*
 * Serves two SOAP endpoints on the JDK HTTP server, building each WSDL and reply as a string.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import electric.xml.Document;

import examples.net.server.QuoteService;

import java.net.InetSocketAddress;

/**
 * Stand-in for the two ASP.NET quote services on port 80 (needs root): QuotesRpc (rpc/encoded)
 * and QuotesDoc (document/literal, wrapped), each with its WSDL at ?WSDL in .NET's shape, answering
 * getQuote with the symbol and the price of examples.net.server.QuoteService as Symbol and Price.
 */
public class DotNetQuotes
{
    static final String TNS = "http://tempuri.org/";

    public static void main( String[] args ) throws Exception
    {
        HttpServer server = HttpServer.create( new InetSocketAddress( 80 ), 0 );
        server.createContext( "/QuotesRpc/QuotesRpcService.asmx", exchange -> answer( exchange, "Rpc" ) );
        server.createContext( "/QuotesDoc/QuotesDocService.asmx", exchange -> answer( exchange, "Doc" ) );
        server.start();
    }

    static void answer( HttpExchange exchange, String style ) throws java.io.IOException
    {
        boolean rpc = style.equals( "Rpc" );
        String body;
        // Any GET returns the WSDL, whatever its query. ASP.NET returns the WSDL only for ?WSDL
        // and otherwise serves an HTML help page.
        if( exchange.getRequestMethod().equals( "GET" ) )
        {
            String service = "Quotes" + style + "Service";
            String use = rpc ? "<soap:body use='encoded' namespace='" + TNS + "' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/>" : "<soap:body use='literal'/>";
            body = "<?xml version='1.0' encoding='utf-8'?><definitions xmlns:s='http://www.w3.org/2001/XMLSchema' xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'"
                + " xmlns:s0='" + TNS + "' targetNamespace='" + TNS + "' xmlns='http://schemas.xmlsoap.org/wsdl/'><types><s:schema elementFormDefault='qualified' targetNamespace='" + TNS + "'>"
                + (rpc ? "" : "<s:element name='getQuote'><s:complexType><s:sequence><s:element minOccurs='0' maxOccurs='1' name='symbol' type='s:string'/></s:sequence></s:complexType></s:element>"
                    + "<s:element name='getQuoteResponse'><s:complexType><s:sequence><s:element minOccurs='0' maxOccurs='1' name='getQuoteResult' type='s0:Quote'/></s:sequence></s:complexType></s:element>")
                + "<s:complexType name='Quote'><s:sequence><s:element minOccurs='0' maxOccurs='1' name='Symbol' type='s:string'/><s:element minOccurs='1' maxOccurs='1' name='Price' type='s:float'/></s:sequence></s:complexType></s:schema></types>"
                + "<message name='getQuoteSoapIn'>" + (rpc ? "<part name='symbol' type='s:string'/>" : "<part name='parameters' element='s0:getQuote'/>") + "</message>"
                + "<message name='getQuoteSoapOut'>" + (rpc ? "<part name='getQuoteResult' type='s0:Quote'/>" : "<part name='parameters' element='s0:getQuoteResponse'/>") + "</message>"
                + "<portType name='" + service + "Soap'><operation name='getQuote'><input message='s0:getQuoteSoapIn'/><output message='s0:getQuoteSoapOut'/></operation></portType>"
                + "<binding name='" + service + "Soap' type='s0:" + service + "Soap'><soap:binding transport='http://schemas.xmlsoap.org/soap/http' style='" + (rpc ? "rpc" : "document") + "'/>"
                + "<operation name='getQuote'><soap:operation soapAction='" + TNS + "getQuote' style='" + (rpc ? "rpc" : "document") + "'/><input>" + use + "</input><output>" + use + "</output></operation></binding>"
                + "<service name='" + service + "'><port name='" + service + "Soap' binding='s0:" + service + "Soap'><soap:address location='http://localhost/Quotes" + style + "/" + service + ".asmx'/></port></service></definitions>";
        }
        else
        {
            String symbol;
            try
            {
                // The call is read only from the first symbol element found. The SOAPAction header
                // and the operation name, which ASP.NET uses to dispatch, are ignored.
                symbol = new Document( exchange.getRequestBody().readAllBytes() ).getElement( "//symbol" ).getTextString();
            }
            catch( electric.xml.ParseException exception )
            {
                throw new java.io.IOException( exception.toString() );
            }
            float price = new QuoteService().getQuote( symbol ).price;
            body = "<?xml version='1.0' encoding='utf-8'?><soap:Envelope xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/' xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'"
                + " xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soapenc='http://schemas.xmlsoap.org/soap/encoding/' xmlns:tns='" + TNS + "' xmlns:types='" + TNS + "encodedTypes'><soap:Body>"
                + (rpc ? "<tns:getQuoteResponse><getQuoteResult href='#id1'/></tns:getQuoteResponse><types:Quote id='id1' xsi:type='types:Quote'><Symbol xsi:type='xsd:string'>" + symbol
                    + "</Symbol><Price xsi:type='xsd:float'>" + price + "</Price></types:Quote>"
                    : "<getQuoteResponse xmlns='" + TNS + "'><getQuoteResult><Symbol>" + symbol + "</Symbol><Price>" + price + "</Price></getQuoteResult></getQuoteResponse>")
                + "</soap:Body></soap:Envelope>";
        }
        byte[] bytes = body.getBytes( "UTF-8" );
        exchange.getResponseHeaders().set( "Content-Type", "text/xml; charset=utf-8" );
        exchange.sendResponseHeaders( 200, bytes.length );
        exchange.getResponseBody().write( bytes );
        exchange.close();
    }
}
