package electric.xml;

import java.util.Vector;

/**
 * A list of elements, such as an XPath selects.
 */
public class Elements extends Nodes
{
    public Elements( Vector elements )
    {
        super( elements );
    }

    /**
     * The list must hold only elements, or this throws ClassCastException.
     */
    public Element next()
    {
        return (Element) super.next();
    }
}
