/*
 * Runs each persistence example and checks both what it prints and the files it leaves in the
 * working directory. The three constants are the printed forms of the chemicals the examples
 * store. Persistence2 runs while a second thread edits its folder, so the two must agree on
 * timing.
 */
package examples.persistence;

import static org.junit.Assert.*;

import electric.util.dictionary.persistent.PersistentDictionary;
import examples.Output;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import org.junit.Test;

/**
 * Each persistence example reads back what it stored in its folder of the working directory.
 */
public class PersistenceExamplesTest
{
    static final String GOLD = "Chemical( name=Gold, symbol=AU )";
    static final String CALCIUM = "Chemical( name=Calcium, symbol=CA )";
    static final String IRON = "Chemical( name=Iron, symbol=FE )";

    @Test
    public void persistence1ReopensTheDictionaryWithoutIron() throws Exception
    {
        String out = Output.of( Persistence1.class );
        // After reopening, FE reads null and the iteration counts two elements, so Iron is not in
        // the reopened dictionary.
        assertTrue( out.contains( "AU => " + GOLD + "\nCA => " + CALCIUM + "\nFE => null\n\niterate through 2 elements:" ) );
        assertTrue( out.contains( "object = " + GOLD ) && out.contains( "object = " + CALCIUM ) );
    }

    @Test
    public void persistence2SeesTheFilesEditedWhileItSleeps() throws Exception
    {
        // Deletes any sync dictionary left over from an earlier run, so the wait below can only be
        // ended by files this run writes.
        new PersistentDictionary( "sync", true ).delete();
        FutureTask edit = new FutureTask( () ->
        {
            File calcium = new File( "sync/CA.xml" );
            // Polls every 100 ms until Persistence2 has stored Calcium.
            while( !calcium.exists() )
                Thread.sleep( 100 );
            Thread.sleep( 2000 ); // main sleeps by now
            // FE.xml is written as a copy of CA.xml with the name and symbol replaced, so Iron
            // appears without the example storing it. Then AU.xml is deleted, and the task returns
            // whether that delete succeeded.
            Files.writeString( new File( "sync/FE.xml" ).toPath(), Files.readString( calcium.toPath() ).replace( "Calcium", "Iron" ).replace( ">CA<", ">FE<" ) );
            return new File( "sync/AU.xml" ).delete();
        } );
        new Thread( edit ).start();
        // Only the text after the first "during this time" is checked, which is what the example
        // prints after the edits.
        String out = Output.of( Persistence2.class ).split( "during this time" )[ 1 ];
        // get waits for the editing thread and rethrows any failure; TRUE means AU.xml really was
        // deleted.
        assertEquals( Boolean.TRUE, edit.get() );
        assertTrue( out.contains( "AU => null\nCA => " + CALCIUM + "\n\niterate through 2 elements:" ) );
        assertTrue( out.contains( "FE => " + IRON ) );
    }

    @Test
    public void persistence3RollsBackThenCommitsAndDeletes() throws Exception
    {
        // The split gives the text before the first "new contents are" and one piece after each
        // occurrence, so out[2] needs two occurrences.
        String[] out = Output.of( Persistence3.class ).split( "new contents are\n" );
        String seeded = "CA => " + CALCIUM + "\nFE => " + IRON + "\nAU => null\n";
        String changed = "CA => null\nFE => Chemical( name=Modified Iron, symbol=FE )\nAU => " + GOLD + "\n";
        assertTrue( out[ 0 ].startsWith( "original contents are\n" + seeded ) );
        // The changed contents are printed before the rollback.
        assertTrue( out[ 0 ].contains( changed + "rollback" ) );
        // After the rollback the seeded contents are back, and the last piece is exactly the
        // changed contents, so the second change was committed.
        assertTrue( out[ 1 ].startsWith( seeded ) );
        assertEquals( changed, out[ 2 ] );
        // The stuff folder must be gone when the example ends.
        assertFalse( new File( "stuff" ).exists() );
    }

    @Test
    public void persistence4ReadsPathsAndRemovesASubtree() throws Exception
    {
        String out = Output.of( Persistence4.class );
        // Paths reach into nested dictionaries, here chemicals/AU and kitties/three.
        assertEquals( "chemicals/AU => " + GOLD + "\nkitties/three => jenny\n", out );
        // Removing the chemicals subtree deletes its folder but leaves the files under kitties.
        assertFalse( new File( "info/chemicals" ).exists() );
        assertTrue( new File( "info/kitties/one.xml" ).exists() );
    }

    @Test
    public void persistence5TimesAThousandWritesAndReads() throws Exception
    {
        String out = Output.of( Persistence5.class );
        // Four timing lines are printed, and the benchmark folder ends with 1000 entries.
        assertEquals( 4, out.split( " time = " ).length - 1 );
        assertEquals( 1000, new File( "benchmark" ).list().length );
    }
}
