package examples.persistence;

import electric.directory.DirectoryException;
import electric.directory.persistent.PersistentDirectory;

/**
 * Stores objects under slash-separated paths in a persistent directory, then reopens it by name to
 * read and remove them.
 */
public class Persistence4
{
  public static void main( String[] args )
    throws Exception
  {
    // write must run first, because read opens the same "info" directory.
    write();
    read();
  }
  
  // write objects to a persistent directory
  static void write()
    throws DirectoryException
  {
    // create persistent directory
    PersistentDirectory directory = new PersistentDirectory( "info", true );

    // store chemicals and kitties in the directory
    directory.put( "chemicals/AU", new Chemical( "Gold", "AU" ) );
    directory.put( "chemicals/CA", new Chemical( "Calcium", "CA" ) );
    directory.put( "kitties/one", "beauty" );
    directory.put( "kitties/two", "agatha" );
    directory.put( "kitties/three", "jenny" );
  }

  // read objects from a persistent directory
  static void read()
    throws DirectoryException
  {
    // open the persistent directory
    PersistentDirectory directory = new PersistentDirectory( "info" );
    
    System.out.println( "chemicals/AU => " + directory.get( "chemicals/AU" ) );
    System.out.println( "kitties/three => " + directory.get( "kitties/three" ) );
    
    directory.remove( "chemicals" );
  }

}
