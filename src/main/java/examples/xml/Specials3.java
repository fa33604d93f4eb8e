package examples.xml;

import electric.xml.CData;
import electric.xml.Document;
import electric.xml.Element;

//
//	Specials3      
//
//      - Using setText() with a CData node and getTextString() to store
//	  and get text values containing special characters.
//
public class Specials3  {

  public static void main( String[] args ) throws Exception {

        //---- using setText() to store a CDATA string with a special character

    Document document  = new Document();
    Element  root      = document.setRoot("raining");
    // Wrapping the text in CData keeps the ampersand as written inside a CDATA section instead of
    // encoding it as an entity.
    root.setText( new CData("cats & dogs") );

        //---- display document

    System.out.println("document1 = "+document);

        //---- getTextString() cdata value = "cats & dogs"

    System.out.println("root1.getTextString()="+root.getTextString()+"\n" );

	
        //---- create document with a CDATA section

    String xml = "<raining><![CDATA[cats & dogs]]></raining>";
    Document document2 = new Document( xml );

        //---- again, getTextString() cdata value = "cats & dogs" 
	
    Element root2 = document2.getRoot();
    System.out.println("document2 = "+document2);
    System.out.println("root2.getTextString()="+root2.getTextString()+"\n");
  }


}
