package examples.xml;

import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Elements;
import electric.xml.XPath;

import java.io.File;

//
//	XPath4      
//
//      - lookup up xpath namespace by prefix in the xml source document
//        default child uses default namespace
//
public class XPath4  {

  public static void main( String[] args )  throws Exception {

        //---- library2 document & root element (i.e., library)	

    Document document   = new Document(new File("library2.xml"));
    Element  root       = document.getRoot();

        //---- remove all authors					   	

    XPath   path = new XPath("libns:book/author");
    Elements authors = root.getElements(path);		  
    authors.remove();

        //---- display document				   	

    System.out.println( "document after removing all authors\n"+document);
 }


}
