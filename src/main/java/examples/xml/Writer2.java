package examples.xml;

import electric.xml.Document;

import java.io.File;
import java.io.OutputStreamWriter;

//
//	Writer2      
//
//      - write a document through a demo node writer
//
public class Writer2  {

  public static void main( String[] args )  throws Exception {

        //---- read library1 					
				      
    Document document = new Document(new File("library1.xml"));	
    System.out.println("before\n"+document);   

        //---- write out library1.xml using a special node writer   	    
				      
    System.out.println("\nafter\n");
    // Flushing is needed at the end, because output held in this buffered writer would otherwise
    // never reach the console.
    OutputStreamWriter out     = new OutputStreamWriter(System.out);
    DemoNodeWriter     writer  = new DemoNodeWriter(out);		
    // The demo writer decides how each node is written, so this output may differ from the plain
    // toString shown above.
    document.write(writer);    
    out.flush();
  }


}
