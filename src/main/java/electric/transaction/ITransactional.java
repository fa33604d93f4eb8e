package electric.transaction;

import java.util.Hashtable;

/**
 * A resource that keeps its changes aside inside a transaction, and stores them when it commits.
 */
public interface ITransactional
{
    /**
     * Gets the table of changes it kept during the transaction, to store.
     */
    public void commit( Hashtable changes );
}
