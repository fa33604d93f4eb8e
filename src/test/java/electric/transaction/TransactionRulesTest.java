/*
 * Tests that a TransactionalDictionary keeps its changes away from the stored files until the
 * transaction commits. seed stores a one-element list and a word under a given name. Each test
 * then opens a separate PersistentDictionary on that name to see what was stored. Rollback undoes
 * changes, including an in-place change to an object read from the dictionary.
 */
package electric.transaction;

import static org.junit.Assert.*;

import electric.util.dictionary.persistent.PersistentDictionary;
import electric.util.dictionary.transactional.TransactionalDictionary;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * What a transaction changes reaches the stored files only when it commits.
 */
public class TransactionRulesTest
{
    static TransactionalDictionary seed( String name )
    {
        TransactionalDictionary dictionary = new TransactionalDictionary( name, true );
        dictionary.put( "list", new Vector( Arrays.asList( "a" ) ) );
        dictionary.put( "word", "kept" );
        return dictionary;
    }

    @Test
    public void rollbackAfterRemoveAndChangeLeavesTheStoredValues()
    {
        TransactionalDictionary dictionary = seed( "rollback" );
        Transaction.begin();
        dictionary.remove( "word" );
        ((Vector) dictionary.get( "list" )).addElement( "b" );
        // The stored copy is read while the transaction is still open, before rollback.
        PersistentDictionary stored = new PersistentDictionary( "rollback" );
        assertEquals( "kept", stored.get( "word" ) );
        assertEquals( Arrays.asList( "a" ), stored.get( "list" ) );
        Transaction.rollback();
        assertEquals( "kept", dictionary.get( "word" ) );
        assertEquals( Arrays.asList( "a" ), dictionary.get( "list" ) );
    }

    @Test
    public void commitStoresAChangedRead()
    {
        TransactionalDictionary dictionary = seed( "commit" );
        Transaction.begin();
        ((Vector) dictionary.get( "list" )).addElement( "b" );
        Transaction.commit();
        assertEquals( Arrays.asList( "a", "b" ), new PersistentDictionary( "commit" ).get( "list" ) );
    }
}
