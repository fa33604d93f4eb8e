package examples.xml;

import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Elements;
import electric.xml.XPath;
import electric.xml.jaxen.JaxenXPathFactory;

import java.io.File;

//
//	XPath5      
//
//      - install Jaxen xpath parser as default for electric.xml
//
public class XPath5  {

  public static void main( String[] args )  throws Exception {

        //---- install Jaxen xpath parser				

    XPath.setFactory(new JaxenXPathFactory());

        //---- library2 document & root element (i.e., library)	

    Document document   = new Document(new File("library2.xml"));
    Element  root       = document.getRoot();

        //---- remove all authors					   	

    XPath   path = new XPath("libns:book/book:author");
    path.setNamespace("libns","http://www.lib.com/");
    path.setNamespace("book", "http://www.book.com/");
    Elements authors = root.getElements(path);		  
    authors.remove();

        //---- display document				   	

    System.out.println( "document after removing all authors\n"+document);
 }


}
