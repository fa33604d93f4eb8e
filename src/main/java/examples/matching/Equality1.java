/*
 * Builds a reference cat document and five variants, printing each one and the result of
 * Compare.equals against the reference. Each variant changes one thing: cat2 pads the text with
 * spaces, cat3 drops age, cat4 adds color, cat5 swaps the order of name and age, and cat6 repeats
 * name.
 */
package examples.matching;

import electric.xml.Document;
import electric.xml.matching.Compare;

public class Equality1
{
  public static void main( String[] args )
    throws Exception
  {
    // cat 1
    String cat1XML = "<cat><name>agatha</name><age>7</age></cat>";
    // cat1 is the left operand of every comparison below.
    Document cat1 = new Document( cat1XML );
    System.out.println( "cat1 =\n" + cat1 + "\n" );

    // cat 2
    String cat2XML = "<cat><name> agatha </name><age> 7 </age></cat>";
    Document cat2 = new Document( cat2XML );
    System.out.println( "cat2 =\n" + cat2 + "\n" );

    // cat1 equals cat 2
    System.out.println( "cat1 equals cat2 = " + Compare.equals( cat1, cat2 ) + "\n" );

    // cat 3
    String cat3XML = "<cat><name>agatha</name></cat>";
    Document cat3 = new Document( cat3XML );
    System.out.println( "cat3 =\n" + cat3 + "\n" );

    // cat1 equals cat 3
    System.out.println( "cat1 equals cat3 = " + Compare.equals( cat1, cat3 ) + "\n" );

    // cat 4
    String cat4XML = "<cat><name>agatha</name><age>7</age><color>tabby</color></cat>";
    Document cat4 = new Document( cat4XML );
    System.out.println( "cat4 =\n" + cat4 + "\n" );

    // cat1 equals cat 4
    System.out.println( "cat1 equals cat4 = " + Compare.equals( cat1, cat4 ) + "\n" );

    // cat 5
    String cat5XML = "<cat><age>7</age><name>agatha</name></cat>";
    Document cat5 = new Document( cat5XML );
    System.out.println( "cat5 =\n" + cat5 + "\n" );

    // cat1 equals cat 5
    System.out.println( "cat1 equals cat5 = " + Compare.equals( cat1, cat5 ) + "\n" );

    // cat 6
    String cat6XML = "<cat><name>agatha</name><age>7</age><name>agatha</name></cat>";
    // cat6 keeps both of cat1's children in cat1's order and only appends a second name, so it
    // isolates the effect of a duplicated child.
    Document cat6 = new Document( cat6XML );
    System.out.println( "cat6 =\n" + cat6 + "\n" );

    // cat1 equals cat 6
    System.out.println( "cat1 equals cat6 = " + Compare.equals( cat1, cat6 ) );
  }

}
