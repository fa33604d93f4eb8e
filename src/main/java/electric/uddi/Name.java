package electric.uddi;

/**
 * A name, in a language if given.
 */
public class Name extends UDDIElement
{
    public Name( String value )
    {
        this( value, null );
    }

    public Name( String value, String lang )
    {
        // xml:lang is set only when lang is not null.
        super( "name", value );
        set( "xml:lang", lang );
    }
}
