package electric.xml;

/**
 * A document that could not be parsed or read.
 */
public class ParseException extends Exception
{
    /**
     * Messages from Parser read "expected ... at line n", with lines counted from 1.
     */
    public ParseException( String message )
    {
        super( message );
    }
}
