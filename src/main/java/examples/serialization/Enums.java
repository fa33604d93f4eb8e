/*
 * Writes the three shared Color constants under a "rainbow" root, each under an element named
 * after its color, prints the document, then reads the bytes back and prints each Color. The
 * printed text comes from Color.toString, which returns the stored string value.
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
*  write colors enumeration
*/
public class Enums
{
    public static void main( String args[] )
        throws Exception
    {
        byte bytes[] = write();

        read( bytes );
    }

    /*
    *  write
    */
    static byte[] write()
        throws IOException
    {
        IWriter writer = new EncodedWriter( "rainbow" );

        // The write order is red, blue, green, and read fetches the colors by name in that same
        // order, so color1 to color3 correspond to red, blue and green.
        writer.writeObject( "red", Color.red );
        writer.writeObject( "blue", Color.blue );
        writer.writeObject( "green", Color.green );

        Document document = writer.getDocument();

        System.out.println( "document\n" );
        System.out.println( document );

        return document.getBytes();
    }

    /*
    *  read
    */
    static void read( byte bytes[] )
        throws IOException, ParseException
    {
        System.out.println( "\nreading bytes\n" );

        // read objects
        Document document = new Document( bytes );

        IReader reader = new EncodedReader( document );

        Color   color1 = (Color) reader.readObject( "red"   );
        Color   color2 = (Color) reader.readObject( "blue"  );
        Color   color3 = (Color) reader.readObject( "green" );
        
        // check value
        
        System.out.println( "color1 = " + color1 );
        System.out.println( "color2 = " + color2 );
        System.out.println( "color3 = " + color3 );
    }
}
