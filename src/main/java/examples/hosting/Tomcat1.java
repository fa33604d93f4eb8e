/*
 * Binds the sample echo service under the demo path on port 8080 and prints the echo of hi.
 */
package examples.hosting;

import electric.registry.Registry;
import electric.util.sample.ISample;

/**
 * Tomcat example
 */
public class Tomcat1
{
	public static void main( String[] args ) throws Exception
	{
		String uri = "http://localhost:8080/demo/sample.wsdl";
		ISample service = (ISample)Registry.bind( uri, ISample.class );
		
		String echo = service.echoMessage( "hi" );
		System.out.println( "echo = "+echo );
	}
}
