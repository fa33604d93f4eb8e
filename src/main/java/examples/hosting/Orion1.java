/*
 * Entry point whose main method contains no statements.
 */
package examples.hosting;

public class Orion1
{
	public static void main( String[] args ) throws Exception
	{
	}
}
