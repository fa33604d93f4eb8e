/*
 * Enumerated color type with three shared instances, red, green and blue, each wrapping its string
 * value; fromValue and fromString map a string back to the matching instance and reject anything
 * else.
 */
package examples.mapping.client;

import java.io.Serializable;

public class Color implements Serializable {

  private String value;
  /**
   * The constructor is protected, so code outside this package and its subclasses gets instances
   * only from the three constants.
   */
  protected Color( String value ) {
    this.value = value;
  }
  public static final String _red = "red";
  public static final Color red = new Color(_red);
  public static final String _green = "green";
  public static final Color green = new Color(_green);
  public static final String _blue = "blue";
  public static final Color blue = new Color(_blue);
  public static Color fromValue( String value )
        throws IllegalArgumentException {
    // The match is case-sensitive and calls equals on the argument, so "Red" throws
    // IllegalArgumentException and null throws NullPointerException.
    if (value.equals(_red)) {
      return red;
    } else if (value.equals(_green)) {
      return green;
    } else if (value.equals(_blue)) {
      return blue;
    } else {
      throw new IllegalArgumentException(value + " is not a valid value");
    }
  }
  public static Color fromString( String value )
        throws IllegalArgumentException {
    if (value.equals(red.toString())) {
      return red;
    } else if (value.equals(green.toString())) {
      return green;
    } else if (value.equals(blue.toString())) {
      return blue;
    } else {
      throw new IllegalArgumentException(value + " is not a valid value");
    }
  }
  public String getValue() { return value; }
  public String toString() { return value; }

  public boolean equals( Object obj ) {
    if ( obj instanceof Color ) {
     // Compares the wrapped strings, so a separately built instance holding "red" equals red;
     // hashCode hashes the same string to stay consistent with this.
     return ( (Color)obj ).getValue().equals( getValue() );
    } else {
     return false;
    }
  }

  public int hashCode() {
    return toString().hashCode();
  }


}
