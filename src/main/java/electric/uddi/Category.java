/*
 * Builds a keyedReference for a categoryBag; keyName, keyValue and tModelKey become attributes
 * only when non-null.
 */
package electric.uddi;

/**
 * A category (keyedReference).
 */
public class Category extends UDDIElement
{
    public Category( String keyName, String keyValue )
    {
        super( "keyedReference", null );
        set( "keyName", keyName );
        set( "keyValue", keyValue );
    }

    public void setTModelKey( String tModelKey )
    {
        set( "tModelKey", tModelKey );
    }
}
