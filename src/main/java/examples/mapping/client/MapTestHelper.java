/*
 * Binds IMapTest through the Registry, either to a WSDL URL the caller gives or to the default
 * localhost service URL.
 */
package examples.mapping.client;

import electric.registry.Registry;
import electric.registry.RegistryException;

public class MapTestHelper {

	public static IMapTest bind() throws RegistryException {
		String url = "http://localhost:8004/glue/maptest.wsdl";
		return bind( url );
	}
	
	public static IMapTest bind( String url ) throws RegistryException {
		return (IMapTest)Registry.bind( url, IMapTest.class );
	}
}
