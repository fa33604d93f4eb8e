/*
 * Fetches everything the authenticated publisher has registered and deletes it. Each business is
 * printed and then deleted by key, and afterwards each tModel is handled the same way. Registered
 * is fetched once, so only entries listed in that single result are deleted.
 */
package examples.uddi;

import electric.uddi.BusinessInfo;
import electric.uddi.Registered;
import electric.uddi.TModelInfo;
import electric.uddi.client.UDDIClient;

public class UDDIRegistered1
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

    // get registry entries for user
    Registered registered = uddi.getRegistered();

    // When the publisher owns no businesses the array is empty and the loop makes no delete calls.
    BusinessInfo[] businessInfos = registered.getBusinessInfos();
    for ( int i = 0; i < businessInfos.length; i++ )
      {
      System.out.println( "businessInfo " + i + " =\n" + businessInfos[ i ] );

      // delete business
      uddi.deleteBusiness( businessInfos[ i ].getBusinessKey() );
      }

    // tModel deletes begin only after every business delete has returned. A delete that throws
    // leaves main at once, and the entries after it stay registered.
    TModelInfo[] tModelInfos = registered.getTModelInfos();
    System.out.println();
    
    for ( int i = 0; i < tModelInfos.length; i++ )
      {
      System.out.println( "tModelInfo " + i + " =\n" + tModelInfos[ i ] );

      // delete tmodel
      uddi.deleteTModel( tModelInfos[ i ].getTModelKey() );
      }
    }
  }
