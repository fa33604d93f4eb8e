package examples.xml;

import electric.xml.Child;
import electric.xml.Comment;
import electric.xml.Document;
import electric.xml.Element;

import java.io.File;

//
//	Siblings1      
//
//      - using getNextSiblingChild()/setNextSiblingChild()
//
public class Siblings1  {

  public static void main( String[] args ) throws Exception {

        //---- load library1 document & get root element (i.e., library)  

    Document document  = new Document( new File("library1.xml") );   // parse
    Element  root      = document.getRoot();                          // get root

        //---- get first book element					

    Element firstBook = root.getElement("book");		

        //---- get next sibling on book					

    Child sibling = firstBook.getNextSiblingChild();		
    System.out.println("next sibling =\n"+sibling+"\n");      		

        //---- setting sibling after first book			

    firstBook.setNextSiblingChild(new Comment(" this comment is a new sibling "));
    System.out.println( "document =\n"+document+"\n");  		
  }


}
