package electric.util.dictionary.transactional;

import electric.transaction.ITransactional;
import electric.transaction.Transaction;
import electric.util.dictionary.persistent.PersistentDictionary;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A persistent dictionary whose puts and removes inside a transaction of the thread are kept aside
 * until it commits; reads inside one hand out copies, which the commit stores too.
 */
public class TransactionalDictionary extends PersistentDictionary implements ITransactional
{
    /**
     * Compared by identity, so no stored value can be mistaken for it.
     */
    static final Object REMOVED = new Object();

    public TransactionalDictionary( String name, boolean create )
    {
        super( name, create );
    }

    public void put( String key, Object value )
    {
        // When there are no changes for this thread, the put goes straight to the file.
        Hashtable changes = Transaction.getChanges( this );
        if( changes == null )
            super.put( key, value );
        else
            changes.put( key, value );
    }

    public Object get( String key )
    {
        Hashtable changes = Transaction.getChanges( this );
        if( changes == null )
            return super.get( key );
        Object value = changes.get( key );
        // The file is read rather than the parent's cache, so the transaction works on its own
        // object, and the commit writes it back.
        if( value == null && (value = read( key )) != null )
            changes.put( key, value ); // a copy, read from the stored file
        // A key removed in this transaction reads as null until the commit.
        return value == REMOVED ? null : value;
    }

    public void remove( String key )
    {
        Hashtable changes = Transaction.getChanges( this );
        if( changes == null )
            super.remove( key );
        else
            changes.put( key, REMOVED );
    }

    public void commit( Hashtable changes )
    {
        // Keys are applied in the table's order, which is not defined.
        for( Enumeration keys = changes.keys(); keys.hasMoreElements(); )
        {
            String key = (String) keys.nextElement();
            if( changes.get( key ) == REMOVED )
                super.remove( key );
            else
                super.put( key, changes.get( key ) );
        }
    }
}
