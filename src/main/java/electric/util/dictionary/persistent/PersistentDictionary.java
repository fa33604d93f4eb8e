package electric.util.dictionary.persistent;

import electric.xml.Document;
import electric.xml.ParseException;
import electric.xml.io.encoded.EncodedReader;
import electric.xml.io.encoded.EncodedWriter;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A dictionary kept in a folder of the working directory: one XML file per key (key.xml, a key
 * with slashes in nested folders) holding the value as the encoded writer writes it, so the files
 * may be edited by hand. Writes go to the file at once; values read are cached, and in sync mode
 * the cache is dropped once the sync cycle has passed, so that the files are read again.
 */
public class PersistentDictionary
{
    /**
     * Shared by every dictionary; the default is one minute.
     */
    static long syncCycle = 60000;
    File folder;
    Hashtable cache = new Hashtable();
    boolean sync;
    long cached;

    public PersistentDictionary( String name )
    {
        this( name, false );
    }

    /**
     * Opens the folder of that name, making it first when create is true.
     */
    public PersistentDictionary( String name, boolean create )
    {
        folder = new File( name );
        if( create )
            folder.mkdirs();
        // Fails when the name is missing or is a plain file.
        if( !folder.isDirectory() )
            throw new IllegalArgumentException( "no persistent dictionary at " + folder.getAbsolutePath() );
    }

    public static void setSyncCycle( long milliseconds )
    {
        syncCycle = milliseconds;
    }

    public void setSync( boolean sync )
    {
        this.sync = sync;
    }

    public void put( String key, Object value )
    {
        File file = getFile( key );
        // Makes the nested folders that a key with slashes needs.
        file.getParentFile().mkdirs();
        try
        {
            EncodedWriter writer = new EncodedWriter( "value" );
            writer.writeObject( "value", value );
            // The file is written before the cache is updated, so a failed write leaves the cache
            // as it was.
            writer.getDocument().write( file );
        }
        catch( IOException exception )
        {
            throw new IllegalStateException( "cannot write " + file + ": " + exception );
        }
        // The cache keeps the caller's object itself, not one read back from the file.
        cache.put( key, value );
    }

    public Object get( String key )
    {
        // Since cached starts at zero, the first get in sync mode always clears the cache.
        if( sync && System.currentTimeMillis() - cached >= syncCycle )
        {
            cache.clear(); // the cycle has passed: read the files again
            cached = System.currentTimeMillis();
        }
        Object value = cache.get( key );
        // A missing key is not cached, so each get for it looks for the file again.
        if( value == null && (value = read( key )) != null )
            cache.put( key, value );
        return value;
    }

    /**
     * Reads the key's file into a new object, or returns null when there is no such file.
     */
    protected Object read( String key )
    {
        File file = getFile( key );
        if( !file.exists() )
            return null;
        try
        {
            return new EncodedReader( new Document( file ) ).readObject( "value" );
        }
        catch( IOException | ParseException exception )
        {
            throw new IllegalStateException( "cannot read " + file + ": " + exception );
        }
    }

    /**
     * Removes the key, and the keys under it (key/...) with their folder.
     */
    public void remove( String key )
    {
        getFile( key ).delete();
        delete( new File( folder, key ) );
        // The whole cache is cleared, because the cached keys under this one are not tracked.
        cache.clear(); // the key and any under it
    }

    public int size()
    {
        // Counts only the files in the folder itself; nested keys are not counted.
        return getKeys().size();
    }

    public Enumeration keys()
    {
        return getKeys().elements();
    }

    public Enumeration elements()
    {
        Vector elements = new Vector();
        for( Enumeration keys = keys(); keys.hasMoreElements(); )
            elements.addElement( get( (String) keys.nextElement() ) );
        return elements.elements();
    }

    /**
     * Deletes the dictionary's folder with all its files.
     */
    public void delete()
    {
        delete( folder );
        cache.clear();
    }

    /**
     * Returns the keys of the files in the folder itself.
     */
    Vector getKeys()
    {
        Vector keys = new Vector();
        String[] names = folder.list();
        // The list is null when the folder cannot be read.
        for( int i = 0; names != null && i < names.length; i++ )
            if( names[ i ].endsWith( ".xml" ) )
                keys.addElement( names[ i ].substring( 0, names[ i ].length() - 4 ) );
        return keys;
    }

    File getFile( String key )
    {
        return new File( folder, key + ".xml" );
    }

    static void delete( File file )
    {
        // listFiles gives null for a plain file, which ends the recursion. Children are deleted
        // first, because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        for( int i = 0; children != null && i < children.length; i++ )
            delete( children[ i ] );
        file.delete();
    }
}
