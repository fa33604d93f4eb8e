package electric.transaction;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The transaction of the current thread: each resource used inside it keeps its changes in a table
 * of its own here; commit hands each resource its table to store, rollback drops them all.
 */
public class Transaction
{
    static ThreadLocal current = new ThreadLocal(); // resource -> its changes

    /**
     * A call while a transaction is open replaces it, and that transaction's changes are dropped
     * uncommitted.
     */
    public static void begin()
    {
        current.set( new Hashtable() );
    }

    /**
     * Returns the resource's changes in the thread's transaction, or null outside a transaction.
     */
    public static Hashtable getChanges( ITransactional resource )
    {
        Hashtable resources = (Hashtable) current.get();
        // The table is made on first use, so the same table comes back for the rest of the
        // transaction.
        if( resources != null && resources.get( resource ) == null )
            resources.put( resource, new Hashtable() );
        return resources == null ? null : (Hashtable) resources.get( resource );
    }

    public static void commit()
    {
        // The transaction ends before any resource commits. A resource that throws leaves the rest
        // uncommitted and no transaction open.
        Hashtable resources = end();
        for( Enumeration keys = resources.keys(); keys.hasMoreElements(); )
        {
            ITransactional resource = (ITransactional) keys.nextElement();
            resource.commit( (Hashtable) resources.get( resource ) );
        }
    }

    public static void rollback()
    {
        end();
    }

    static Hashtable end()
    {
        Hashtable resources = (Hashtable) current.get();
        if( resources == null )
            throw new IllegalStateException( "no transaction in this thread" );
        current.remove();
        return resources;
    }
}
