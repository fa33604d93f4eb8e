package electric.directory;

/**
 * Values kept under slash-separated paths; removing a path removes the paths under it.
 */
public interface Directory
{
    /**
     * Every operation reports a failed open, read or write as DirectoryException.
     */
    public void put( String path, Object value ) throws DirectoryException;

    public Object get( String path ) throws DirectoryException;

    public void remove( String path ) throws DirectoryException;
}
