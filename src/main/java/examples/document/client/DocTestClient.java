/*
 * Binds to the document-style echo service through its WSDL, calls each echo method once and
 * prints what was sent beside what came back. The array helpers build readable text for array
 * arguments, and the two print overloads show an employee record. The last call passes a Developer
 * where Employee is declared and casts the reply back, so it relies on the service returning the
 * subtype.
 */
package examples.document.client;

import electric.registry.Registry;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class DocTestClient
{
public static void main( String args[] ) throws Exception
{
	//get endpoint
	String url = "http://localhost:8004/glue/doctest.wsdl";

	//bind to service
	IDocTest docTest = (IDocTest)Registry.bind( url, IDocTest.class );

	//echo primitive types
	System.out.println( "echoInt( 5 ) => "+docTest.echoInt( 5 ) );
	System.out.println( "echoString( \"cat\" ) => "+docTest.echoString( "cat" ) );

	//echo date
	Date date = new Date();
	System.out.println( "echo( "+date+" ) => "+docTest.echoDate( date ) );

	//echo double[]
	double array[] = { 3.14, 2.81 };
	System.out.println( "echoDoubleArray( "+asString( array )+" ) => "+asString( docTest.echoDoubleArray( array ) ) );

	//echo float[][]
	float array2[][] = { { 1,2 }, { 3,4 } };
	System.out.println( "echoFloatArray( "+asString( array2 )+" ) => "+asString( docTest.echoFloatArray( array2 ) ) );

	//echo BigDecimal
	BigDecimal decimal = new BigDecimal( 123.0 );
	System.out.println( "echoDecimal( "+decimal+" ) => "+docTest.echoDecimal( decimal ) );

	//echo Color enum
	System.out.println( "echoColor( "+Color.red+" ) => "+docTest.echoColor( Color.red ) );

	//echo java.lang.Object
	System.out.println( "echoObject( 5 ) => "+docTest.echoObject( new Integer( 5 ) ) );
	System.out.println( "echoObject( 4.1 ) => "+docTest.echoObject( new Float( 4.1f ) ) );

	//echo Vector
	Vector vector = new Vector();
	vector.addElement( "big" );
	vector.addElement( "kitty" );
	System.out.println( "echoVector( "+vector+" ) => "+docTest.echoVector( vector ) );

	//echo Hashtable
	Hashtable table = new Hashtable();
	table.put( "AU", "gold" );
	table.put( "FE", "iron" );
	System.out.println( "echoHashtable( "+table+" ) => "+docTest.echoHashtable( table ) );

	//send and receive Employee
	Employee employee = new Employee();
	employee.name = "Graham";
	System.out.print( "send: " );
	print( employee );
	employee = docTest.echoEmployee( employee );
	System.out.print( "receive: " );
	print( employee );

	// send and receive Developer
	Developer developer = new Developer();
	developer.name = "Mark";
	developer.languages = 2;
	System.out.print( "send: " );
	print( developer );
	employee = docTest.echoEmployee( developer );
	System.out.print( "receive: " );
	// The cast selects the Developer overload of print and throws ClassCastException if the reply
	// came back as a plain Employee.
	print( (Developer)employee );
}

/**
 * Joins the values with commas inside braces: {3.14, 2.81} gives "{3.14,2.81}", and an empty array
 * gives "{}".
 */
static String asString( double scalars[] )
{
	StringBuffer buffer = new StringBuffer();
	buffer.append( '{' );

	for (int i=0; i < scalars.length; i++)
	{
		if ( i > 0 ) buffer.append( ',' );
		buffer.append( scalars[ i ] );
	}

	buffer.append( '}' );
	return buffer.toString();
}

/**
 * Nests the same braces per row: {{1,2},{3,4}} gives "{{1.0,2.0},{3.0,4.0}}", since each float is
 * appended with its decimal part.
 */
static String asString( float scalars[][] )
{
	StringBuffer buffer = new StringBuffer();
	buffer.append( '{' );

	for (int i=0; i < scalars.length; i++)
	{
		if ( i > 0 ) buffer.append( ',' );
		buffer.append( '{' );

		for (int j=0; j < scalars[ i ].length; j++)
		{
			if ( j > 0 ) buffer.append( ',' );
			buffer.append( scalars[ i ][ j ] );
		}

		buffer.append( '}' );
	}

	buffer.append( '}' );
	return buffer.toString();
}

/**
 * Overloads are chosen by static type, so the call after the first echo uses this one.
 */
static void print( Employee employee )
{
	System.out.println( "Employee( "+employee.name+" )" );
}

static void print( Developer developer )
{
	System.out.println( "Developer( "+developer.name+", "+developer.languages+" )" );
}

}
