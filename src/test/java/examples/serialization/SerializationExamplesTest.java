/*
 * Runs each serialization example and checks the values printed when it reads its document back,
 * mostly through readBack. Where the written XML matters, the whole output is checked instead.
 */
package examples.serialization;

import static org.junit.Assert.*;

import examples.Output;

import org.junit.Test;

/**
 * Each serialization example writes its document and reads the same values back.
 */
public class SerializationExamplesTest
{
    /**
     * Returns the text after the first newline followed by "reading", so checks see only the
     * read-back part. Output with no such line makes the index 1 throw
     * ArrayIndexOutOfBoundsException.
     */
    static String readBack( Class example ) throws Exception
    {
        return Output.of( example ).split( "\nreading " )[ 1 ];
    }

    @Test
    public void arraysReadBackElementByElement() throws Exception
    {
        String out = readBack( Arrays.class );
        // byteArray prints as cat, so the bytes read back as the characters of that word. The
        // double array reads back in two dimensions.
        assertTrue( out.contains( "intArray[ 2 ] = 6\nbyteArray = cat\ndouble[ 0 ][ 0 ] = 1.2" ) );
        assertTrue( out.contains( "double[ 1 ][ 1 ] = 4.5" ) );
    }

    @Test
    public void complexTypeReadsTheEmployeeBack() throws Exception
    {
        // The check stops at birthday= and leaves the printed date open.
        assertTrue( readBack( ComplexType.class ).contains( "employee = Employee( name=Jordan, birthday=" ) );
    }

    @Test
    public void customTypeWritesEmployeeTypesOwnLayout() throws Exception
    {
        // The whole output is used because the written XML must show the element names fullName
        // and born.
        String out = Output.of( CustomType.class );
        assertTrue( out.contains( "<fullName xsi:type=\"xsd:string\">Jordan</fullName><born " ) );
        assertTrue( out.contains( "employee = Employee( name=Jordan, birthday=" ) );
    }

    @Test
    public void enumsReadBackTheirConstants() throws Exception
    {
        assertTrue( readBack( Enums.class ).contains( "color1 = red\ncolor2 = blue\ncolor3 = green" ) );
    }

    @Test
    public void factoriesMakeObjectsWithNoConstructor() throws Exception
    {
        assertTrue( readBack( Factory1.class ).contains( "secret = Secret( 42 )" ) );
        assertTrue( readBack( Factory2.class ).contains( "treasure = Treasure( name=haunted cove, value=240000 )" ) );
    }

    @Test
    public void inheritanceKeepsTheSubclass() throws Exception
    {
        // The object reads back as a Developer, not an Employee, and keeps its languages field.
        assertTrue( readBack( Inheritance.class ).contains( "employee = Developer( name=Jordan, birthday=" ) );
        assertTrue( readBack( Inheritance.class ).contains( "languages=8 )" ) );
    }

    @Test
    public void libraryReadsTheLiteralBook() throws Exception
    {
        assertTrue( readBack( Library.class ).contains( "book.title = Web Services\nbook.isbn = 130662569" ) );
    }

    @Test
    public void objectGraphsKeepTheSharedReference() throws Exception
    {
        String out = Output.of( ObjectGraphs.class );
        // The second reference is written as an href to id0, and reading it back yields one object
        // for both names.
        assertTrue( out.contains( "<employee2 href=\"#id0\"/>" ) );
        assertTrue( out.contains( "(employee1 == employee2) = true" ) );
    }

    @Test
    public void primitivesReadBackEncodedAndLiteral() throws Exception
    {
        // The encoded and literal forms must read back the same values.
        for( Class example : new Class[]{ PrimitiveEncoded.class, PrimitiveLiteral.class } )
        {
            String out = readBack( example );
            assertTrue( out.contains( "age = 39\nname = Jordan\npi = 3.14\ntoday = " ) );
            assertTrue( out.contains( "life = 42" ) );
        }
    }
}
