package examples.document.client;

import electric.registry.Registry;
import electric.registry.RegistryException;

public class DocTestHelper {

/**
 * Binds to the default local endpoint that DocTestServer publishes.
 */
public static IDocTest bind() throws RegistryException {
    return bind( "http://localhost:8004/glue/doctest.wsdl" );
}
public static IDocTest bind(String docTestURL_para) throws RegistryException {
    //bind to service
	return (IDocTest)Registry.bind( docTestURL_para, iDocTestClass==null?iDocTestClass=loadClass("examples.document.client.IDocTest"):iDocTestClass );
}

static Class iDocTestClass;

/**
 * A missing IDocTest class surfaces as NoClassDefFoundError instead of a checked exception.
 */
static Class loadClass( String name )
{
	Class aClass = null;
	try {
		aClass = Class.forName( name );
	}
	catch ( ClassNotFoundException exception )
	{
		throw new NoClassDefFoundError( exception.getMessage() );
	}
	return aClass;
}

}
