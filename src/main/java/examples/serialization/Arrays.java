/*
 * Round-trips three arrays through the encoded XML format. write builds a document under a "data"
 * root holding an int array, a byte array and a two-dimensional double array, prints it, and
 * returns its bytes. read parses those bytes and fetches each array back by the same element name.
 * main must run write before read, because read only has the bytes that write returned.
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
*  write arrays to xml
*/
public class Arrays
{
    public static void main( String args[] )
        throws Exception
    {
        byte bytes[] = write();

        read( bytes );
    }

    /*
    *  write arrays to xml
    */
    static byte[] write()
        throws IOException
    {
        // create some arrays
        int     intArray[]      = new int[]{ 3, 5, 6 };
        // The bytes use the platform default charset, and reading them back in read uses the same
        // default.
        byte    byteArray[]     = "cat".getBytes();
        double  doubleArray[][] = new double[][]{{1.2,2.3},{3.4,4.5}};

        // write arrays to encoded format
        IWriter writer = new EncodedWriter( "data" );

        // Each name passed here is the key that read uses later, so renaming it on one side only
        // breaks the lookup.
        writer.writeObject( "intArray", intArray );
        writer.writeObject( "byteArray", byteArray );
        writer.writeObject( "doubleArray", doubleArray );

        Document document = writer.getDocument();

        System.out.println( "document\n" );
        System.out.println( document );

        return document.getBytes();
    }

    /*
    *  read arrays from xml
    */
    static void read( byte bytes[] )
        throws IOException, ParseException
    {
        System.out.println( "\nreading bytes\n" );

        // read objects
        Document document = new Document( bytes );

        IReader reader = new EncodedReader( document );

        // The casts must match the Java types that were written, int[], byte[] and double[][], or
        // they throw ClassCastException.
        int     intArray[]
             =  (int[]) reader.readObject( "intArray" );

        byte    byteArray[]
             =  (byte[]) reader.readObject( "byteArray" );

        double  doubleArray[][]
             =  (double[][]) reader.readObject( "doubleArray" );

        // check value
        for( int c = 0; c < intArray.length; c++ )
        {
            System.out.println( "intArray[ " + c + " ] = " + intArray[ c ] );
        }

        System.out.println( "byteArray = " + new String( byteArray ) );

        for( int r = 0; r < doubleArray.length; r++ )
        {
            // The inner bound uses each row's own length, so rows of different lengths are still
            // printed fully; here both rows hold two values.
            for( int c = 0; c < doubleArray[ r ].length; c++ )
            {
                System.out.println( "double[ " + r + " ][ " + c + " ] = " + doubleArray[r][c] );
            }
        }
    }
}
