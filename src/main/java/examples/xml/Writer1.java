package examples.xml;

import electric.xml.Document;
import electric.xml.Element;

import java.io.File;

//
//	Writer1      
//
//      - creating new document and writing it to a file
//
public class Writer1  {

  public static void main( String[] args )  throws Exception {

        //---- build new document				      

    Document document = new Document();       
    Element  book     = document.setRoot("book");
    book.setAttribute("isbn","0-312-85172-3");
    book.addElement("title").setText("Aristoi");
    book.addElement("author").setText("Walter Jon Williams");

        //---- display document				      

    System.out.println("document\n"+document);

        //---- write document to book.xml                   

    document.write( new File("book.xml") );     
  }


}
