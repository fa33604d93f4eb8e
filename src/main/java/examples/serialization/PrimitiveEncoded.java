/*
 * Writes an int, a String, a double, the current Date and a boxed Integer into an encoded XML
 * document under a "data" root, prints it, and returns its bytes. read then parses those bytes and
 * fetches each value by the same element name, using the matching typed read call or cast. main
 * must call write first, because read works only on the bytes that write returns.
 */
package examples.serialization;

import electric.xml.Document;
import electric.xml.ParseException;
import electric.xml.io.IReader;
import electric.xml.io.IWriter;
import electric.xml.io.encoded.EncodedReader;
import electric.xml.io.encoded.EncodedWriter;

import java.io.IOException;
import java.util.Date;

/*
*  write data using encoding format
*/
public class PrimitiveEncoded 
{
    public static void main( String args[] )
        throws Exception
    {
        byte bytes[] = write();
        
        read( bytes );
    }

    /*
    *  write objects to xml
    */
    static byte[] write()
            throws IOException
    {
        // create test data
        IWriter writer  =  new EncodedWriter( "data" );
            
        writer.writeInt( "age", 39 );
        writer.writeString( "name", "Jordan" );
        writer.writeDouble( "pi", 3.14 );
        // The Date is taken at write time, so the "today" printed after reading is that moment,
        // not the moment of reading.
        writer.writeObject( "today", new java.util.Date() );
        writer.writeObject( "life", new Integer( 42 ) );

        Document document = writer.getDocument();
        
        System.out.println( "document\n" );
        System.out.println( document );

        return document.getBytes();
    }

    /*
    *  read objects from xml
    */
    static void read( byte bytes[] )
        throws IOException, ParseException
    {
        System.out.println( "\nreading bytes\n" );

        // read data from xml
        Document document = new Document( bytes );

        IReader reader = new EncodedReader( document );
            
        // The int, String and double use typed read calls, while the Date and Integer come back
        // through readObject and need casts.
        int     age   = reader.readInt( "age" );
        String  name  = reader.readString( "name" );
        double  pi    = reader.readDouble( "pi" );
        Date    today = (Date) reader.readObject( "today" );
        Integer life  = (Integer) reader.readObject( "life" );

        // print results
        System.out.println( "age = " + age );
        System.out.println( "name = " + name );
        System.out.println( "pi = " + pi );
        System.out.println( "today = " + today );
        System.out.println( "life = " + life );
    }
}
