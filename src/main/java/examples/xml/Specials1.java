package examples.xml;

import electric.xml.Document;
import electric.xml.Element;

//
//	Specials1      
//
//      - Using setText() and getTextString() to store and get text values
//	  If the text includes special characters it is automatically
//	  converted to a raw (entity encoded) value. getTextString()
//	  accesses the cdata text value.
//
public class Specials1  {

  public static void main( String[] args ) throws Exception {

        //---- using setText() to store a string with a special character

    Document document  = new Document();
    Element  root      = document.setRoot("raining");
    // The ampersand is stored as entity encoded raw text, so printing gives "cats &amp; dogs"
    // while getTextString returns "cats & dogs".
    root.setText("cats & dogs");				

        //---- display document

    System.out.println("document1 = "+document);

        //---- getTextString() cdata value = "cats & dogs" despite raw value "cats &amp; dogs"

    System.out.println("root1.getTextString()="+root.getTextString()+"\n" );

	
        //---- create document with raw text string

    Document document2 = new Document( "<raining>cats &amp; dogs</raining>" );	

        //---- again, getTextString() cdata value = "cats & dogs" raw value = "cats &amp; dogs"	

    Element root2 = document2.getRoot();
    System.out.println("document2 = "+document2);
    System.out.println("root2.getTextString()="+root2.getTextString()+"\n");
  }


}
