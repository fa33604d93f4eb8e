package examples.xml;

import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Elements;
import electric.xml.XPath;

import java.io.File;

//
//	XPath2      
//
//      - simple xpath expressions to retrieve book elements
//
public class XPath2  {

  public static void main( String[] args )  throws Exception {

        //---- library1 document	

    Document document = new Document(new File("library1.xml"));
    
        //---- look up book by isbn				   	

    Elements books = document.getElements(new XPath("//[@isbn='0-812-51349-5']"));
    while ( books.hasMoreElements() ) {
      System.out.println( "book\n"+books.nextElement()+"\n" );
    }

        //---- find author using xpath				

    XPath   path = new XPath("/library/book/author[text()='Orson Scott Card']");
    // The absolute path starts at the document, which is why it is run from document and not from
    // root.
    Elements authors = document.getElements(path);
    while ( authors.hasMoreElements() ) {
      Element author = authors.next();
      System.out.println( "author\n"+author+"\n" );

        //---- get parent using xpath '..' abbreviation		

      System.out.println( "book\n"+author.getElement(new XPath("..")));
    }
  }


}
