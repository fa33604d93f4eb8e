package examples.serialization;

import electric.xml.Document;
import electric.xml.ParseException;
import electric.xml.io.IReader;
import electric.xml.io.IWriter;
import electric.xml.io.encoded.EncodedReader;
import electric.xml.io.encoded.EncodedWriter;

import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;

/*
*  writing a subclass of a complex type
*/
public class Inheritance
{
    public static void main( String args[] )
        throws Exception
    {
        byte bytes[] = write();

        read( bytes );
    }

    /*
    *  write a complex type
    */
    static byte[] write()
        throws IOException
    {
        Date birthday = new GregorianCalendar( 1962, 8, 18 ).getTime();
        
        // A Developer is written under the name "employee", and its subclass type is recorded.
        Developer developer = new Developer( "Jordan", birthday, 8 );

        // write developer to encoded format
        IWriter writer = new EncodedWriter( "employees" );

        writer.writeObject( "employee", developer );

        Document document = writer.getDocument();

        System.out.println( "document\n" );
        System.out.println( document );

        return document.getBytes();
    }

    /*
    *  read a complex type from xml
    */
    static void read( byte bytes[] )
        throws IOException, ParseException
    {
        System.out.println( "\nreading bytes\n" );

        // read objects
        Document document = new Document( bytes );

        IReader reader = new EncodedReader( document );

        // The cast to Developer depends on the subclass type written in write being kept.
        Developer developer = (Developer) reader.readObject( "employee" );

        // check value
        
        System.out.println( "employee = " + developer );
    }
}
