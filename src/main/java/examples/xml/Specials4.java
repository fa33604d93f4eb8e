package examples.xml;

import electric.xml.Document;

//
//	Specials4      
//
//      - parsing document with character references exclamation points 
//
public class Specials4  {

  public static void main( String[] args ) throws Exception {

        //---- create document with character references for exclamation point

    Document document = new Document("<exclaims>golly&#33; gosh&#x21;</exclaims>");   

        //---- display document

    System.out.println( "document = "+document);  			
  }


}
