/*
 * Holds an int in-out parameter; the value constructor sets what is sent.
 */
package electric.util.holder;

public class intInOut implements IInOut
{
    public int value;

    public intInOut()
    {
    }

    public intInOut( int value )
    {
        this.value = value;
    }
}
