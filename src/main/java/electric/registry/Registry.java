package electric.registry;

import electric.util.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

/**
 * Publishes objects as services under names, and binds to services: by the URL of their WSDL,
 * or by the name of an object published in this JVM.
 */
public class Registry
{
    /**
     * Name to Service for everything published in this JVM; Hashtable synchronizes each put and
     * get.
     */
    static Hashtable services = new Hashtable();

    public static void publish( String name, Object object )
    {
        publish( name, object, null, new Context() );
    }

    public static void publish( String name, Object object, Context context )
    {
        publish( name, object, null, context );
    }

    /**
     * Publishes only the methods of the interfaces.
     */
    public static void publish( String name, Object object, Class[] interfaces )
    {
        publish( name, object, interfaces, new Context() );
    }

    static void publish( String name, Object object, Class[] interfaces, Context context )
    {
        // Replaces any service already under the name; proxies bound earlier keep the service they
        // captured.
        services.put( name, new Service( name, object, interfaces, context ) );
    }

    /**
     * Returns the service published under the name, or null.
     */
    public static Service getService( String name )
    {
        return (Service) services.get( name );
    }

    public static Object bind( String url, Class type ) throws RegistryException
    {
        return bind( url, new Class[]{ type }, new Context() );
    }

    public static Object bind( String url, Class[] types ) throws RegistryException
    {
        return bind( url, types, new Context() );
    }

    public static Object bind( String url, Class type, Context context ) throws RegistryException
    {
        return bind( url, new Class[]{ type }, context );
    }

    /**
     * Returns a proxy that implements the interfaces: a URL starting with http binds to its WSDL,
     * any other name to the object published under it.
     */
    static Object bind( String url, Class[] types, Context context ) throws RegistryException
    {
        InvocationHandler handler;
        // Any name beginning with http, https included, is read as a WSDL URL, so a published name
        // starting so cannot be bound locally.
        if( url.startsWith( "http" ) )
        {
            handler = new SOAPProxy( url, context );
        }
        else
        {
            final Service service = getService( url );
            if( service == null )
                throw new RegistryException( "nothing is published as " + url );
            handler = new InvocationHandler()
            {
                // Cache, per proxy, from the interface method to the object's public method with
                // the same name and parameter types.
                Hashtable methods = new Hashtable();

                public Object invoke( Object proxy, Method method, Object[] arguments ) throws Throwable
                {
                    Method target = (Method) methods.get( method );
                    if( target == null )
                        methods.put( method, target = service.object.getClass().getMethod( method.getName(), method.getParameterTypes() ) );
                    try
                    {
                        return target.invoke( service.object, arguments );
                    }
                    catch( InvocationTargetException exception )
                    {
                        // Rethrows what the published method threw rather than the reflection
                        // wrapper, as a direct call would.
                        throw exception.getCause();
                    }
                }
            };
        }
        // The first type's class loader must see every type; an empty array fails here.
        return Proxy.newProxyInstance( types[ 0 ].getClassLoader(), types, handler );
    }
}
