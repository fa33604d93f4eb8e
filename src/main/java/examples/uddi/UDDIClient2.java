package examples.uddi;

import electric.registry.Registry;
import electric.uddi.FindServices;
import electric.uddi.Service;
import electric.uddi.ServiceInfos;
import electric.uddi.TModel;
import electric.uddi.client.UDDIClient;
import electric.util.Context;

/**
 * Looks up a TModel and a service that implements it, then binds to the service's WSDL with the
 * registry's endpoint as an override.
 */
public class UDDIClient2
  {
  public static void main( String[] args ) throws Exception
    {
    String inquiryURL = "http://www-3.ibm.com/services/uddi/inquiryapi";
    // Only the first argument is read; any further arguments are ignored.
    if ( args.length > 0 )
      {
      inquiryURL = args[ 0 ];
      }

    // configure client
    UDDIClient uddi = new UDDIClient( inquiryURL );

    // get TModel by keyed value
    String exchangeTModel = "UUID:E092F730-3E63-11D5-98BF-002035229C64";
    TModel tModel = uddi.getTModel( exchangeTModel );
    System.out.println( tModel + "\n" );

    // search for services by TModel key
    FindServices findServices = new FindServices();
    findServices.setTModelKeys( new String[] { exchangeTModel } );

    // find services that implement this TModel
    ServiceInfos serviceInfos = uddi.findServices( findServices );
    System.out.println( "services that implement the TModel:\n" );
    // An empty result list prints nothing here, but the lookup of the first element below then
    // fails with an index error.
    for ( int i = 0; i < serviceInfos.list.length; i++ )
      {
      System.out.println( serviceInfos.list[ i ] );
      }
    System.out.println( "\n" );

    // find service details (includes address references)
    Service service = uddi.getService( serviceInfos.list[ 0 ].getServiceKey() );
    System.out.println( "service detail:\n\n" + service + "\n" );

    // retrieve wsdl location and endpoint address
    String wsdl = tModel.getOverview().getOverviewURL();
    // Only the first binding's access point is used; a service with no bindings fails here.
    String endpoint = service.getBindings()[ 0 ].getAccessPoint().getAddress();
    System.out.println( "WSDL URL = " + wsdl );
    System.out.println( "address = " + endpoint + "\n" );
    
    // specify endpoint override
    Context context = new Context();
    // The "endpoint" property makes the bound proxy call the registry's address instead of
    // whatever address the WSDL itself names.
    context.setProperty( "endpoint", endpoint );
    
    // bind with given wsdl & context
    IExchange exchange = (IExchange)Registry.bind( wsdl, IExchange.class, context );
          
    // invoke exchange 
    float rate = exchange.getRate( "usa", "japan" );
    System.out.println( "usa/japan exchange rate = " + rate );
    }
  }
