package examples.xml;

import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Text;

//
//	Specials2      
//
//      - Using new Text(...), setRaw(true) and setText(text) to store raw text values
//
public class Specials2  {

  public static void main( String[] args ) throws Exception {

        //---- create a document with an html element houses a body node		

    Document document = new Document();
    Element  html     = document.setRoot("html");
    Element  body     = html.addElement("body");

	
        //---- add text node containing raw value. text values are printed "as is"

    Text text = new Text("<a href='http://www.Link.com'>Link</a>");
    // With raw set, the markup string is printed as given, so the anchor element appears in the
    // output as a tag rather than as escaped text.
    text.setRaw(true);							
    body.setText( text );						

        //---- display xml document

    System.out.println("html =\n"+document);  			
  }


}
