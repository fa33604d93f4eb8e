/*
 * Out-only holder whose Foo value is filled in by a remote call.
 */
package examples.holders;

import electric.util.holder.IOut;

public class FooOut implements IOut
{
	public Foo value;
}
