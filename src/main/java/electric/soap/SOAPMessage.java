package electric.soap;

import electric.xml.Document;
import electric.xml.Element;
import electric.xml.io.ObjectWriter;

import java.util.Hashtable;

/**
 * A SOAP 1.1 message: an envelope with an optional header and a body, and its MIME headers.
 */
public class SOAPMessage
{
    /**
     * Namespace of the SOAP 1.1 envelope, bound to the soap prefix.
     */
    public static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";

    Document document;
    Hashtable mimeHeaders = new Hashtable();
    /**
     * Set by setException, or built once from the body by getSOAPException.
     */
    SOAPException exception;

    public SOAPMessage()
    {
        document = new Document();
        Element envelope = document.setRoot( "soap:Envelope" );
        envelope.setNamespace( "soap", ENVELOPE );
        ObjectWriter.declareNamespaces( envelope );
    }

    /**
     * Wraps the parsed document as it is; it is not checked to be an envelope.
     */
    public SOAPMessage( Document document )
    {
        this.document = document;
    }

    public Document getDocument()
    {
        return document;
    }

    public Element getEnvelope()
    {
        return document.getRoot();
    }

    public Element getHeader()
    {
        return getEnvelope().getElement( "Header" );
    }

    public Element getBody()
    {
        return getEnvelope().getElement( "Body" );
    }

    /**
     * Returns the body, added when the message has none.
     */
    public Element addBody()
    {
        return getBody() != null ? getBody() : getEnvelope().addElement( "soap:Body" );
    }

    public void addMIMEHeader( String name, String value )
    {
        // A name given again replaces its value; Hashtable rejects a null name or value.
        mimeHeaders.put( name, value );
    }

    public Hashtable getMIMEHeaders()
    {
        return mimeHeaders;
    }

    public boolean isException()
    {
        return getBody() != null && getBody().getElement( "Fault" ) != null;
    }

    /**
     * Returns the fault of the message, or null.
     */
    public SOAPException getSOAPException()
    {
        // Parsed once and cached, so later changes to the Fault element in the body are not seen
        // here.
        if( exception == null && isException() )
            exception = new SOAPException( getBody().getElement( "Fault" ) );
        return exception;
    }

    /**
     * Returns the exception behind the fault of the message, or null.
     */
    public Throwable getException()
    {
        return getSOAPException() == null ? null : getSOAPException().getException();
    }

    /**
     * Makes the body hold this fault alone.
     */
    public void setException( SOAPException exception )
    {
        this.exception = exception;
        // Removes everything in the body first, so any earlier content is lost.
        addBody().removeChildren();
        exception.writeFault( getBody() );
    }

    public String toString()
    {
        return document.toString();
    }
}
