package examples.xml;

import java.io.File;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

//
//	XSLT1      
//
//      - using electric.xml.Document with javax.xml.transform (i.e., XSLT)
public class XSLT1  {

  public static void main( String[] args ) throws Exception {

        //---- parse library1.xml into an electric.xml.Document	

    Document  document   = new electric.xml.Document(new File("library1.xml"));
    
        //---- get a transformer factory				

    TransformerFactory factory = TransformerFactory.newInstance();

        //---- get xsl sytlesheet file named library1.xsl		

    Source source = new StreamSource(new File("library1.xsl"));

        //---- and make a transformer given the stylesheet		

    Transformer processor = factory.newTransformer(source);

        //---- wrap System.out in a result object			

    Result result = new StreamResult(System.out);

        //---- wrap electric.xml.Document in a javax.xml.transform.Source

    Source input = new DOMSource(document);

        //---- and do the transformation 				

    processor.transform( input, result );
  }


}
