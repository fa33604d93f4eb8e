/*
 * Client-side view of the echo service, bound as a proxy by Registry.bind; each method sends its
 * argument and returns the service's reply, mirroring the server's DocTest method for method.
 */
package examples.document.client;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public interface IDocTest
{
	

	public int echoInt(int value);

	public String echoString(String value);

	public Date echoDate(Date value);

	public double[] echoDoubleArray(double value[]);

	public float[][] echoFloatArray(float value[][]);

	public BigDecimal echoDecimal(BigDecimal value);

	public Color echoColor(Color value);

	public Object echoObject(Object value);

	public Vector echoVector(Vector value);

	public Hashtable echoHashtable(Hashtable value);

	public Employee echoEmployee(Employee value);

}
