/*
 * Type-safe enumeration of three colors, each a shared constant wrapping its string value.
 * fromValue and fromString map a string back to that constant and reject anything else, while
 * equals and hashCode compare by the wrapped string, so a separate instance holding "red" matches
 * red.
 */
package examples.document.client;

import java.io.Serializable;

public class Color
  implements Serializable
{
  public static final String _red = "red";

  protected Color(String value){
    _value_ = value;
  }

  public static final Color red = new Color(_red);

  public static final String _green = "green";

  public static final Color green = new Color(_green);

  public static final String _blue = "blue";

  public static final Color blue = new Color(_blue);

  /**
   * An unknown string such as "purple" throws IllegalArgumentException, and null fails at
   * value.equals with a NullPointerException.
   */
  public static Color fromValue(String value){
    if (value.equals("red")) {
        return red;
    }
    if (value.equals("green")) {
        return green;
    }
    if (value.equals("blue")) {
        return blue;
    }
    else {
        throw new IllegalArgumentException( value + " is not a valid value" );
    }
  }

  /**
   * Gives the same results as fromValue, because toString returns the wrapped value.
   */
  public static Color fromString(String value)
  {
    if (value.equals(red.toString())) {
        return red;
    }
    if (value.equals(green.toString())) {
        return green;
    }
    if (value.equals(blue.toString())) {
        return blue;
    }
    else {
        throw new IllegalArgumentException( value + " is not a valid value" );
    }
  }

  public String getValue() { return _value_;}

  public String toString() { return _value_;}

  public boolean equals(Object obj) {
    if (!( obj instanceof Color ) ) return false;
    return ((Color)obj).getValue().equals( getValue() );
  }

  public int hashCode() {return toString().hashCode();}

  private String _value_;
}
