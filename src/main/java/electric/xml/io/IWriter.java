/*
 * Declares the writing side of a custom Type: each method adds a child element of that name
 * holding the value, and getDocument returns the document being built.
 */
package electric.xml.io;

import electric.xml.Document;

import java.io.IOException;

/**
 * Writes named values as child elements of an element.
 */
public interface IWriter
{
    public void writeObject( String name, Object value ) throws IOException;

    public void writeInt( String name, int value ) throws IOException;

    public void writeString( String name, String value ) throws IOException;

    public void writeDouble( String name, double value ) throws IOException;

    public Document getDocument();
}
