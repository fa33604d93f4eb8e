/*
 * Round-trips a Secret through the encoded XML format; Secret's only constructor takes an int
 * code. write stores one built with code 42 under a "data" root and returns the document bytes.
 * read parses those bytes and fetches the object by the name "secret". Secret exposes its code
 * through getCode and setCode and also offers a static newSecret method.
 */
package examples.serialization;

import electric.xml.Document;
import electric.xml.ParseException;
import electric.xml.io.IReader;
import electric.xml.io.IWriter;
import electric.xml.io.encoded.EncodedReader;
import electric.xml.io.encoded.EncodedWriter;

import java.io.IOException;

/*
*  serialize a class that has no no-argument constructor
*/
public class Factory1
{
    public static void main( String args[] )
        throws Exception
    {
        byte bytes[] = write();

        read( bytes );
    }

    /*
    *  write object
    */
    static byte[] write()
        throws IOException
    {
        // create data
        IWriter writer = new EncodedWriter( "data" );

        Secret secret = new Secret( 42 );
        
        writer.writeObject( "secret", secret );

        Document document = writer.getDocument();

        System.out.println( "document\n" );
        System.out.println( document );

        return document.getBytes();
    }

    /*
    *  read object
    */
    static void read( byte bytes[] )
        throws IOException, ParseException
    {
        System.out.println( "\nreading bytes\n" );

        // read objects
        Document document = new Document( bytes );

        IReader reader = new EncodedReader( document );

        // Printing goes through Secret.toString, which gives "Secret( 42 )" when the code comes
        // back intact.
        Secret secret = (Secret) reader.readObject( "secret" );

        // check value
        
        System.out.println( "secret = " + secret );
    }
}
