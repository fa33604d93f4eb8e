package examples.persistence;

import electric.util.dictionary.persistent.PersistentDictionary;

import java.util.Enumeration;

/**
 * Writes three chemicals to a dictionary, then reopens it by name and reads them back.
 */
public class Persistence1
{
  public static void main( String[] args )
  {
    // Must run before read, which opens the same "storage" dictionary and expects the entries.
    write();
    read();
  }

  // write objects to a persistent dictionary
  static void write()
  {
    // create persistent dictionary
    PersistentDictionary store = new PersistentDictionary( "storage", true );
    
    // store chemicals 
    store.put( "CA", new Chemical( "Calcium","CA" ) );
    store.put( "AU", new Chemical( "Gold","AU" ) );
    store.put( "FE", new Chemical( "Iron","FE" ) );
  }

  // read objects from a persistent dictionary 
  static void read()
  {
    // open the persistent dictionary
    PersistentDictionary store = new PersistentDictionary( "storage" );
    
    
    // retrieve gold 
    Chemical gold = (Chemical) store.get( "AU" );
    System.out.println( "AU => " + gold );

    // retrieve calcium
    Chemical calcium = (Chemical) store.get( "CA" );
    System.out.println( "CA => " + calcium );

    // remove iron
    store.remove( "FE" );
    Chemical iron = (Chemical) store.get( "FE" );
    System.out.println( "FE => " + iron );

    // loop through remaining chemicals
    System.out.println( "\niterate through " + store.size() + " elements:" );
    Enumeration elements = store.elements();
    while( elements.hasMoreElements() )
    {
      Object object = elements.nextElement();
      System.out.println( "  object = " + object );
    }
  }

}
