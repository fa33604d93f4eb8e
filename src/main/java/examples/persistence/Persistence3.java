package examples.persistence;

import electric.transaction.Transaction;
import electric.util.dictionary.transactional.TransactionalDictionary;

/**
 * Shows that changes made inside a transaction are undone by rollback and kept by commit.
 */
public class Persistence3
{
  public static void main( String[] args )
  {
    // create a transactional dictionary 
    TransactionalDictionary dictionary = new TransactionalDictionary( "stuff", true );
    
    // seed the dictionary with chemicals  
    dictionary.put( "CA", new Chemical( "Calcium","CA" ) );
    dictionary.put( "FE", new Chemical( "Iron","FE" ) );    
 
    // retrieve elements outside of any transaction
    System.out.println( "original contents are" );
    System.out.println( "CA => " + dictionary.get( "CA" ) );
    System.out.println( "FE => " + dictionary.get( "FE" ) );
    System.out.println( "AU => " + dictionary.get( "AU" ) );

    // begin a transaction 
    Transaction.begin();

    // perform some work
    System.out.println( "\nbegin transaction, store AU, remove CA, modify FE" );
    dictionary.put( "AU", new Chemical( "Gold","AU" ) );
    dictionary.remove( "CA" );
    ((Chemical)dictionary.get( "FE" )).name = "Modified Iron";

    // retrieve elements inside the transaction
    System.out.println( "CA => " + dictionary.get( "CA" ) );
    System.out.println( "FE => " + dictionary.get( "FE" ) );
    System.out.println( "AU => " + dictionary.get( "AU" ) );
  
    // rollback transaction, restoring dictionary to its original state
    System.out.println( "rollback transaction\n" );
    // After this, CA and FE should show their seeded values and AU should be absent again.
    Transaction.rollback();
       
    
    // retrieve elements outside of any transaction
    System.out.println( "new contents are" );
    System.out.println( "CA => " + dictionary.get( "CA" ) );
    System.out.println( "FE => " + dictionary.get( "FE" ) );
    System.out.println( "AU => " + dictionary.get( "AU" ) );

    // begin a transaction 
    Transaction.begin();

    // perform some work
    System.out.println( "\nbegin transaction, store entry for AU, remove entry for CA" );
    dictionary.put( "AU", new Chemical( "Gold","AU" ) );
    dictionary.remove( "CA" );
    ((Chemical)dictionary.get( "FE" )).name = "Modified Iron";

    // retrieve elements inside the transaction
    System.out.println( "CA => " + dictionary.get( "CA" ) );
    System.out.println( "FE => " + dictionary.get( "FE" ) );
    System.out.println( "AU => " + dictionary.get( "AU" ) );
  
    // commit the transaction
    System.out.println( "commit transaction\n" );
    // After commit, CA is gone, AU is present and FE keeps the modified name.
    Transaction.commit();
       
    
    // retrieve elements outside of any transaction
    System.out.println( "new contents are" );
    System.out.println( "CA => " + dictionary.get( "CA" ) );
    System.out.println( "FE => " + dictionary.get( "FE" ) );
    System.out.println( "AU => " + dictionary.get( "AU" ) );
    
    // delete persistent dictionary 
    dictionary.delete();
  }

}
