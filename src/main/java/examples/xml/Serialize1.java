package examples.xml;

import electric.xml.Document;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

//
//	Serialize1      
//
//      - serialize an xml Document to a file
//      - deserialize a document from the file
//
public class Serialize1  {

  public static void main( String[] args )  throws Exception {

        //---- create document from file (same as Parse1 example) 

    Document before = new Document( new File("library1.xml") ); 		

        //---- serialize document to a file
          
    FileOutputStream   file   = new FileOutputStream( "library.ser" );
    // The stream must be closed before the same file is reopened for reading, so all of its bytes
    // are written first.
    ObjectOutputStream stream = new ObjectOutputStream( file );
    stream.writeObject( before );
    stream.close();
    System.out.println( "before\n"+before+"\n" );

        //---- read deserialized document from file

    FileInputStream   inputFile   = new FileInputStream( "library.ser");
    ObjectInputStream inputStream = new ObjectInputStream( inputFile );
    // The cast holds only because the same stream wrote exactly one Document object; a file
    // holding another type fails here with ClassCastException.
    Document after = (Document)inputStream.readObject();
    inputStream.close();
    System.out.println( "after\n"+after+"\n" );
  }


}
