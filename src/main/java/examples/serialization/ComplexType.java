/*
 * Writes one Employee under an "employees" root in the encoded XML format, prints the document,
 * then parses the returned bytes, reads the Employee back by its element name and prints it. No
 * class mapping is registered first, so Employee goes through the writer's default handling of
 * complex types.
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
*  write a complex type to xml
*/
public class ComplexType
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
        // GregorianCalendar months count from zero, so the month argument 8 selects the ninth
        // month.
        Date birthday = new GregorianCalendar( 1962, 8, 18 ).getTime();
        
        Employee employee = new Employee( "Jordan", birthday );

        // write employee to encoded format
        IWriter writer = new EncodedWriter( "employees" );

        writer.writeObject( "employee", employee );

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

        // The cast and the lookup depend on the element name and type written in write.
        Employee employee = (Employee) reader.readObject( "employee" );

        // check value
        
        System.out.println( "employee = " + employee );
    }
}
