package examples.publish;

import electric.registry.Registry;

/*
*  invoke service sending a book rather than 2 strings
*/
public class Invoke2
{
    public static void main( String args[] )
        throws Exception
    {
        // locate service
        String url = "http://localhost:8004/glue/library.wsdl";
        
        // This binds to the service published as "library" on port 8004.
        ILibrary library = (ILibrary) Registry.bind( url, ILibrary.class );

        // create book
        Book book = new Book( "web services", 130662569L );
        
        System.out.println( "send: " + book );
        
        // The returned book is a new object built from the response, which can differ from the one
        // sent.
        book = library.echoBook( book );
        
        System.out.println( "receive: " + book );
    }
}
