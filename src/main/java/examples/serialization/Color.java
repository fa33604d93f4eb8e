/*
 * Defines a closed set of three color constants, each wrapping a string value, with two static
 * lookups that map a string back to the shared constant instance. Because toString returns the
 * same stored value, fromValue and fromString accept exactly the same inputs. equals and hashCode
 * both rest on that value, so equal colors hash alike.
 */
package examples.serialization;

import electric.util.IEnumeration;

import java.io.Serializable;

/*
*  enumeration of colors
*/
public class Color 
    implements IEnumeration, Serializable
{
    private String value;
    
    /*
    *  constructor
    */
    protected Color( String value )
    { 
        this.value = value; 
    }
    
    /*
    *  red
    */
    static public final String _red = "red";
    static public final Color  red = new Color( _red );
    
    /*
    *  green
    */
    static public final String _green = "green";
    static public final Color  green = new Color( _green );
    
    /*
    *  blue
    */
    static public final String _blue = "blue";
    static public final Color  blue = new Color( _blue );

    /*
    *  return value for string
    */
    static public Color fromValue( String value )
    {
        // A null argument throws NullPointerException here, since equals is called on it; an
        // unknown string falls through to the IllegalArgumentException below.
        if( value.equals( _red ) ) 
            return red;
        
        if( value.equals( _green ) ) 
            return green;
        
        if( value.equals( _blue ) ) 
            return blue;

        throw new IllegalArgumentException( value + " is not a valid value" );
    }

    /*
    *  return from string
    */
    static public Color fromString( String value )
    {
        if( value.equals( red.toString() ) )
            return red;

        if( value.equals( green.toString() ) )
            return green;

        if( value.equals( blue.toString() ) )
            return blue;

        throw new IllegalArgumentException( value + " is not a valid value" );
    }

    /*
    *  return string value
    */
    public String getValue()
    {
        return value;
    }

    /*
    *  get string value
    */
    public String toString()
    {
        return value;
    }


    /*
    *  check for equals
    */
    public boolean equals( Object object )
    {
        if( !(object instanceof Color) )
            return false;
        
        // Compares by string value rather than identity, so an instance created through a subclass
        // with the value "red" still equals Color.red.
        return ((Color) object).getValue().equals( getValue() );
    }
    
    /*
    *  get hash code
    */
    public int hashCode()
    {
        return toString().hashCode();
    }
}
