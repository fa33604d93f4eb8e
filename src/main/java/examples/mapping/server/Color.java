/*
 * Server-side counterpart of the client Color enumeration, with the same three constants and the
 * same string values.
 */
package examples.mapping.server;

import java.io.Serializable;

public class Color implements Serializable {

  private String value;

  public static final String _red = "red";

  /**
   * The static constants are the intended instances, but equals compares values, so any other
   * instance with the same string still matches them.
   */
  protected Color( String value ) {
    this.value = value;
  }

   /** the one and only red */
  public static final Color red = new Color( _red );

  public static final String _green = "green";
  /** the one and only green */
  public static final Color green = new Color( _green );

  public static final String _blue = "blue";
  /** the one and only blue */
  public static final Color blue = new Color( _blue );

  /**
   * Matches the exact, case-sensitive string: "Red" throws IllegalArgumentException, and a null
   * argument throws NullPointerException from value.equals.
   */
  public static Color fromValue( String value ) throws IllegalArgumentException {
	  if ( value.equals( _red ) ) {
			return red;
		}
	  if ( value.equals( _green ) ) {
			return green;
		}
	  if ( value.equals( _blue ) ) {
			return blue;
		}
  
	  throw new IllegalArgumentException( value + " is not a valid value" );
  }

  /**
   * Gives the same result as fromValue, because toString returns the wrapped value.
   */
  public static Color fromString( String value ) throws IllegalArgumentException {
	  if ( value.equals( red.toString() ) ) {
			return red;
		}
	  if ( value.equals( green.toString() ) ) {
			return green;
		}
	  if ( value.equals( blue.toString() ) ) {
			return blue;
		}

	  throw new IllegalArgumentException( value + " is not a valid value" );
  }

  public String getValue() {
  	return value;
  }
  
  public String toString() {
	return value;
  }

  public boolean equals( Object obj ) {
    if ( obj instanceof Color ) {
     return ( (Color)obj ).getValue().equals( getValue() );
    } else {
     return false;
    }
  }

  /**
   * Hashes the wrapped string, so colors that are equal also hash equally.
   */
  public int hashCode() {
    return toString().hashCode();
  }
}
