/*
 * Holds a String in-out parameter; the value constructor sets what is sent.
 */
package electric.util.holder.java.lang;

import electric.util.holder.IInOut;

public class StringInOut implements IInOut
{
    public String value;

    public StringInOut()
    {
    }

    public StringInOut( String value )
    {
        this.value = value;
    }
}
