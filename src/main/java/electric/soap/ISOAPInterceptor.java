package electric.soap;

import electric.util.Context;

/**
 * Sees each reply of a service before it is written, and may change it.
 */
public interface ISOAPInterceptor
{
    /**
     * May change the reply in place; the reply is written after this returns.
     */
    public void intercept( SOAPMessage message, Context messageContext );
}
