package electric.xml.matching;

import electric.xml.Children;
import electric.xml.Document;
import electric.xml.Element;

import java.util.Vector;

/**
 * Compares documents by content: text trimmed, child elements in any order.
 */
public class Compare
{
    /**
     * True when each document matches the other.
     */
    public static boolean equals( Document document1, Document document2 )
    {
        // Both directions are needed, since matches alone lets the document hold extra children.
        return matches( document1, document2 ) && matches( document2, document1 );
    }

    /**
     * True when the document holds everything that the pattern lists; it may hold more.
     */
    public static boolean matches( Document document, Document pattern )
    {
        return matches( document.getRoot(), pattern.getRoot() );
    }

    /**
     * Same name, text (or the constraint on it), and each pattern child matching a different child element.
     */
    static boolean matches( Element element, Element pattern )
    {
        if( !element.getName().equals( pattern.getName() ) )
            return false;
        String constraint = pattern.getAttribute( "constraint" );
        String text = text( element );
        String patternText = text( pattern );
        // Without a constraint, an empty pattern text matches any text; with one, the text is
        // compared even when empty.
        if( constraint == null ? patternText.length() > 0 && !text.equals( patternText ) : !satisfies( text, constraint, patternText ) )
            return false;
        // Children may appear in any order, but each pattern child needs its own element.
        return matchChildren( childElements( element ), childElements( pattern ), 0 );
    }

    /**
     * Compares the text with the pattern's by the constraint, as numbers when both are numbers, else as strings.
     */
    static boolean satisfies( String text, String constraint, String patternText )
    {
        int comparison;
        try
        {
            // Compared as numbers when both parse, so 10 > 9 holds, while as strings "10" sorts
            // before "9".
            comparison = Double.compare( Double.parseDouble( text ), Double.parseDouble( patternText ) );
        }
        catch( NumberFormatException exception )
        {
            comparison = text.compareTo( patternText );
        }
        switch( constraint )
        {
            case "<": return comparison < 0;
            case "<=": return comparison <= 0;
            case ">": return comparison > 0;
            case ">=": return comparison >= 0;
            case "=": return comparison == 0;
            case "!=": return comparison != 0;
            // An unknown constraint throws instead of counting as a mismatch.
            default: throw new IllegalArgumentException( "unknown constraint " + constraint );
        }
    }

    /**
     * Matches the pattern children from the index on, each with an element that no earlier one took.
     */
    static boolean matchChildren( Vector elements, Vector patterns, int index )
    {
        // Every pattern child has been placed.
        if( index == patterns.size() )
            return true;
        for( int i = 0; i < elements.size(); i++ )
        {
            Element element = (Element) elements.elementAt( i );
            if( element != null && matches( element, (Element) patterns.elementAt( index ) ) )
            {
                // Marks the element as taken while later patterns are tried and restores it
                // afterwards, so a failed branch leaves the vector unchanged for the next
                // candidate.
                elements.setElementAt( null, i );
                boolean rest = matchChildren( elements, patterns, index + 1 );
                elements.setElementAt( element, i );
                if( rest )
                    return true;
            }
        }
        return false;
    }

    static Vector childElements( Element element )
    {
        Vector elements = new Vector();
        for( Children children = element.getChildren(); children.hasMoreElements(); )
        {
            Object child = children.next();
            if( child instanceof Element )
                elements.addElement( child );
        }
        return elements;
    }

    static String text( Element element )
    {
        String text = element.getTextString();
        return text == null ? "" : text.trim();
    }
}
