import electric.server.http.HTTP;
import electric.uddi.*;
import electric.uddi.client.UDDIClient;
import electric.uddi.server.UDDIServer;

/**
 * Stand-in for IBM's public UDDI registry at http://www-3.ibm.com/services/uddi/inquiryapi: the
 * runtime's UDDIServer, holding XMethods' exchange tModel and a service bound to it. It starts
 * XMethodsExchange too, as both need port 80.
 */
public class IBMUDDIRegistry
{
    public static void main( String[] args ) throws Exception
    {
        XMethodsExchange.main( args );
        HTTP.startup( "http://www-3.ibm.com/services/uddi", "/ibm" );
        UDDIServer uddi = new UDDIServer( "ibm/inquiryapi", "ibm/publishapi", "ibm/admin", "/ibmuddi", true );

        // the tModel has its published key
        String tModelKey = "UUID:E092F730-3E63-11D5-98BF-002035229C64";
        TModel tModel = new TModel( "Currency Exchange Rate" );
        tModel.setOverview( new Overview( new Description( "wsdl link" ), "http://services.xmethods.net:80/soap.wsdl" ) );
        tModel.getElement().setAttribute( "tModelKey", tModelKey );
        uddi.store( tModel.getElement() );

        // XMethods publishes its business and service
        UDDIClient client = new UDDIClient( null, "http://www-3.ibm.com/services/uddi/publishapi", "xmethods", "xmethods" );
        Service service = new Service( "Currency Exchange Rate" );
        service.setBusinessKey( client.saveBusiness( new Business( new Name( "XMethods" ) ) ).getElement().getAttribute( "businessKey" ) );
        Binding binding = new Binding();
        binding.addTModelInstance( new TModelInstance( tModelKey ) );
        binding.setAccessPoint( new AccessPoint( "http://services.xmethods.net:80/soap", "http" ) );
        service.addBinding( binding );
        client.saveService( service );
    }
}
