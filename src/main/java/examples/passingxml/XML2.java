package examples.passingxml;

import electric.registry.Registry;
import electric.xml.Document;
import electric.xml.Element;

/**
 * Builds an order document and sends it to the Store service as an XML string.
 */
public class XML2 { 

  public XML2()
  {	    
  }
  
  public static void main( String[] args )
    throws Exception
  {
 
    //Get our proxy to the Store service
    String url = "http://localhost:8004/glue/store.wsdl";
    IStore store = (IStore) Registry.bind( url, IStore.class );
    
    // create XML document
    Document document = new Document();
    // Adds quantity, product and customer under the order root; Store reads customer back.
    Element root = document.setRoot( "order" );
    root.addElement( "quantity" ).setText( "144" );
    root.addElement( "product" ).setText( "wall clock" );
    root.addElement( "customer" ).setText( "jane doe" );

    // convert it to string
    String xml = document.toString();
    System.out.println( "send XML document " + xml );
    
    // submit the document to the store
    store.process( xml );
  
  }

}
