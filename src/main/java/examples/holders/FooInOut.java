/*
 * In-out holder that carries a Foo into a remote call and back out.
 */
package examples.holders;

import electric.util.holder.IInOut;

public class FooInOut implements IInOut
{
	public Foo value;

	public FooInOut()
	{}

	public FooInOut( Foo value )
	{
		this.value = value;
	}
}
