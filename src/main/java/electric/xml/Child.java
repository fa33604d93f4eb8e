package electric.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * A node that has a place among its parent's children.
 */
public abstract class Child extends Node
{
    Parent parent;
    Child previous;
    Child next;

    public Child getNextSiblingChild()
    {
        return next;
    }

    /**
     * Puts the child right after this one, taking it from where it was.
     */
    public void setNextSiblingChild( Child child )
    {
        // Removing the child first lets it come from anywhere, including this same parent. This
        // child must itself have a parent.
        child.remove();
        child.parent = parent;
        child.previous = this;
        child.next = next;
        if( next == null )
            parent.last = child;
        else
            next.previous = child;
        next = child;
    }

    /**
     * Takes this child out of its parent.
     */
    public void remove()
    {
        // A child with no parent is left as it is.
        if( parent == null )
            return;
        if( previous == null )
            parent.first = next;
        else
            previous.next = next;
        if( next == null )
            parent.last = previous;
        else
            next.previous = previous;
        parent = null;
        // The links are cleared so that the removed child can be placed elsewhere.
        previous = next = null;
    }

    public byte[] getBytes()
    {
        // Always UTF-8, whatever the document declares.
        return toString().getBytes( StandardCharsets.UTF_8 );
    }

    public void write( File file ) throws IOException
    {
        // Written in UTF-8 whatever the declaration says. The writer is closed even when writing
        // fails.
        Writer writer = new OutputStreamWriter( new FileOutputStream( file ), StandardCharsets.UTF_8 );
        try
        {
            write( new NodeWriter( writer ) );
        }
        finally
        {
            writer.close();
        }
    }

    public org.w3c.dom.Node getParentNode() { return parent; }
    public org.w3c.dom.Node getPreviousSibling() { return domSibling( previous, false ); }
    public org.w3c.dom.Node getNextSibling() { return domSibling( next, true ); }

    /**
     * Skips the whitespace text around a document's root, which DOM has no place for.
     */
    static Child domSibling( Child child, boolean forward )
    {
        // Only text directly under a document is skipped; text inside elements is kept.
        while( child instanceof Text && child.parent instanceof Document )
            child = forward ? child.next : child.previous;
        return child;
    }
}
