/*
 * Round-trips a Treasure through the encoded XML format under a "data" root. The Treasure is
 * created through the static newTreasure method rather than a constructor, and its value is set to
 * 240000 after creation. read parses the bytes that write returned and fetches the object back by
 * the name "treasure".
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
*  use a factory method
*/
public class Factory2
{
    public static void main( String args[] )
        throws Exception
    {
        byte bytes[] = write();

        read( bytes );
    }

    /*
    *  write object using factory
    */
    static byte[] write()
        throws IOException
    {
        // create data
        IWriter writer = new EncodedWriter( "data" );

        // The value is set separately after the factory call, so the written object reflects both
        // the factory argument and the later setValue.
        Treasure treasure = Treasure.newTreasure( "haunted cove" );

		// set value
		treasure.setValue( 240000L );

        writer.writeObject( "treasure", treasure );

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

        Treasure treasure = (Treasure) reader.readObject( "treasure" );

        // check value

        System.out.println( "treasure = " + treasure );
    }
}
