/*
 * Binds to the echo service's WSDL URL through the Registry and sends one value of each kind: int,
 * string, date, arrays, BigDecimal, Color, wrapper objects, Vector, Hashtable and Employee
 * subtypes. Each argument is printed beside the echoed result. The asString helpers format arrays
 * as brace lists, because an array's own toString shows none of its elements.
 */
package examples.mapping.client;

import electric.registry.Registry;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A client for the MapTest server.
 */
public class MapTestClient {

	public static void main( String[] arguments ) throws Exception {
		// the url to the service (wsdl file)
		String url = "http://localhost:8004/glue/maptest.wsdl";

		// bind to the object
		IMapTest test = (IMapTest)Registry.bind( url, IMapTest.class );

		System.out.println( "echo( 5 ) => " + test.echo( 5 ) );
		
		System.out.println( "echo( \"cat\" ) => " + test.echo( "cat" ) );

		Date today = new Date();
		// Date has no echo overload of its own, so this call goes to echo(Object).
		System.out.println( "echo( " + today + " ) => " + test.echo( today ) );
		
		double[] doubles = new double[]{ 3.14, 2.81 };
		System.out.println( "echo( " + asString( doubles ) + " ) => " + asString( test.echo( doubles ) ) );
		
		float[][] floats = new float[][] { {1, 2}, {3, 4} };
		System.out.println( "echo( " + asString( floats ) + " ) => " + asString( test.echo( floats ) ) );

		// BigDecimal(double) takes the double's exact binary value; 123.0 is exact, so this prints
		// 123.
		BigDecimal decimal = new BigDecimal( 123.0 );
		System.out.println( "echo( " + decimal + " ) => " + test.echo( decimal ) );

		System.out.println( "echo( " + Color.red + " ) => " + test.echo( Color.red ) );
		
		// An Integer picks the echoObject(Integer) overload, while the Float below goes to
		// echoObject(Object).
		System.out.println( "echoObject( 5 ) => " + test.echoObject( new Integer( 5 ) ) );
		
		System.out.println( "echoObject( 4.1 ) => " + test.echoObject( new Float( 4.1f ) ) );
		
		Vector vector = new Vector();
		vector.addElement( "big" );
		vector.addElement( "kitty" );
		System.out.println( "echoVector( " + vector + " ) => " + test.echoVector( vector ) );
		
		Hashtable table = new Hashtable();
		table.put( "AU", "gold" );
		table.put( "FE", "iron" );
		System.out.println( "echoHashtable( " + table + " ) => " + test.echoHashtable( table ) );
		
		Employee employee = new Employee();
		employee.name = "Graham";
		System.out.print( "send: " ); print( employee );		
		employee = test.echoEmployee( employee );
		System.out.print( "receive: ");  print( employee );
		
		Developer developer = new Developer();
		developer.name = "Mark";
		developer.languages = 2;
		System.out.print( "send: " ); print( developer );
		// The Developer is sent as an Employee; the cast on the reply succeeds only if a Developer
		// comes back, otherwise it throws ClassCastException, and the cast also selects the
		// print(Developer) overload.
		employee = test.echoEmployee( developer );
		System.out.print( "receive: "); print( (Developer)employee );
	}
	
	static String asString( double[] array ) {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append( "{" );
		// A comma goes before every element except the first, so {3.14, 2.81} prints as
		// {3.14,2.81}, and an empty array prints as {}.
		for ( int i=0; i<array.length; i++ ) {
			if ( i>0 ) {
				buffer.append( "," );
			}			
			buffer.append( array[ i ] );
		}
		buffer.append( "}" );
		
		return buffer.toString();		
	}

	static String asString( float[][] array ) {
		StringBuffer buffer = new StringBuffer();
		
		buffer.append( "{" );
		for ( int i=0; i<array.length; i++ ) {
			if ( i>0 ) {
				buffer.append( "," );
			}
			
			buffer.append( "{" );
			for ( int j=0; j<array[ i ].length; j++ ) {
				if ( j>0 ) {
					buffer.append( "," );
				}
				
				buffer.append( array[ i ][ j ] );
			}
			buffer.append( "}" );
		}
		buffer.append( "}" );
		
		return buffer.toString();
	}

	static void print( Employee e ) {
		System.out.println( "Employee( " + e.name + " )" );
	}

	static void print( Developer d ) {
		System.out.println( "Developer( " + d.name + ", " + d.languages + " )" );
	}
}
