/*
 * Registers a second business under a separate publisher account, with one contact and a
 * description, and prints the saved entry. Unlike UDDIPublish1, it uses different default
 * credentials and gives the business no email, phone, address or category.
 */
package examples.uddi;

import electric.uddi.Business;
import electric.uddi.Contact;
import electric.uddi.Description;
import electric.uddi.Name;
import electric.uddi.client.UDDIClient;

public class UDDIPublish4
  {
  public static void main( String[] args ) throws Exception
    {
    String inquiryURL     = "http://localhost:8004/glue/inquiry/uddi";
    String publicationURL = "http://localhost:8005/glue/publication/uddi";
    String user = "rudolph";
    String password = "reindeer";

    // Each argument given replaces its default, in the order inquiry URL, publication URL, user, password.
    if ( args.length > 0 )
      {
      // The arguments are positional: three of them replace both URLs and the user but keep the
      // default password.
      inquiryURL     = args[ 0 ];
      publicationURL = args.length > 1 ? args[ 1 ] : publicationURL;
      user = args.length > 2 ? args[ 2 ] : user;
      password = args.length > 3 ? args[ 3 ] : password;
      }
      
    // configure client    
    UDDIClient uddi = new UDDIClient( inquiryURL, publicationURL, user, password );

    // publish business
    Business business = new Business( new Name( "Red Noses, LLP", "en" ) );

    Contact contact = new Contact( "rudolph" );
    contact.setUseType( "CEO" );
    contact.addDescription( new Description( "rudolph is the CEO", "en" ) );

    business.addContact( contact );

    business.addDescription( new Description( "red noses r us" ) );

    business = uddi.saveBusiness( business );
    System.out.println( "\nsaved\n" + business );
    }
  }
