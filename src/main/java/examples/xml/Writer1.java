package examples.xml;

import electric.xml.Child;
import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Parent;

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
    ((Parent)book).addElement("title").setText("Aristoi");
    ((Parent)book).addElement("author").setText("Walter Jon Williams");

        //---- display document				      

    System.out.println("document\n"+document);

        //---- write document to book.xml                   

    ((Child)document).write( new File("book.xml") );     
  }


}
