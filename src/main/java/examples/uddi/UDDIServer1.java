package examples.uddi;

import electric.server.http.HTTP;
import electric.uddi.server.UDDIServer;

public class UDDIServer1
 {
 public static void main( String[] args ) throws Exception
   {   
    // delete flag for the server, true unless the first argument says otherwise
    boolean delete = args.length == 0 || args[ 0 ].equals( "true" );
     
    // configure and start http server   
    HTTP.startup( "http://localhost:8004/glue/inquiry", "/uddiinquiry" );
    // The inquiry and publication services are served on separate ports, 8004 and 8005, matching
    // the default URLs used by the client examples.
    HTTP.startup( "http://localhost:8005/glue/publication", "/uddipublication" );

    // start up uddi services
    UDDIServer uddi = new UDDIServer( "uddiinquiry/uddi", "uddipublication/uddi", "uddipublication/admin", "/uddi", delete );
    // The operator name set here identifies this registry instance.
    uddi.setOperator( "uddi.example" );
    }
 }
