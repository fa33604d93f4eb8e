/*
 * Adapts a PersistentDictionary to the Directory interface by passing each path and value straight
 * through. A RuntimeException raised while opening, putting or getting is rethrown as a
 * DirectoryException that keeps only its message.
 */
package electric.directory.persistent;

import electric.directory.Directory;
import electric.directory.DirectoryException;
import electric.util.dictionary.persistent.PersistentDictionary;

/**
 * A directory kept in a persistent dictionary, whose slash paths are files in nested folders.
 */
public class PersistentDirectory implements Directory
{
    PersistentDictionary dictionary;

    public PersistentDirectory( String name ) throws DirectoryException
    {
        // Opens an existing directory: the false flag is handed to the dictionary as its create
        // argument.
        this( name, false );
    }

    public PersistentDirectory( String name, boolean create ) throws DirectoryException
    {
        try
        {
            dictionary = new PersistentDictionary( name, create );
        }
        catch( RuntimeException exception )
        {
            // Only the message is carried over; the original exception's type and stack trace are
            // not kept.
            throw new DirectoryException( exception.getMessage() );
        }
    }

    public void put( String path, Object value ) throws DirectoryException
    {
        try
        {
            dictionary.put( path, value );
        }
        catch( RuntimeException exception )
        {
            throw new DirectoryException( exception.getMessage() );
        }
    }

    public Object get( String path ) throws DirectoryException
    {
        try
        {
            return dictionary.get( path );
        }
        catch( RuntimeException exception )
        {
            throw new DirectoryException( exception.getMessage() );
        }
    }

    public void remove( String path ) throws DirectoryException
    {
        dictionary.remove( path );
    }
}
