/*
 * Runs the xml examples against the copied data files and checks the trees they print. Where an
 * example's output alone would not show a behaviour, it calls electric.xml directly: it reparses
 * book.xml and compares it with Writer1's output, checks that a SAX error reaches the handler, and
 * evaluates an XPath that only Jaxen reads.
 */
package examples.xml;

import static org.junit.Assert.*;

import examples.Output;

import electric.xml.Document;
import electric.xml.XPath;
import electric.xml.sax.SAXParser;

import java.io.File;
import java.io.StringReader;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Each xml example run in the test working directory, which holds copies of the data files.
 */
public class XmlExamplesTest
{
    @Test
    public void parse1PrintsDeclarationRootAndEachChildWithItsClass() throws Exception
    {
        String out = Output.of( Parse1.class );
        // The declaration has no standalone attribute, so it prints null.
        assertTrue( out.contains( "version = 1.0\nencoding = UTF-8\nstandalone = null" ) );
        // Whitespace between elements comes back as Text nodes, and the comment as a Comment node.
        assertTrue( out.contains( "child electric.xml.Text" ) );
        assertTrue( out.contains( "child electric.xml.Comment" ) );
        assertTrue( out.contains( "child electric.xml.Element\n\n<book isbn=\"0-312-85172-3\">" ) );
    }

    @Test
    public void parse2DropsWhitespaceText() throws Exception
    {
        String out = Output.of( Parse2.class );
        // No Text node is listed and library is followed directly by book, so whitespace-only text
        // was dropped.
        assertFalse( out.contains( "electric.xml.Text" ) );
        assertTrue( out.contains( "<library><book" ) );
    }

    @Test
    public void parse3NamesTheMismatchedEndTag() throws Exception
    {
        // The message names the expected end tag, the one found, and the line.
        assertTrue( Output.of( Parse3.class ).startsWith( "exception: electric.xml.ParseException: expected </buggy> but found </buggi> at line 1" ) );
    }

    @Test
    public void serialize1PrintsTheSameDocumentAfterJavaSerialization() throws Exception
    {
        String[] parts = Output.of( Serialize1.class ).split( "after\n" );
        // parts[0] still starts with "before" and a newline, which substring strips, so the
        // printed document must be the same before and after.
        assertEquals( parts[ 0 ].substring( "before\n".length() ), parts[ 1 ] );
        assertTrue( parts[ 1 ].contains( "Orson Scott Card" ) );
    }

    @Test
    public void siblings1InsertsTheCommentRightAfterTheFirstBook() throws Exception
    {
        // The new comment directly follows the first book's end tag, ahead of the whitespace and
        // the comment already there.
        assertTrue( Output.of( Siblings1.class ).contains( "</book><!-- this comment is a new sibling -->\n  <!--" ) );
    }

    @Test
    public void specialsEscapeUnescapeAndKeepRawText() throws Exception
    {
        String out = Output.of( Specials1.class );
        // Printing escapes & as &amp;, while getTextString returns it unescaped.
        assertTrue( out.contains( "<raining>cats &amp; dogs</raining>\nroot1.getTextString()=cats & dogs" ) );
        assertTrue( out.contains( "document2 = <raining>cats &amp; dogs</raining>\nroot2.getTextString()=cats & dogs" ) );
        // The anchor markup prints as markup inside body.
        assertTrue( Output.of( Specials2.class ).contains( "<body><a href='http://www.Link.com'>Link</a></body>" ) );
        out = Output.of( Specials3.class );
        // A CDATA section prints as written, yet its text reads the same as the escaped form.
        assertTrue( out.contains( "<raining><![CDATA[cats & dogs]]></raining>\nroot1.getTextString()=cats & dogs" ) );
        assertTrue( out.contains( "root2.getTextString()=cats & dogs" ) );
        // Decimal and hex character references both print as written.
        assertEquals( "document = <exclaims>golly&#33; gosh&#x21;</exclaims>\n", Output.of( Specials4.class ) );
    }

    @Test
    public void writer1WritesBookXmlWithTheSameContent() throws Exception
    {
        String out = Output.of( Writer1.class );
        assertTrue( out.contains( "<book isbn=\"0-312-85172-3\"><title>Aristoi</title><author>Walter Jon Williams</author></book>" ) );
        // book.xml is reparsed and printed, and Writer1's output must equal that print after its
        // document line.
        assertEquals( out, "document\n" + new Document( new File( "book.xml" ) ) + "\n" );
    }

    @Test
    public void writer2WritesThroughTheDemoNodeWriter() throws Exception
    {
        String out = Output.of( Writer2.class );
        // Element names come out in upper case, indented two spaces per level.
        assertTrue( out.contains( "<LIBRARY>\n  <BOOK>\n    <TITLE>Aristoi</TITLE>" ) );
        assertTrue( out.contains( "<!-- a classic of the genre -->" ) );
    }

    @Test
    public void xpath1SelectsBooksAuthorsAndTheSecondBook() throws Exception
    {
        String out = Output.of( XPath1.class );
        // Four book elements appear in the output.
        assertEquals( 4, out.split( "<book isbn" ).length - 1 );
        assertTrue( out.contains( "author <author>Walter Jon Williams</author>\nauthor <author>Orson Scott Card</author>\nauthor <author>William Gibson</author>" ) );
        // Position 2 selects the second book.
        assertTrue( out.contains( "book #2\n<book isbn=\"0-812-51349-5\">" ) );
    }

    @Test
    public void xpath2FindsByAttributeByTextAndGoesUp() throws Exception
    {
        // Split at the author heading: before it, only the book with that isbn; after it, the
        // author element and then its parent book.
        String[] parts = Output.of( XPath2.class ).split( "author\n" );
        assertTrue( parts[ 0 ].contains( "0-812-51349-5" ) && !parts[ 0 ].contains( "Aristoi" ) );
        assertTrue( parts[ 1 ].startsWith( "<author>Orson Scott Card</author>" ) );
        assertTrue( parts[ 1 ].contains( "book\n<book isbn=\"0-812-51349-5\">" ) );
    }

    @Test
    public void xpath3And4RemoveEveryAuthorOfLibrary2() throws Exception
    {
        // Both examples must print a library with every author element gone but the titles kept.
        for( Class example : new Class[]{ XPath3.class, XPath4.class } )
        {
            String out = Output.of( example );
            assertFalse( out.contains( "author>" ) );
            assertTrue( out.contains( "<title>Ender's Game</title>" ) );
        }
    }

    @Test
    public void sax1ReportsThePoemEventsInOrderAndAParseErrorToTheHandler() throws Exception
    {
        // The full event sequence including attributes; the & in the second line is reported as a
        // plain character.
        assertEquals( "start document\nstart element poem (uri '', local name poem) title='Evening' author='anonymous'\n"
            + "start element line (uri '', local name line)\ncharacters \"The lamps come on along the quay,\"\nend element line\n"
            + "start element line (uri '', local name line)\ncharacters \"the gulls go home & so do we.\"\nend element line\n"
            + "end element poem\nend document\n", Output.of( SAX1.class ) );
        // A one-slot array lets the anonymous handler record the exception it receives.
        final SAXParseException[] handled = new SAXParseException[ 1 ];
        XMLReader parser = new SAXParser();
        parser.setErrorHandler( new DefaultHandler()
        {
            // DefaultHandler's fatalError throws, but this one only records and returns. The catch
            // below must still receive the very same exception, so a returning handler does not
            // stop the parse from failing.
            public void fatalError( SAXParseException exception ) { handled[ 0 ] = exception; }
        } );
        try
        {
            // The line element is never closed, so parse must throw; reaching fail means it did
            // not.
            parser.parse( new InputSource( new StringReader( "<poem><line></poem>" ) ) );
            fail();
        }
        catch( SAXParseException exception )
        {
            assertSame( exception, handled[ 0 ] );
        }
    }

    @Test
    public void xpath5RemovesEveryAuthorThroughJaxenAsXPath3Does() throws Exception
    {
        String expected = Output.of( XPath3.class );
        try
        {
            // XPath5's output must equal XPath3's, and the path below is read while XPath's
            // factory is still in whatever state XPath5 left.
            assertEquals( expected, Output.of( XPath5.class ) );
            // only Jaxen reads this path: axes, a predicate on text, an attribute of the parent
            Document document = new Document( new File( "library1.xml" ) );
            // Within the book with that isbn, the sibling after the Neuromancer title is its
            // author.
            assertEquals( "William Gibson", document.getElement( "//title[.='Neuromancer']/following-sibling::*[../@isbn='0-553-28368-5']" ).getTextString() );
        }
        finally
        {
            // Runs even when an assertion fails, so later tests do not inherit the factory.
            XPath.setFactory( null );
        }
    }

    @Test
    public void xslt1ListsTheTitlesAndAuthorsOfLibrary1() throws Exception
    {
        // Exact output: one "title by author" line per book, in document order.
        assertEquals( "Aristoi by Walter Jon Williams\nEnder's Game by Orson Scott Card\nNeuromancer by William Gibson\n", Output.of( XSLT1.class ) );
    }
}
