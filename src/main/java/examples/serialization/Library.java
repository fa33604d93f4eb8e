/*
 * Round-trips a Book through the literal XML format instead of the encoded one. write fills the
 * public title and isbn fields directly, writes the book under a "library" root and returns the
 * bytes. read parses them with a LiteralReader, the reader that pairs with the LiteralWriter used
 * in write, and prints both fields.
 */
package examples.serialization;

import electric.xml.Document;
import electric.xml.ParseException;
import electric.xml.io.IReader;
import electric.xml.io.IWriter;
import electric.xml.io.literal.LiteralReader;
import electric.xml.io.literal.LiteralWriter;

import java.io.IOException;

/*
*  write a complex type using the literal format
*/
public class Library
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
        Book book = new Book();

        book.title = "Web Services";
        // The L suffix makes the literal a long, matching the type of the isbn field.
        book.isbn  = 130662569L;

        // write data
        IWriter writer = new LiteralWriter( "library" );

        writer.writeObject( "book", book );

        Document document = writer.getDocument();

        System.out.println( "document\n" );
        System.out.println( document );

        return document.getBytes();
    }

    /*
    *  read xml
    */
    static void read( byte bytes[] )
        throws IOException, ParseException
    {
        System.out.println( "\nreading bytes\n" );

        // read objects
        Document document = new Document( bytes );

        IReader reader = new LiteralReader( document );

        Book book = (Book) reader.readObject( "book" );

        // check value
        
        System.out.println( "book.title = " + book.title );
        System.out.println( "book.isbn = " + book.isbn );
    }
}
