/*
 * Binds the sample echo service under the NASApp gluedemo path on the default HTTP port and prints
 * the echo of hi.
 */
package examples.hosting;

import electric.registry.Registry;
import electric.util.sample.ISample;

/**
 * SunONE example
 */
public class SunONE1
{
	public static void main( String[] args ) throws Exception
	{
		String uri = "http://localhost/NASApp/gluedemo/sample.wsdl";
		ISample service = (ISample)Registry.bind( uri, ISample.class );
		
		String echo = service.echoMessage( "hi" );
		System.out.println( "echo = "+echo );	
	}
}
