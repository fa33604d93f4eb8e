/*
 * Asks the registry for a business under a key it does not hold. When the client raises
 * UDDIException, it prints the SOAP fault fields, the UDDI error code, number and info, and then
 * the raw disposition report element.
 */
package examples.uddi;

import electric.uddi.UDDIException;
import electric.uddi.client.UDDIClient;
import electric.xml.Element;

public class UDDIException1
  {
  public static void main( String[] args ) throws Exception
    {
    String inquiryURL = "http://localhost:8004/glue/inquiry/uddi";
    if ( args.length > 0 )
      {
      inquiryURL = args[ 0 ];
      }

    // configure client
    UDDIClient uddi = new UDDIClient( inquiryURL );

    // Only UDDIException is caught here; any other exception type leaves main through its throws
    // clause.
    try
      {
      // request a business by an unknown key
      uddi.getBusiness( "AAAAAAAA-BBBB-CCCC-DDDD-EEEEEEEEEEEE" );
      }
    catch ( UDDIException uddiException )
      {
      System.out.println( "exception: " + uddiException );
      System.out.println( "SOAP detail = " + uddiException.getSOAPDetail() );
      System.out.println( "SOAP code = " + uddiException.getSOAPCode() );
      System.out.println( "SOAP actor = " + uddiException.getSOAPActor() );
      System.out.println( "SOAP fault string = " + uddiException.getMessage() );
      System.out.println( "errCode = " + uddiException.getErrCode() );
      System.out.println( "getErrno = " + uddiException.getErrno() );
      System.out.println( "getErrInfo = " + uddiException.getErrInfo() );
      System.out.println();
      
      // The disposition report is printed whole as an XML element, after the separate fields
      // above.
      Element dispositionReport = uddiException.getDispositionReport();
      System.out.println( "disposition report=\n" + dispositionReport );
      }
    }
  }
