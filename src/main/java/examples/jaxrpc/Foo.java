package examples.jaxrpc;

/**
 * Simple value type held by FooHolder; toString gives "Foo( 42 )" for i = 42.
 */
public class Foo
{
	public int i;


	/**
	 * The no-argument constructor leaves i at 0.
	 */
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
