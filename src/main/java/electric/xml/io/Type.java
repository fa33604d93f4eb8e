package electric.xml.io;

import java.io.IOException;

/**
 * A custom type: writes and reads the objects of a class mapped to it with Mappings.mapClass,
 * given the writer or reader of the object's element.
 */
public abstract class Type
{
    /**
     * Writes the object's parts as children of the writer's element, whose xsi:type is already
     * set.
     */
    public abstract void writeObject( IWriter writer, Object object ) throws IOException;

    public abstract Object readObject( IReader reader ) throws IOException;
}
