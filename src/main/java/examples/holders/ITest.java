/*
 * Remote contract with three test overloads, each mixing a plain input with holder parameters that
 * the service may write back through.
 */
package examples.holders;

import electric.util.holder.intInOut;
import electric.util.holder.intOut;
import electric.util.holder.java.lang.StringInOut;
import electric.util.holder.java.lang.StringOut;

public interface ITest
{
	public int test( int int1, intOut int2, intInOut int3 );

	public void test( String string1, StringInOut string2, StringOut string3 );
	
	public Foo test( Foo foo1, FooInOut foo2 );
}
