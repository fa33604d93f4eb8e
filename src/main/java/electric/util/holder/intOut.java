/*
 * Holds an int out parameter, filled from the reply.
 */
package electric.util.holder;

public class intOut implements IOut
{
    public int value;
}
