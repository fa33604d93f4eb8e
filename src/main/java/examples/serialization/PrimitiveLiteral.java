/*
 * Writes the same five values as the encoded example, but in the literal format, and passes them
 * through a file named data.xml instead of a byte array. write saves the document there and read
 * loads it back, so read depends on write having run first in the same working directory.
 * Otherwise read picks up whatever data.xml is already there.
 */
package examples.serialization;

import electric.xml.Document;
import electric.xml.ParseException;
import electric.xml.io.IReader;
import electric.xml.io.IWriter;
import electric.xml.io.literal.LiteralReader;
import electric.xml.io.literal.LiteralWriter;

import java.io.File;
import java.io.IOException;
import java.util.Date;

/*
*  write data using literal format
*/
public class PrimitiveLiteral
{
    public static void main( String args[] )
        throws Exception
    {
        write();

        read();
    }

    /*
    *  write objects to xml
    */
    static void write()
            throws IOException
    {
        // create test data
        IWriter writer  =  new LiteralWriter( "data" );

        writer.writeInt( "age", 39 );
        writer.writeString( "name", "Jordan" );
        writer.writeDouble( "pi", 3.14 );
        writer.writeObject( "today", new java.util.Date() );
        writer.writeObject( "life", new Integer( 42 ) );

        Document document = writer.getDocument();

        System.out.println( "writing data.xml\n" );
        System.out.println( document );

        // The relative path resolves against the process's working directory, which is also where
        // read opens the file.
        document.write( new File( "data.xml" ) );
    }

    /*
    *  read objects from xml
    */
    static void read()
        throws IOException, ParseException
    {
        System.out.println( "\nreading data.xml\n" );

        // read data from xml
        Document document = new Document( new File( "data.xml" ) );

        IReader reader = new LiteralReader( document );

        // These element names must match those given in write; the int, String and double are read
        // by type, and the two objects are cast back.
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
