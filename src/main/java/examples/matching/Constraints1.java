/*
 * Parses one cat document and three pattern documents from strings, prints each, then prints
 * whether Compare.matches accepts the cat against each pattern. Each pattern puts a constraint
 * attribute on a child element whose text is the bound that the cat's value is tested against, and
 * the cat has name agatha and age 7.
 */
package examples.matching;

import electric.xml.Document;
import electric.xml.matching.Compare;

public class Constraints1
{
  public static void main( String[] args )
    throws Exception
  {
    // cat
    String catXML = "<cat><name>agatha</name><age>7</age></cat>";
    Document cat = new Document( catXML );
    System.out.println( "cat =\n" + cat + "\n" );

    // pattern 1 - cat with age > 4
    String pattern1XML = "<cat><age constraint='>'>4</age></cat>";
    Document pattern1 = new Document( pattern1XML );
    System.out.println( "pattern1 =\n" + pattern1 + "\n" );

    // cat matches pattern1 ???
    System.out.println( "cat matches pattern1 = " + Compare.matches( cat, pattern1 ) );
    System.out.println();

    // pattern 2 - cat with age <= 4
    String pattern2XML = "<cat><age constraint='<='>4</age></cat>";
    Document pattern2 = new Document( pattern2XML );
    System.out.println( "pattern2 =\n" + pattern2 + "\n" );

    // cat matches pattern2 ???
    System.out.println( "cat matches pattern2 = " + Compare.matches( cat, pattern2 ) );
    System.out.println();

    // pattern 3 - cat with name < 'beauty' and an age >= 4
    String pattern3XML = "<cat><name constraint='<'>beauty</name><age constraint='>='>4</age></cat>";
    // Pattern 3 puts two constrained children under one root, so the name bound and the age bound
    // both apply in the same match.
    Document pattern3 = new Document( pattern3XML );
    System.out.println( "pattern3 =\n" + pattern3 + "\n" );

    // cat matches pattern3 ???
    System.out.println( "cat matches pattern3 = " + Compare.matches( cat, pattern3 ) );
    System.out.println();
  }

}
