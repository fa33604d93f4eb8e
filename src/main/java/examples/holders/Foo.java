/*
 * Value object holding one public int; toString renders 2001 as Foo( 2001 ).
 */
package examples.holders;

public class Foo
{
	public int i;


	public Foo()
	{}

	public Foo( int i )
	{
		this.i = i;
	}

	public String toString()
	{
		return "Foo( "+i+" )";
	}
}
