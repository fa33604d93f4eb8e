package electric.util;

import java.util.Hashtable;

/**
 * Named properties that configure a publish or a bind, such as endpoint or style.
 */
public class Context
{
    Hashtable properties = new Hashtable();

    public void setProperty( String name, Object value )
    {
        properties.put( name, value );
    }

    /**
     * Adds a value to the property; several values are kept comma-separated.
     */
    public void addProperty( String name, String value )
    {
        Object old = properties.get( name );
        // Example: adding "a" and then "b" leaves "a,b". A value set earlier with setProperty is
        // joined through its toString.
        properties.put( name, old == null ? value : old + "," + value );
    }

    public Object getProperty( String name )
    {
        return properties.get( name );
    }
}
