/*
 * Client that binds a remote ITest proxy and calls its three overloads with plain values and
 * holders. It prints each holder's contents before and after the call, so any values written on
 * the service side are visible.
 */
package examples.holders;

import electric.registry.Registry;
import electric.util.holder.intInOut;
import electric.util.holder.intOut;
import electric.util.holder.java.lang.StringInOut;
import electric.util.holder.java.lang.StringOut;

public class Holders2
{
	public static void main( String[] args ) throws Exception
	{
		String uri = "http://localhost:8004/glue/holders.wsdl";
				
		ITest service = (ITest)Registry.bind( uri, ITest.class );
		
		int int1 = 2;
		intOut int2 = new intOut();
		intInOut int3 = new intInOut( 20 );
		
		System.out.println( "int2.value before = "+int2.value );
		System.out.println( "int3.value before = "+int3.value );
		
		// If the service runs Test, int2 becomes 20, int3 becomes 2 and the result is 2.
		int intResult = service.test( int1, int2, int3 );
		System.out.println( "intResult = "+intResult );
		System.out.println( "int2.value after = "+int2.value );
		System.out.println( "int3.value after = "+int3.value );
		
		System.out.println();
		
		String string1 = "London";
		StringInOut string2 = new StringInOut( "Town" );
		StringOut string3 = new StringOut();
		
		System.out.println( "string2.value before = "+string2.value );
		System.out.println( "string3.value before = "+string3.value );
		
		// With Test behind it, string3 receives Town and string2 comes back null.
		service.test( string1, string2, string3 );
		
		System.out.println( "string2.value after = "+string2.value );
		System.out.println( "string3.value after = "+string3.value );
		
		System.out.println();
		
		Foo foo1 = new Foo( 2001 );
		FooInOut foo2 = new FooInOut( new Foo(42) );
		
		System.out.println( "foo2.value before = "+foo2.value );
		
		// With Test, foo2.value is replaced by foo1, so both lines print Foo( 2001 ).
		Foo fooResult = service.test( foo1, foo2 );
		
		System.out.println( "fooResult = "+fooResult );
		System.out.println( "foo2.value after = "+foo2.value );
	}
}
