package electric.util.sample;

/**
 * The sample service that an application server hosting the runtime publishes.
 */
public interface ISample
{
    /**
     * Returns the message as the service echoes it.
     */
    public String echoMessage( String message );
}
