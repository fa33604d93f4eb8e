package examples.xml;

import electric.xml.Child;
import electric.xml.Children;
import electric.xml.Document;
import electric.xml.Element;
import electric.xml.ParseException;

import java.io.File;

//
//	Parse2      
//
//      - parse an xml file using the Document(File, int) constructor
//
public class Parse2  {

  public static void main( String[] args )  {
    try {
        //---- create document from file, passing an option flag of 1 to the constructor

      File   xmlFile;

      xmlFile  = new File("library1.xml");
      // The second argument is an option flag of 1 passed to the constructor, so the output can
      // differ from that of Parse1.
      Document document = new Document( xmlFile, 1 );
      System.out.println( "document\n\n"+document+"\n" );

        //---- print child nodes of root

      Element root = document.getRoot();
      // Only class names are printed here, so the node kinds can be compared without the node
      // text.
      for ( Children i=root.getChildren(); i.hasMoreElements(); ) {
        Child child = i.next();
        String className = child.getClass().getName();
        System.out.println( "child "+className);
      }

    } catch ( ParseException exception ) {
      System.out.println( "exception: "+exception );
    }
  }


}
