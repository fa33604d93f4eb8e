package electric.util.sample;

/**
 * The sample service: echoes each message.
 */
public class Sample implements ISample
{
    public String echoMessage( String message )
    {
        // Returns the very same reference, including null.
        return message;
    }
}
