/*
 * Keeps children as a linked chain entered at first and followed through each child's next, with
 * last held for appending. addChild detaches a child from wherever it was before linking it here,
 * and the path lookups build an XPath and wrap what it selects.
 */
package electric.xml;

import java.util.Vector;

/**
 * A node that holds children: a document or an element.
 */
public abstract class Parent extends Child
{
    Child first;
    Child last;

    /**
     * Appends the child, taking it from where it was.
     */
    public Child addChild( Child child )
    {
        // Detaching first means that adding a child already in this parent moves it to the end
        // instead of linking it twice.
        child.remove();
        if( last == null )
        {
            child.parent = this;
            first = last = child;
        }
        else
        {
            // The new link is made through the last child, so the chain grows at its tail.
            last.setNextSiblingChild( child );
        }
        return child;
    }

    public Element addElement()
    {
        return (Element) addChild( new Element() );
    }

    public Element addElement( String name )
    {
        return (Element) addChild( new Element( name ) );
    }

    public Children getChildren()
    {
        Vector children = new Vector();
        for( Child child = first; child != null; child = child.next )
            children.addElement( child );
        return new Children( children );
    }

    public Element getElement( String path )
    {
        return getElement( new XPath( path ) );
    }

    public Element getElement( XPath path )
    {
        Elements elements = getElements( path );
        // The first selected element, or null when the path selects nothing.
        return elements.hasMoreElements() ? elements.next() : null;
    }

    public Elements getElements( String path )
    {
        return getElements( new XPath( path ) );
    }

    public Elements getElements( XPath path )
    {
        return new Elements( path.select( this ) );
    }

    /**
     * Takes all the children out.
     */
    public void removeChildren()
    {
        // Ends only because each remove takes the current first child out of this list.
        while( first != null )
            first.remove();
    }

    public org.w3c.dom.NodeList getChildNodes() { return getChildren(); }
    public org.w3c.dom.Node getFirstChild() { return first; }
    public org.w3c.dom.Node getLastChild() { return last; }
}
