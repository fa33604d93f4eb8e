/*
 * Runs the three matching examples and checks their numbered result lines with assertResults. It
 * also probes Compare.matches directly through satisfies, which puts a text and a constrained
 * bound into one-element documents. The direct checks cover every comparison operator, on numbers
 * and on strings.
 */
package examples.matching;

import static org.junit.Assert.*;

import examples.Output;

import electric.xml.Document;
import electric.xml.matching.Compare;

import org.junit.Test;

/**
 * The matching examples, and the constraint comparisons that a pattern can ask for.
 */
public class MatchingExamplesTest
{
    /**
     * Each entry of results is expected on a line made of what plus first + i. For example, what
     * "cat1 equals cat" with first 2 makes the first line "cat1 equals cat2 = true". The same
     * label serves as the failure message.
     */
    static void assertResults( String out, String what, int first, String... results )
    {
        for( int i = 0; i < results.length; i++ )
            assertTrue( what + (first + i), out.contains( what + (first + i) + " = " + results[ i ] + "\n" ) );
    }

    @Test
    public void equality1EqualsOnlyTheCatsThatDifferInWhitespaceOrOrder() throws Exception
    {
        assertResults( Output.of( Equality1.class ), "cat1 equals cat", 2, "true", "false", "false", "true", "false" );
    }

    @Test
    public void patterns1MatchesEveryPatternButTheOtherName() throws Exception
    {
        assertResults( Output.of( Patterns1.class ), "cat matches pattern", 1, "true", "true", "false", "true", "true" );
    }

    @Test
    public void constraints1MatchesTheAgeAndNameBounds() throws Exception
    {
        assertResults( Output.of( Constraints1.class ), "cat matches pattern", 1, "true", "false", "true" );
    }

    static boolean satisfies( String text, String constraint, String bound ) throws Exception
    {
        // The text goes in a plain a element; the bound goes in an a element whose constraint
        // attribute holds the operator.
        return Compare.matches( new Document( "<a>" + text + "</a>" ), new Document( "<a constraint='" + constraint + "'>" + bound + "</a>" ) );
    }

    @Test
    public void constraintsCompareNumbersAsNumbersElseAsStrings() throws Exception
    {
        // numbers: 10 > 9 and 7 = 7.0, which as strings they are not
        assertTrue( satisfies( "10", ">", "9" ) && satisfies( "9", "<", "10" ) );
        // 7 and 7.0 are the same number, so = and both inclusive bounds hold even though the
        // strings differ.
        assertTrue( satisfies( "7", ">=", "7.0" ) && satisfies( "7.0", "<=", "7" ) && satisfies( "7", "=", "7.0" ) );
        // Each of these must be false, which is why they are combined with || under assertFalse.
        assertFalse( satisfies( "7", "!=", "7.0" ) || satisfies( "7", ">", "7.0" ) || satisfies( "10", "<=", "9" ) );
        // strings, also a number against a word
        assertTrue( satisfies( "agatha", "<", "beauty" ) && satisfies( "beauty", ">", "agatha" ) && satisfies( "7", "<", "a" ) );
        // Equal strings satisfy both inclusive bounds.
        assertTrue( satisfies( "cat", "<=", "cat" ) && satisfies( "cat", ">=", "cat" ) && satisfies( "cat", "!=", "dog" ) );
        // cat sorts before dog, so all three fail.
        assertFalse( satisfies( "cat", "=", "dog" ) || satisfies( "dog", "<=", "cat" ) || satisfies( "cat", ">=", "dog" ) );
    }
}
