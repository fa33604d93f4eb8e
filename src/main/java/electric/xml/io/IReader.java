package electric.xml.io;

import java.io.IOException;

/**
 * Reads named values from the child elements of an element.
 */
public interface IReader
{
    /**
     * Each name selects a child element of the element being read.
     */
    public Object readObject( String name ) throws IOException;

    public int readInt( String name ) throws IOException;

    public String readString( String name ) throws IOException;

    public double readDouble( String name ) throws IOException;
}
