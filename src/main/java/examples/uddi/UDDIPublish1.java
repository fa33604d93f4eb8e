/*
 * Builds a business entry in memory, then saves it through the publication URL with the given user
 * and password and prints the entry the registry returns. The entry has two names in different
 * languages, one contact, a description and a category. The contact carries a description, an
 * email, a phone and a postal address. Nothing reaches the registry until saveBusiness, so the
 * earlier calls only shape the request.
 */
package examples.uddi;

import electric.uddi.Address;
import electric.uddi.AddressLine;
import electric.uddi.Business;
import electric.uddi.Category;
import electric.uddi.Contact;
import electric.uddi.Description;
import electric.uddi.Email;
import electric.uddi.Name;
import electric.uddi.Phone;
import electric.uddi.client.UDDIClient;

public class UDDIPublish1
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
      // With one argument only the inquiry URL changes; two arguments replace both URLs and keep
      // the default user and password.
      inquiryURL     = args[ 0 ];
      publicationURL = args.length > 1 ? args[ 1 ] : publicationURL;
      user     = args.length > 2 ? args[ 2 ] : user;
      password = args.length > 3 ? args[ 3 ] : password;
      }
    
    // configure client    
    UDDIClient uddi = new UDDIClient( inquiryURL, publicationURL, user, password );

    // publish business
    Business business = new Business( new Name( "Presents, Inc.", "en" ) );
    business.addName( new Name( "name two in french", "fr" ) );

    Contact contact = new Contact( "santa" );
    contact.setUseType( "CEO" );
    contact.addDescription( new Description( "santa is the CEO", "en" ) );

    Email email = new Email( "contact@mail.example" );
    email.setUseType( "not secure" );
    contact.addEmail( email );

    Phone phone = new Phone( "1-800-555-0100" );
    phone.setUseType( "toll-free number" );
    contact.addPhone( phone );

    Address address = new Address();
    address.addAddressLine( new AddressLine( "one north pole" ) );
    address.addAddressLine( new AddressLine( "artic circle" ) );
    address.setSortCode( "72245" );
    address.setUseType( "headquarters" );

    contact.addAddress( address );

    business.addContact( contact );

    business.addDescription( new Description( "presents for everyone" ) );

    // The category pairs a key name with a value, and setTModelKey ties that pair to the taxonomy
    // tModel the value belongs to.
    Category category = new Category( "ntis-gov:naics:1997", "4532" );
    category.setTModelKey( "uuid:C0B9FE13-179F-413D-8A5B-5004DB8E5BB2" );

    business.addCategory( category );

    // The returned object replaces the local one, so the printout shows the business as the
    // registry returns it rather than as it was built.
    business = uddi.saveBusiness( business );
    System.out.println( "\nsaved\n" + business );
    }
  }
