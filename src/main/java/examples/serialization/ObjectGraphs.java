/*
 * Writes the same Employee instance twice in the encoded XML format, under the names "employee1"
 * and "employee2". It then reads both names back and prints whether the two results are one and
 * the same object. The final line therefore shows whether the round trip kept the shared reference
 * or produced two separate copies.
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
import java.util.GregorianCalendar;

/*
*  write an object graph
*/
public class ObjectGraphs
{
    public static void main( String args[] )
        throws Exception
    {
        byte bytes[] = write();

        read( bytes );
    }

    /*
    *  write the same object twice
    */
    static byte[] write()
        throws IOException
    {
        Date birthday = new GregorianCalendar( 1962, 8, 18 ).getTime();
        
        Employee employee = new Employee( "Jordan", birthday );

        // write employee twice to encoded format
        IWriter writer = new EncodedWriter( "employees" );

        // Both calls pass one reference, so any sharing in the document comes from the writer
        // seeing the same object twice, not from two objects with equal values.
        writer.writeObject( "employee1", employee );
        writer.writeObject( "employee2", employee );

        Document document = writer.getDocument();

        System.out.println( "document\n" );
        System.out.println( document );

        return document.getBytes();
    }

    /*
    *  read the object graph from xml
    */
    static void read( byte bytes[] )
        throws IOException, ParseException
    {
        System.out.println( "\nreading bytes\n" );

        // read objects
        Document document = new Document( bytes );

        IReader reader = new EncodedReader( document );

        Employee employee1 = (Employee) reader.readObject( "employee1" );
        Employee employee2 = (Employee) reader.readObject( "employee2" );

        // check value
        
        System.out.println( "employee1 = " + employee1 );
        System.out.println( "employee2 = " + employee2 );
        // Uses == to test identity, so two equal but distinct copies would print false.
        System.out.println( "(employee1 == employee2) = " + (employee1 == employee2) );
    }
}
