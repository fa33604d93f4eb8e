package electric.xml;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Another XPath engine: once installed with XPath.setFactory, every XPath selects through it.
 */
public interface IXPathFactory
{
    /**
     * Returns the elements that the expression, with its prefixes bound to the namespaces, selects from the context node.
     */
    Vector select( String expression, Hashtable namespaces, Node context );
}
