/*
 * Parses library2.xml, finds author elements under book elements with a namespace-qualified XPath,
 * removes them and prints the document. The prefixes are bound to URIs on the XPath object before
 * it is evaluated.
 */
package examples.xml;

import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Elements;
import electric.xml.XPath;

import java.io.File;

//
//	XPath3      
//
//      - XPath containing namespace prefixes
//
public class XPath3  {

  public static void main( String[] args )  throws Exception {

        //---- library2 document & root element (i.e., library)	

    Document document = new Document(new File("library2.xml"));
    Element  root     = document.getRoot();

        //---- remove all authors					   	

    XPath   path = new XPath("libns:book/book:author");
    // Both prefixes must be bound before getElements runs, since the path uses them.
    path.setNamespace("libns","http://www.lib.com/");
    path.setNamespace("book", "http://www.book.com/");
    Elements authors = root.getElements(path);		
    authors.remove();

        //---- display document				   	

    System.out.println( "document after removing all authors\n"+document);
 }


}
