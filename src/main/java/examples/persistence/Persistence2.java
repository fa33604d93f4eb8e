package examples.persistence;

import electric.util.dictionary.persistent.PersistentDictionary;

import java.util.Enumeration;

/**
 * Shows immediate sync mode and lets the store's files be edited externally while the program
 * sleeps.
 */
public class Persistence2
{
  public static void main( String[] args )
    throws Exception
  {
    // set sync cycle to 5 seconds
    PersistentDictionary.setSyncCycle( 5000 );
    
    // create persistent dictionary
    PersistentDictionary sync = new PersistentDictionary( "sync", true );
    
    // turn on immediate sync mode
    sync.setSync( true );
       
    // store some chemicals
    sync.put( "AU", new Chemical( "Gold","AU" ) );
    sync.put( "CA", new Chemical( "Calcium","CA" ) );

    // retrieve gold 
    System.out.println( "AU => " + sync.get( "AU" ) );

    // retrieve calcium
    System.out.println( "CA => " + sync.get( "CA" ) );
    
    System.out.println( "\nsleeping for 60 seconds..." );
    System.out.println( "during this time, copy CA to FE and edit, delete AU\n" );
    // 60000 milliseconds is 60 seconds, long enough to add FE and delete AU by hand before the
    // reads below.
    Thread.sleep( 60000 );

    // retrieve gold 
    System.out.println( "AU => " + sync.get( "AU" ) );

    // retrieve calcium
    System.out.println( "CA => " + sync.get( "CA" ) );

    // loop through remaining chemicals
    System.out.println( "\niterate through " + sync.size() + " elements:" );
    // Walks keys rather than fixed names, so entries added during the pause are listed too.
    Enumeration keys = sync.keys();
    while( keys.hasMoreElements() )
    {
      String key = (String) keys.nextElement();
      System.out.println( key + " => " + sync.get( key ) );
    }
    
  }
 
}
