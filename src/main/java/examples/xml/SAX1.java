package examples.xml;

import electric.xml.sax.SAXParser;

import java.io.FileInputStream;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

//
//	SAX1      
//
//      - SAX parse an xml file
//
public class SAX1  {

  /**
   * Errors from the parse are passed to the handler, and anything not handled there, including a
   * missing poem.xml, leaves main as an exception.
   */
  public static void main( String[] args ) throws Exception {

        //---- attach our sax application listener to a sax parser

    XMLReader parser = new SAXParser();
    MySAXApp  app    = new MySAXApp();
    // Both handlers must be set before parse is called, or its events are not delivered to app.
    parser.setContentHandler( app );
    parser.setErrorHandler( app );
    
        //---- create input source for poem.xml file

    FileInputStream fileInput  = new FileInputStream( "poem.xml" );
    InputSource     xmlInput   = new InputSource( fileInput );

        //---- and parse the xml file

    parser.parse( xmlInput );

  }


}
