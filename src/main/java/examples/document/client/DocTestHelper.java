/*
 * Binds an IDocTest proxy to the echo service, either at the default WSDL location or at a given
 * one.
 */
package examples.document.client;

import electric.registry.Registry;
import electric.registry.RegistryException;

public class DocTestHelper {

public static IDocTest bind() throws RegistryException {
    return bind( "http://localhost:8004/glue/doctest.wsdl" );
}
public static IDocTest bind(String docTestURL) throws RegistryException {
    //bind to service
	return (IDocTest)Registry.bind( docTestURL, IDocTest.class );
}

}
