package examples.interceptors;

import electric.registry.Registry;
import electric.server.http.HTTP;
import electric.util.Context;

import examples.exceptions.Thrower;

public class Interceptors1
{
	public static void main( String[] args ) throws Exception
	{
		// start the http server
		HTTP.startup( "http://localhost:8004/glue" );

		// the interceptor sees each reply of the service before it is sent
		Context context = new Context();
		// Without this property the caller gets the original ThrowerException, as the plainthrower
		// test shows.
		context.setProperty( "interceptor", new ExceptionInterceptor() );

		// publish the thrower service
		Registry.publish( "thrower", new Thrower(), context );
	}
}
