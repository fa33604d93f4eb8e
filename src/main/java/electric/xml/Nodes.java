package electric.xml;

import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.NodeList;

/**
 * An enumeration over a list of nodes.
 */
public class Nodes implements Enumeration, NodeList
{
    Vector nodes;
    /**
     * Cursor of the enumeration; it starts at 0 and only moves forward. item and getLength ignore
     * it.
     */
    int index;

    public Nodes( Vector nodes )
    {
        this.nodes = nodes;
    }

    public boolean hasMoreElements()
    {
        return index < nodes.size();
    }

    public Object nextElement()
    {
        return next();
    }

    public Node next()
    {
        // Past the end this throws ArrayIndexOutOfBoundsException; check hasMoreElements first.
        return (Node) nodes.elementAt( index++ );
    }

    /**
     * Takes every node of the list out of its parent.
     */
    public void remove()
    {
        // Iterates this list, not the tree, so removals do not shift it. Every entry must be a
        // Child, and the list keeps the removed nodes.
        for( int i = 0; i < nodes.size(); i++ )
            ((Child) nodes.elementAt( i )).remove();
    }

    public org.w3c.dom.Node item( int i ) { return i < nodes.size() ? (Node) nodes.elementAt( i ) : null; }
    public int getLength() { return nodes.size(); }
}
