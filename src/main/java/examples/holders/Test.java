/*
 * Server implementation of ITest that logs its inputs, then moves values between the holders and
 * returns the plain input.
 */
package examples.holders;

import electric.util.holder.intInOut;
import electric.util.holder.intOut;
import electric.util.holder.java.lang.StringInOut;
import electric.util.holder.java.lang.StringOut;

public class Test implements ITest
{
	public int test( int int1, intOut int2, intInOut int3 )
	{
		System.out.println( "int1 = "+int1 );
		System.out.println( "int2.value = "+int2.value );
		System.out.println( "int3.value = "+int3.value );

		// The out holder takes the in-out holder's incoming value before the next line overwrites
		// it; swapping the two lines would copy int1 into both.
		int2.value = int3.value;
		int3.value = int1;
		
		return int1;
	}

	public void test( String string1, StringInOut string2, StringOut string3 )
	{
		System.out.println( "string1 = "+string1 );
		System.out.println( "string2.value = "+string2.value );
		System.out.println( "string3.value = "+string3.value );
		
		string3.value = string2.value;
		
		string2.value = null;
	}
	
	public Foo test( Foo foo1, FooInOut foo2 )
	{
		System.out.println( "foo1 = "+foo1 );
		System.out.println( "foo2.value = "+foo2.value );

		foo2.value = foo1;

		return foo1;
	}
}
