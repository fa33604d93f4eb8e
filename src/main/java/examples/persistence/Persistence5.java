/*
 * Times 1000 puts into a persistent dictionary named benchmark, then 1000 gets by the same keys,
 * printing the total and average milliseconds for each. write must run before read, because read
 * reopens the dictionary by name and looks up the keys chemical0 through chemical999 that write
 * stored.
 */
package examples.persistence;

import electric.util.dictionary.persistent.PersistentDictionary;

public class Persistence5
{
  public static void main( String[] args )
  {
    write();
    read();
  }
  
  // write objects to a persistent dictionary
  static void write()
  {
    // open persistent dictionary
    PersistentDictionary dictionary = new PersistentDictionary( "benchmark", true );
    
    // write 1000 objects and measure time
    System.out.println( "writing 1000 objects..." );
    long begin = System.currentTimeMillis();
    for( int i=0; i<1000; i++ )
      dictionary.put( "chemical" + i, new Chemical( "Test","TE" ) );
    long end = System.currentTimeMillis();
    long writeTime = end - begin;
    System.out.println( "total write time = " + writeTime + " milliseconds" );
    // Dividing by 1000f keeps the fraction, so a 250 ms total gives 0.25 where integer division
    // would give 0.
    float average = writeTime / 1000f;
    System.out.println( "average write time = " + average + " milliseconds\n" );
  }

  // read objects from a persistent dictionary 
  static void read()
  {
    // open persistent dictionary
    PersistentDictionary dictionary = new PersistentDictionary( "benchmark" );
    
    // read 1000 objects and measure time
    System.out.println( "reading 1000 objects..." );
    long begin = System.currentTimeMillis();
    // The get results are discarded, so only lookup time is measured.
    for( int i=0; i<1000; i++ )
      dictionary.get( "chemical" + i );
    long end = System.currentTimeMillis();
    long readTime = end - begin;
    System.out.println( "total read time = " + readTime + " milliseconds" );
    float average =  readTime / 1000f;
    System.out.println( "average read time = " + average + " milliseconds" );
  }

}
