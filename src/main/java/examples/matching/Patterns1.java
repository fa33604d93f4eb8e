/*
 * Parses a cat document and five pattern documents, printing each one and whether Compare.matches
 * accepts the cat against it, with the cat always passed first and the pattern second. The
 * patterns run from an empty cat root, to one matching child, to one child with a different name
 * value, to the age child alone, to both children in reverse order with spaces around their text.
 */
package examples.matching;

import electric.xml.Document;
import electric.xml.matching.Compare;

public class Patterns1
{
  public static void main( String[] args )
    throws Exception
  {
    // cat
    String catXML = "<cat><name>agatha</name><age>7</age></cat>";
    Document cat = new Document( catXML );
    System.out.println( "cat =\n" + cat + "\n" );

    // pattern 1
    String pattern1XML = "<cat/>";
    Document pattern1 = new Document( pattern1XML );
    System.out.println( "pattern1 =\n" + pattern1 + "\n" );

    // cat matches pattern1 ???
    System.out.println( "cat matches pattern1 = " + Compare.matches( cat, pattern1 ) );
    System.out.println();

    // pattern 2
    String pattern2XML = "<cat><name>agatha</name></cat>";
    Document pattern2 = new Document( pattern2XML );
    System.out.println( "pattern2 =\n" + pattern2 + "\n" );

    // cat matches pattern2 ???
    System.out.println( "cat matches pattern2 = " + Compare.matches( cat, pattern2 ) );
    System.out.println();

    // pattern 3
    String pattern3XML = "<cat><name>beauty</name></cat>";
    // pattern3 has the same structure as pattern2 and differs only in the name text.
    Document pattern3 = new Document( pattern3XML );
    System.out.println( "pattern3 =\n" + pattern3 + "\n" );

    // cat matches pattern3 ???
    System.out.println( "cat matches pattern3 = " + Compare.matches( cat, pattern3 ) );
    System.out.println();

    // pattern 4
    String pattern4XML = "<cat><age>7</age></cat>";
    Document pattern4 = new Document( pattern4XML );
    System.out.println( "pattern4 =\n" + pattern4 + "\n" );

    // cat matches pattern4 ???
    System.out.println( "cat matches pattern4 = " + Compare.matches( cat, pattern4 ) );
    System.out.println();

    // pattern 5
    String pattern5XML = "<cat><age> 7 </age><name> agatha </name></cat>";
    // Pattern 5 differs from the cat in both child order and surrounding whitespace, so it tests
    // both differences at once.
    Document pattern5 = new Document( pattern5XML );
    System.out.println( "pattern5 =\n" + pattern5 + "\n" );

    // cat matches pattern5 ???
    System.out.println( "cat matches pattern5 = " + Compare.matches( cat, pattern5 ) );
    System.out.println();
  }

}
