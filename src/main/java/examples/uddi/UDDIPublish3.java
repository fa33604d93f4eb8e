package examples.uddi;

import electric.uddi.AccessPoint;
import electric.uddi.Binding;
import electric.uddi.BusinessInfos;
import electric.uddi.Description;
import electric.uddi.FindBusinesses;
import electric.uddi.FindTModels;
import electric.uddi.Name;
import electric.uddi.Service;
import electric.uddi.TModelInfos;
import electric.uddi.TModelInstance;
import electric.uddi.client.UDDIClient;

public class UDDIPublish3
  {
  /**
   * Publishes a service under an existing business, bound to an existing TModel, so UDDIPublish1
   * and UDDIPublish2 must have run first.
   */
  public static void main( String[] args ) throws Exception
    {
    String inquiryURL     = "http://localhost:8004/glue/inquiry/uddi";
    String publicationURL = "http://localhost:8005/glue/publication/uddi";
    String user           = "santa";
    String password       = "christmas";

    // Each argument given replaces its default, in the order inquiry URL, publication URL, user, password.
    if ( args.length > 0 )
      {
      inquiryURL = args[ 0 ];
      publicationURL = args.length > 1 ? args[ 1 ] : publicationURL;
      user = args.length > 2 ? args[ 2 ] : user;
      password = args.length > 3 ? args[ 3 ] : password;
      }
    
    // configure client
    UDDIClient uddi = new UDDIClient( inquiryURL, publicationURL, user, password );
    
    // find the delivery service TModel
    FindTModels findTModels = new FindTModels();
    // A name search can return several TModels; only the first one is used below, and an empty
    // result throws an index error.
    findTModels.setName( "delivery service" );
    TModelInfos tModelInfos = uddi.findTModels( findTModels );

    // show the TModelInfos found
    for ( int i = 0; i < tModelInfos.list.length; i++ )
      {
      System.out.println( "tModelInfos " + i + " =\n" + tModelInfos.list[ i ] );
      }

    // retrieve the key of the first TModelInfo
    String tModelKey = tModelInfos.list[ 0 ].getTModelKey();

    // find present publisher we previously registered
    FindBusinesses findBusinesses = new FindBusinesses();
    // Only the first business found by this name is used, so duplicates from repeated runs of
    // UDDIPublish1 are silently ignored.
    findBusinesses.setNames( new Name[] { new Name( "Presents, Inc." ) } );
    
    BusinessInfos businessInfos = uddi.findBusinesses( findBusinesses );

    // retrieve key
    String businessKey = businessInfos.list[ 0 ].getBusinessKey();
    
    // create binding
    Binding binding = new Binding();

    // associate instance with TModel
    TModelInstance tModelInstance = new TModelInstance( tModelKey );

    // Linking the binding to the TModel key is what lets a TModel-key search, as in UDDIClient2,
    // find this service.
    binding.addTModelInstance( tModelInstance );

    // add description
    binding.addDescription( new Description( "SOAP binding for delivery service" ) );

    // provide service end point
    AccessPoint accessPoint = new AccessPoint( "http://localhost:8006/glue/delivery", "http" );

    binding.setAccessPoint( accessPoint );

    // publish service
    Service service = new Service( "delivery" );
    
    // The service is registered under the business key found above, so it is saved as belonging to
    // that business.
    service.setBusinessKey( businessKey );

    service.addBinding( binding );

    service = uddi.saveService( service );
    System.out.println( "\nsaved\n" + service );
    }
  }
