/*
 * Binds the sample echo service under the demo path on port 7001 and prints the echo of hi.
 */
package examples.hosting;

import electric.registry.Registry;
import electric.util.sample.ISample;

/**
 * WebLogic example
 */
public class WebLogic1
{
	public static void main( String[] args ) throws Exception
	{
		String uri = "http://localhost:7001/demo/sample.wsdl";
		ISample service = (ISample)Registry.bind( uri, ISample.class );
		
		String echo = service.echoMessage( "hi" );
		System.out.println( "echo = "+echo );
	}
}
