import electric.registry.Registry;
import electric.server.http.HTTP;
import electric.util.sample.Sample;

/**
 * Stand-in for the application servers of the hosting examples: starts the runtime where Tomcat,
 * WebLogic, WebSphere and Sun ONE would host it, and publishes the sample service as "sample".
 * Sun ONE's port 80 needs root.
 */
public class AppServers
{
    public static void main( String[] args ) throws Exception
    {
        HTTP.startup( "http://localhost:8080/demo" ); // Tomcat
        HTTP.startup( "http://localhost:7001/demo" ); // WebLogic
        HTTP.startup( "http://localhost:9080/gluedemo/glue" ); // WebSphere
        HTTP.startup( "http://localhost:80/NASApp/gluedemo" ); // Sun ONE
        Registry.publish( "sample", new Sample() );
    }
}
