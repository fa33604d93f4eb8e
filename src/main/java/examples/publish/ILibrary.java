package examples.publish;

/*
*  interface to book library service
*/
public interface ILibrary 
{
    /**
     * This method takes and returns a Book, so that type must be serializable.
     */
    public Book echoBook( Book book );
}
