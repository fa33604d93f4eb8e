/*
 * Evaluates a small path language over the node tree, or hands the work to an installed
 * IXPathFactory. select splits the expression into steps at '/', keeping any '/' inside [...] with
 * its step, and passes the current node set through step once per step. Each step collects
 * candidates, keeps the Elements whose name passes matches, narrows them with filter once per
 * predicate, and merges the survivors without duplicates. Prefix bindings from setNamespace take
 * precedence over declarations found in the document.
 */
package electric.xml;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An XPath expression: steps by name or *, '.', '..', '/' and '//' (also with no node test),
 * and the predicates [n], [@name='value'] and [text()='value'].
 */
public class XPath
{
    /**
     * Static, so one installed engine is shared by every XPath instance.
     */
    static IXPathFactory factory;

    String expression;
    Hashtable namespaces = new Hashtable();

    public XPath( String expression )
    {
        this.expression = expression;
    }

    /**
     * Gives the prefix a namespace in this expression; a prefix with none takes the one it has in the document.
     */
    public void setNamespace( String prefix, String uri )
    {
        namespaces.put( prefix, uri );
    }

    public String toString()
    {
        return expression;
    }

    /**
     * Installs the engine that every XPath selects through from now on; null brings back this one.
     */
    public static void setFactory( IXPathFactory factory )
    {
        XPath.factory = factory;
    }

    /**
     * Returns the elements that the expression selects from the context node, in document order.
     */
    Vector select( Node context )
    {
        if( factory != null )
            return factory.select( expression, namespaces, context );
        Vector nodes = new Vector();
        nodes.addElement( context );
        String path = expression;
        boolean self = false;
        if( path.startsWith( "/" ) )
        {
            // An absolute path starts from the top of the tree, found by climbing parent nodes.
            Node top = context;
            while( top.getParentNode() != null )
                top = (Node) top.getParentNode();
            nodes.setElementAt( top, 0 );
            if( !path.startsWith( "//" ) )
            {
                // A path such as /a from a document tests the document's children; from a detached
                // element, self makes the first step test that element itself. A leading // is
                // left in place so the first step searches descendants.
                self = !(top instanceof Document); // an element with no document is its own root
                path = path.substring( 1 );
            }
        }
        while( path.length() > 0 )
        {
            boolean descendant = path.startsWith( "//" );
            if( descendant )
                path = path.substring( 2 );
            int end = 0;
            // A bracket jumps the scan to its ], so "a[@x='1/2']/b" splits into "a[@x='1/2']" and
            // "b".
            while( end < path.length() && path.charAt( end ) != '/' )
                end = path.charAt( end ) == '[' && path.indexOf( ']', end ) > 0 ? path.indexOf( ']', end ) + 1 : end + 1;
            String step = path.substring( 0, end );
            path = path.substring( end );
            // A single slash is dropped here, but // stays so the next pass marks that step as a
            // descendant search.
            if( path.startsWith( "/" ) && !path.startsWith( "//" ) )
                path = path.substring( 1 );
            nodes = step( nodes, step, descendant, self );
            // self applies to the first step only.
            self = false;
        }
        return nodes;
    }

    Vector step( Vector nodes, String step, boolean descendant, boolean self )
    {
        int bracket = step.indexOf( '[' );
        String test = bracket < 0 ? step : step.substring( 0, bracket );
        Vector result = new Vector();
        for( int i = 0; i < nodes.size(); i++ )
        {
            Node node = (Node) nodes.elementAt( i );
            Vector candidates = new Vector();
            // '.' keeps the node and '..' its parent, where a null parent at the top fails the
            // Element check below and drops out; otherwise self keeps the node and the rest gather
            // children or descendants.
            if( test.equals( "." ) )
                candidates.addElement( node );
            else if( test.equals( ".." ) )
                candidates.addElement( node.getParentNode() );
            else if( self )
                candidates.addElement( node );
            else
                addChildren( candidates, node, descendant );
            Vector matches = new Vector();
            for( int j = 0; j < candidates.size(); j++ )
                if( candidates.elementAt( j ) instanceof Element && matches( (Element) candidates.elementAt( j ), test ) )
                    matches.addElement( candidates.elementAt( j ) );
            // Predicates run on the matches of one context node, so positions count per node:
            // "item[2]" takes the second item of each parent.
            for( int start = bracket; start >= 0; start = step.indexOf( '[', start + 1 ) )
                matches = filter( matches, step.substring( start + 1, step.indexOf( ']', start ) ) );
            // contains drops an element reached twice, as "//a//b" can do through nested a
            // elements.
            for( int j = 0; j < matches.size(); j++ )
                if( !result.contains( matches.elementAt( j ) ) )
                    result.addElement( matches.elementAt( j ) );
        }
        return result;
    }

    void addChildren( Vector candidates, Node node, boolean descendant )
    {
        // Preorder: each child is added before its own descendants and before its next sibling.
        for( org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling() )
        {
            candidates.addElement( child );
            if( descendant )
                addChildren( candidates, (Node) child, true );
        }
    }

    boolean matches( Element element, String test )
    {
        // An empty test, as from "//" with no name, matches any element.
        if( test.length() == 0 || test.equals( "*" ) || test.equals( "." ) || test.equals( ".." ) )
            return true;
        int colon = test.indexOf( ':' );
        // The test's local part must equal the element's; an unprefixed test then matches in any
        // namespace.
        if( !element.getLocalName().equals( test.substring( colon + 1 ) ) )
            return false;
        if( colon < 0 )
            return true;
        String prefix = test.substring( 0, colon );
        // The test's prefix need not be the element's own: "p:x" matches when p's URI, from the
        // bindings or else from scope at the element, equals the element's namespace.
        String uri = namespaces.containsKey( prefix ) ? (String) namespaces.get( prefix ) : element.getNamespace( prefix );
        return uri != null && uri.equals( element.getNamespaceURI() );
    }

    /**
     * Keeps the elements that satisfy the predicate: a 1-based position, @name='value' or text()='value'.
     */
    Vector filter( Vector elements, String predicate )
    {
        Vector result = new Vector();
        if( Character.isDigit( predicate.charAt( 0 ) ) )
        {
            int position = Integer.parseInt( predicate.trim() );
            // Positions are 1-based; a position past the end yields an empty result.
            if( position <= elements.size() )
                result.addElement( elements.elementAt( position - 1 ) );
            return result;
        }
        int equals = predicate.indexOf( '=' );
        String name = (equals < 0 ? predicate : predicate.substring( 0, equals )).trim();
        String value = equals < 0 ? null : predicate.substring( equals + 1 ).trim();
        // The first and last characters are dropped as quotes, so [@id='7'] compares with 7; with
        // no = the predicate only tests that the attribute or text exists.
        if( value != null )
            value = value.substring( 1, value.length() - 1 );
        for( int i = 0; i < elements.size(); i++ )
        {
            Element element = (Element) elements.elementAt( i );
            // The name after @ is looked up as given; text() compares the unescaped, joined text.
            String actual = name.equals( "text()" ) ? element.getTextString() : element.getAttribute( name.substring( 1 ) );
            if( actual != null && (value == null || value.equals( actual )) )
                result.addElement( element );
        }
        return result;
    }
}
