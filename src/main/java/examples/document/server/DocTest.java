/*
 * Echo service published by DocTestServer: every method returns its argument unchanged, so a
 * client can check that each type survives encoding both ways. Nothing is altered here, so any
 * difference between sent and received values comes from the round trip.
 */
package examples.document.server;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class DocTest
{

public int echoInt( int value )
{
	return value;
}

public String echoString( String value )
{
	return value;
}

public Date echoDate( Date value )
{
	return value;
}

public double[] echoDoubleArray( double value[] )
{
	return value;
}

public float[][] echoFloatArray( float value[][] )
{
	return value;
}

public BigDecimal echoDecimal( BigDecimal value )
{
	return value;
}

public Color echoColor( Color value )
{
	return value;
}

public Object echoObject( Object value )
{
	return value;
}

public Vector echoVector( Vector value )
{
	return value;
}

public Hashtable echoHashtable( Hashtable value )
{
	return value;
}

public Employee echoEmployee( Employee value )
{
	return value;
}


}
