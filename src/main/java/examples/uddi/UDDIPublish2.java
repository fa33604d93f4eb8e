/*
 * Publishes a tModel that points at a service's WSDL document. The tModel gets a classification
 * category, a description and an overview whose URL is the WSDL location. It is then saved with
 * the publisher credentials and printed as returned.
 */
package examples.uddi;

import electric.uddi.Category;
import electric.uddi.Description;
import electric.uddi.Overview;
import electric.uddi.TModel;
import electric.uddi.client.UDDIClient;

public class UDDIPublish2
  {
  public static void main( String[] args ) throws Exception
    {
    String inquiryURL     = "http://localhost:8004/glue/inquiry/uddi";
    String publicationURL = "http://localhost:8005/glue/publication/uddi";
    String user     = "santa";
    String password = "christmas";

    // Each argument given replaces its default, in the order inquiry URL, publication URL, user, password.
    if ( args.length > 0 )
      {
      inquiryURL     = args[ 0 ];
      publicationURL = args.length > 1 ? args[ 1 ] : publicationURL;
      user     = args.length > 2 ? args[ 2 ] : user;
      password = args.length > 3 ? args[ 3 ] : password;
      }
      
    // configure client    
    UDDIClient uddi = new UDDIClient( inquiryURL, publicationURL, user, password );

    // publish TModel
    TModel tModel = new TModel( "delivery service" );
    
    // The uddi-org:types value wsdlSpec marks this tModel as a WSDL description in UDDI's own type
    // taxonomy.
    Category category = new Category( "uddi-org:types", "wsdlSpec" );

    category.setTModelKey( "uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4" );
    
    tModel.addCategory( category );

    tModel.addDescription( new Description( "delivery service for presents" ) );

    // set location of delivery service's WSDL file 
    String url = "http://localhost:8006/glue/delivery.wsdl";
    // UDDIClient2 reads this URL back through getOverview().getOverviewURL() to find the WSDL
    // before binding.
    Overview overview = new Overview( new Description( "wsdl link" ), url );

    tModel.setOverview( overview );    

    // The saved copy replaces the local tModel, so the printout reflects the registry's version.
    tModel = uddi.saveTModel( tModel );
    System.out.println( "saved\n" + tModel );
    }
  }
