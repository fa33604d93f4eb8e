/*
 * Server implementation of the echo service: every method returns its argument unchanged, with
 * overloads on parameter type matching those declared by the client's IMapTest.
 */
package examples.mapping.server;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

public class MapTest {

	public int echo( int i ) {
		return i;
	}

	public String echo( String s ) {
		return s;
	}
	
	public Object echo( Object o ) {
		return o;
	}
	
	public double[] echo( double[] d ) {
		return d;
	}
	
	public float[][] echo( float[][] f ) {
		return f;
	}
	
	public BigDecimal echo( BigDecimal b ) {
		return b;
	}
	
	public Color echo( Color c ) {
		return c;
	}
	
	public Object echoObject( Object o ) {
		return o;
	}
	
	/**
	 * Chosen over echoObject(Object) for Java callers whose argument has the static type Integer.
	 */
	public Integer echoObject( Integer i ) {
		return i;
	}
	
	public Vector echoVector( Vector v ) {
		return v;
	}
	
	public Hashtable echoHashtable( Hashtable h ) {
		return h;
	}
	
	public Employee echoEmployee( Employee e ) {
		return e;
	}
}
