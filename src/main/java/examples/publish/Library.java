package examples.publish;

/*
*  book library service
*/
public class Library implements ILibrary 
{
	/*
	*  echo book
	*/
    public Book echoBook( Book book )
    {
        // The argument is returned unchanged, so a round trip shows serialization only.
        return book;
    }
}
