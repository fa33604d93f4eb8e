package examples.xml;

import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Elements;
import electric.xml.XPath;

import java.io.File;

//
//	XPath1      
//
//      - simple xpath expressions to retrieve book elements
//
public class XPath1  {

  public static void main( String[] args )  throws Exception {

        //---- library1 document root element (i.e., library)	

    Element root   = new Document(new File("library1.xml")).getRoot();	

        //---- print all books 				   	

    Elements books = root.getElements("book");		
    while ( books.hasMoreElements() ) {
      Element book  = books.next();
      System.out.println( "book\n"+book+"\n" );
    }

        //---- print all authors using an xpath expression             
	
    Elements authors = root.getElements(new XPath("*/author"));
    while ( authors.hasMoreElements() ) {
      Element author = authors.next();
      System.out.println( "author "+author );
    }

        //---- or using another xpath predicate              
	
    Element book = root.getElement(new XPath("book[2]"));
    System.out.println( "\nbook #2\n"+book );
 }


}
