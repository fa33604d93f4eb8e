/*
 * Evaluates an XPath expression with Jaxen's DOM navigation from the context node, resolving
 * prefixes through the given table, and returns just the selected nodes that are elements.
 */
package electric.xml.jaxen;

import electric.xml.Element;
import electric.xml.IXPathFactory;
import electric.xml.Node;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.jaxen.JaxenException;
import org.jaxen.SimpleNamespaceContext;
import org.jaxen.dom.DOMXPath;

/**
 * Selects with Jaxen, which walks the electric.xml nodes through their DOM side.
 */
public class JaxenXPathFactory implements IXPathFactory
{
    public Vector select( String expression, Hashtable namespaces, Node context )
    {
        try
        {
            DOMXPath path = new DOMXPath( expression );
            path.setNamespaceContext( new SimpleNamespaceContext( namespaces ) );
            List nodes = path.selectNodes( context );
            Vector elements = new Vector();
            // Text, attribute and other non-element results are dropped.
            for( int i = 0; i < nodes.size(); i++ )
                if( nodes.get( i ) instanceof Element )
                    elements.addElement( nodes.get( i ) );
            return elements;
        }
        catch( JaxenException exception )
        {
            // Parse and evaluation errors surface as IllegalArgumentException carrying Jaxen's
            // message.
            throw new IllegalArgumentException( "bad xpath " + expression + ": " + exception.getMessage() );
        }
    }
}
