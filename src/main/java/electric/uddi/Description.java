package electric.uddi;

/**
 * A description, in a language if given.
 */
public class Description extends UDDIElement
{
    public Description( String text )
    {
        this( text, null );
    }

    public Description( String text, String lang )
    {
        // xml:lang is set only when a language is given.
        super( "description", text );
        set( "xml:lang", lang );
    }
}
