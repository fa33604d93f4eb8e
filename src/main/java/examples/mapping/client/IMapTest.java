/*
 * Client-side view of the remote echo service bound by MapTestClient and MapTestHelper; each
 * method returns its argument, and Java picks the overload from the argument's compile-time type.
 */
package examples.mapping.client;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

public interface IMapTest {

	public int echo( int i );
	
	public String echo( String s );

	public Object echo( Object object );
	
	public double[] echo( double[] d );

	public float[][] echo( float[][] f );

	public BigDecimal echo( BigDecimal d );	
	
	public Color echo( Color color );
	
	public Integer echoObject( Integer i );
	
	public Object echoObject( Object o );
	
	public Vector echoVector( Vector v );
	
	public Hashtable echoHashtable( Hashtable h );
	
	public Employee echoEmployee( Employee e );
}
