package examples.xml;

import electric.xml.Document;
import electric.xml.ParseException;

//
//	Parse3      
//
//      - parse an xml string and display appropriate parse error message
//
public class Parse3  {

  public static void main( String[] args )  {
    try {
        //---- create document from bug string

      Document document = new Document( "<buggy>this has a bug</buggi>" );
      System.out.println( "document\n\n"+document );

    } catch ( ParseException exception ) {
      System.out.println( "exception: "+exception );
    }
  }


}
