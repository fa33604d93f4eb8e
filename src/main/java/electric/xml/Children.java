package electric.xml;

import java.util.Vector;

/**
 * The children of a parent, in order.
 */
public class Children extends Nodes
{
    public Children( Vector children )
    {
        super( children );
    }

    public Child next()
    {
        // Each item is cast to Child; an item of another kind throws ClassCastException.
        return (Child) super.next();
    }
}
