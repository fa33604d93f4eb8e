/*
 * Tests the encoded and literal object formats. The cases cover which class a stored type is read
 * back as, whether shared references survive, and how null and vectors round trip. Each test
 * writes with a writer and reads back from the writer's document, in one case after reparsing its
 * text.
 */
package electric.xml.io;

import static org.junit.Assert.*;

import electric.xml.Document;
import electric.xml.io.encoded.EncodedReader;
import electric.xml.io.encoded.EncodedWriter;
import electric.xml.io.literal.LiteralReader;
import electric.xml.io.literal.LiteralWriter;

import java.util.Vector;

import org.junit.Test;

/**
 * The rules the formats rest on: type resolution, references, null.
 */
public class ObjectRulesTest
{
    @Test
    public void aTypeResolvesFirstInThePackageOfTheExpectedClass() throws Exception
    {
        EncodedWriter writer = new EncodedWriter( "data" );
        writer.writeObject( "quote", new examples.net.server.Quote( "IBM", 45.2f ) );
        ObjectReader reader = new EncodedReader( new Document( writer.getDocument().toString() ) );
        // The same element reads as the client Quote when that class is expected, and as the
        // server Quote it was written from when only Object is expected.
        assertEquals( examples.net.client.Quote.class, reader.readObject( "quote", examples.net.client.Quote.class ).getClass() );
        assertEquals( examples.net.server.Quote.class, reader.readObject( "quote", Object.class ).getClass() );
    }

    @Test
    public void aReferenceReadBeforeItsTargetIsTheSameObject() throws Exception
    {
        Object[] pair = { new examples.net.server.Quote(), null };
        // Both slots hold one object, so the second write refers to an object already written.
        pair[ 1 ] = pair[ 0 ];
        EncodedWriter writer = new EncodedWriter( "data" );
        writer.writeObject( "first", pair[ 0 ] );
        writer.writeObject( "second", pair[ 1 ] );
        ObjectReader reader = new EncodedReader( writer.getDocument() );
        // second is read before its target first, yet both give the same object. The literal
        // format keeps no references, so there they come back as two objects.
        assertSame( reader.readObject( "second" ), reader.readObject( "first" ) );
        LiteralWriter literal = new LiteralWriter( "data" );
        literal.writeObject( "first", pair[ 0 ] );
        literal.writeObject( "second", pair[ 1 ] );
        reader = new LiteralReader( literal.getDocument() );
        assertNotSame( reader.readObject( "second" ), reader.readObject( "first" ) );
    }

    @Test
    public void nullAndVectorsRoundTrip() throws Exception
    {
        Vector vector = new Vector();
        vector.addElement( "big" );
        vector.addElement( null );
        EncodedWriter writer = new EncodedWriter( "data" );
        writer.writeObject( "vector", vector );
        // Null survives both inside the vector and as a top-level value, and the top-level null
        // reads back as null even when String is expected.
        writer.writeObject( "nothing", null );
        ObjectReader reader = new EncodedReader( writer.getDocument() );
        assertEquals( vector, reader.readObject( "vector" ) );
        assertNull( reader.readObject( "nothing", String.class ) );
    }
}
