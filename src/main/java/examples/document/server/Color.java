/*
 * Server-side copy of the three-color enumeration, each color a shared constant wrapping its
 * string value. fromValue and fromString turn a string back into the matching constant, and equals
 * and hashCode compare by that string, so a separately built instance holding "green" equals green
 * and hashes alike.
 */
package examples.document.server;

import java.io.Serializable;

public class Color
  implements Serializable
{
  // Constructor
  protected Color (String value) {
    _value_ = value;
  }
  public static final String _red = "red";
  public static final Color red = new Color(_red);
  public static final String _green = "green";
  public static final Color green = new Color(_green);
  public static final String _blue = "blue";
  public static final Color blue = new Color(_blue);
  /**
   * An unmatched string such as "Red" throws IllegalArgumentException, since matching is
   * case-sensitive, and null fails at value.equals with a NullPointerException.
   */
  public static Color fromValue(String value) {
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
        throw new IllegalArgumentException("" + value + " is not a valid value");
    }
  }
  /**
   * Returns the same results as fromValue, because toString returns the wrapped value.
   */
  public static Color fromString(String value) {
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
        throw new IllegalArgumentException("" + value + " is not a valid value");
    }
  }
  public String getValue() { return _value_;}
  public String toString() { return _value_;}
  // equals method
  public boolean equals(Object obj) {
    if (!( obj instanceof Color ) ) return false;
    return ((Color)obj).getValue().equals( getValue() );
  }
  // hashCode method
  public int hashCode() {return toString().hashCode();}
  private String _value_;
}
