package electric.registry;

/**
 * A publish or bind that failed.
 */
public class RegistryException extends Exception
{
    public RegistryException( String message )
    {
        super( message );
    }
}
