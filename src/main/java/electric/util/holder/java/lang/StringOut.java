/*
 * Holds a String out parameter, filled from the reply.
 */
package electric.util.holder.java.lang;

import electric.util.holder.IOut;

public class StringOut implements IOut
{
    public String value;
}
