package electric.directory;

/**
 * A directory that could not be opened, read or written.
 */
public class DirectoryException extends Exception
{
    /**
     * Takes only a message, so no cause or stack trace is attached.
     */
    public DirectoryException( String message )
    {
        super( message );
    }
}
