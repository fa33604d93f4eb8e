/*
 * Tests the electric.xml parser and XPath engine. error parses a string and returns the
 * ParseException message, or null if the text parses, so each assertion pins the exact wording and
 * line. Other tests check two things. References are unescaped on read and markup is escaped again
 * by toString. XPath handles positional and attribute predicates, descendant, parent and absolute
 * paths, and matches prefixes by namespace URI.
 */
package electric.xml;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The parser's error paths and the rules of the XPath engine.
 */
public class DocumentRulesTest
{
    static String error( String xml )
    {
        try
        {
            new Document( xml );
            return null;
        }
        catch( ParseException exception )
        {
            return exception.getMessage();
        }
    }

    @Test
    public void parseErrorsNameWhatWasExpectedAndTheLine()
    {
        assertEquals( "expected </b> at line 2", error( "<a>\n<b>" ) );
        assertEquals( "expected a quoted value for x at line 1", error( "<a x=1/>" ) );
        assertEquals( "expected the end of the document at line 1", error( "<a/><b/>" ) );
        assertEquals( "expected < at line 1", error( "<a/>text" ) );
        assertEquals( "expected a root element at line 1", error( "<!-- none -->" ) );
        assertEquals( "expected --> at line 1", error( "<a><!-- open" ) );
        assertTrue( error( "<a>" ).startsWith( "expected </a>" ) );
    }

    @Test
    public void attributesAndReferencesAreUnescapedAndEscapedBack() throws ParseException
    {
        Document document = new Document( "<!DOCTYPE a [<!ENTITY x 'y'>]><?pi data?><a t='&lt;&amp;&#65;'>&#x41;&gt;</a>" );
        assertEquals( "<&A", document.getRoot().getAttribute( "t" ) );
        assertEquals( "A>", document.getRoot().getTextString() );
        // Serializing drops the DOCTYPE and processing instruction and escapes the attribute's <
        // and & again. The text's character reference is written back as it was read.
        assertEquals( "<a t=\"&lt;&amp;A\">&#x41;&gt;</a>", document.toString() );
    }

    @Test
    public void xpathPredicatesAxesAndAbsolutePaths() throws ParseException
    {
        Document document = new Document( "<r><a n='1'><b>x</b></a><a n='2'><b>y</b><c><b>z</b></c></a></r>" );
        Element root = document.getRoot();
        // Positions count from 1: a[2] is the second a, and a[3] matches nothing and gives null.
        assertEquals( "2", root.getElement( "a[2]" ).getAttribute( "n" ) );
        assertNull( root.getElement( "a[3]" ) );
        assertEquals( "y", root.getElement( new XPath( "a[@n='2']/b" ) ).getTextString() );
        // //b counts b at any depth, including the one inside c, giving 3. a/b counts only direct
        // children of a, giving 2.
        assertEquals( 3, root.getElements( "//b" ).getLength() );
        assertEquals( 2, root.getElements( "a/b" ).getLength() );
        assertEquals( "r", root.getElement( "a/.." ).getName() );
        assertEquals( "z", document.getElement( "/r/a/c/b" ).getTextString() );
        // An absolute path from a nested element still starts at the document root, so /r is found
        // once.
        assertEquals( 1, root.getElement( "a" ).getElements( "/r" ).getLength() );
    }

    @Test
    public void xpathPrefixesMatchNamespacesNotPrefixes() throws ParseException
    {
        Element root = new Document( "<r xmlns:p='urn:one' xmlns:q='urn:two'><p:a/><q:a/><a xmlns='urn:one'/></r>" ).getRoot();
        // Unprefixed a matches in any namespace (3). p:a matches namespace urn:one, which takes in
        // both p:a and the default-namespace a (2).
        assertEquals( 3, root.getElements( "a" ).getLength() );
        assertEquals( 2, root.getElements( "p:a" ).getLength() );
        XPath path = new XPath( "x:a" );
        path.setNamespace( "x", "urn:two" );
        // x is bound to urn:two, so x:a finds the element written q:a.
        assertEquals( "q:a", root.getElement( path ).getName() );
        Element detached = new Element( "e" );
        detached.addElement( "f" ).setText( "1" );
        // For a detached element, /e starts at that element's own top.
        assertEquals( "1", detached.getElement( "/e/f" ).getTextString() );
    }
}
