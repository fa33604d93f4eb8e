package examples.xml;

import electric.xml.Child;
import electric.xml.Children;
import electric.xml.Document;
import electric.xml.Element;
import electric.xml.ParseException;

import java.io.File;

//
//	Parse1      
//
//      - parse an xml file using Document() constructor 
//
public class Parse1  {

  /**
   * Runs from the working directory, so library1.xml must be there; only ParseException is caught,
   * and any other failure from the constructor ends the program.
   */
  public static void main( String[] args )  {
    try {
        //---- create document from file using constructor

      Document document = new Document( new File("library1.xml") );
      // Printing the document uses its toString, which writes the whole tree back out as XML text.
      System.out.println( "document\n\n"+document+"\n" );

        //---- print document meta data

      System.out.println( "version = "+document.getVersion() );
      System.out.println( "encoding = "+document.getEncoding() );
      System.out.println( "standalone = "+document.getStandalone()+"\n" );

        //---- get root element from document

      Element root = document.getRoot();
      System.out.println( "root\n\n"+root+"\n" );      

        //---- print child nodes of root

      for ( Children i=root.getChildren(); i.hasMoreElements(); ) {
        // The children include text and comment nodes as well as elements, so the loop prints each
        // runtime class name to show which kind each one is.
        Child child = i.next();
        String className = child.getClass().getName();
        System.out.println( "child "+className+"\n\n"+child+"\n" );
      }

    } catch ( ParseException exception ) {
      System.out.println( "exception: "+exception );
    }
  }


}
