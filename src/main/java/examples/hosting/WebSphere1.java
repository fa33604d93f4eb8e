/*
 * Binds the sample echo service under the gluedemo path on port 9080 and prints the echoed reply
 * to hi.
 */
package examples.hosting;

import electric.registry.Registry;
import electric.util.sample.ISample;

/**
 * WebSphere example
 */
public class WebSphere1
{
	public static void main( String[] args ) throws Exception
	{
		String uri = "http://localhost:9080/gluedemo/glue/sample.wsdl";
		ISample service = (ISample)Registry.bind( uri, ISample.class );
			
		String echo = service.echoMessage( "hi" );
		System.out.println( "echo = "+echo );	
	}
}
