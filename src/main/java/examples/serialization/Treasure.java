/*
 * Bean with a private constructor, so instances come only from newTreasure, which sets the name
 * and leaves value at 0. Name and value are then read and changed through the getters and setters.
 */
package examples.serialization;

/*
*  java bean made by a factory method
*/
public class Treasure
{
    private String name;
    private long   value;

    private Treasure( String name )
    {
        this.name = name;
    }

    /*
    *  static method for creating treasure
    */
    public static Treasure newTreasure( String name )
    {
        return new Treasure( name );
    }

    public String toString()
    {
        return "Treasure( name=" + name + ", value=" + value + " )";
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public long getValue()
    {
        return value;
    }

    public void setValue( long value )
    {
        this.value = value;
    }
}
