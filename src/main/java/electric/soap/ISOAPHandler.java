package electric.soap;

/**
 * A published object that answers whole SOAP requests itself.
 */
public interface ISOAPHandler
{
    /**
     * Answers the request with the whole reply message, which may hold a fault.
     */
    public SOAPMessage invoke( SOAPMessage request );
}
