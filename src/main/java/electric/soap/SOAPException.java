package electric.soap;

import electric.xml.Element;

import java.rmi.RemoteException;

/**
 * A SOAP fault: code, string, actor and detail. With autoRethrow (the default) the fault also
 * names the class of the exception behind it, so that a client whose method declares that class
 * throws an exception of it.
 */
public class SOAPException extends RemoteException
{
    String code;
    String actor;
    Element detail;
    Throwable exception;
    String exceptionClass;
    boolean autoRethrow = true;

    public SOAPException( String code, String message )
    {
        super( message );
        this.code = code;
    }

    /**
     * The fault for an exception thrown by a service.
     */
    public SOAPException( Throwable exception )
    {
        // Falls back to toString() when the exception has no message, so such an exception still
        // gives a faultstring.
        this( "soap:Server", exception.getMessage() == null ? exception.toString() : exception.getMessage() );
        this.exception = exception;
        this.exceptionClass = exception.getClass().getName();
    }

    /**
     * The fault that a message's Fault element holds.
     */
    public SOAPException( Element fault )
    {
        this( fault.getTextString( "faultcode" ), fault.getTextString( "faultstring" ) );
        actor = fault.getTextString( "faultactor" );
        detail = fault.getElement( "detail" );
        // The exception element is removed from the detail once its class is read. getSOAPDetail
        // then returns only the remaining detail, and writeFault adds the element back only under
        // autoRethrow.
        Element type = detail == null ? null : detail.getElement( "exception" );
        if( type != null )
        {
            exceptionClass = type.getAttribute( "class" );
            type.remove();
        }
    }

    public String getSOAPCode()
    {
        return code;
    }

    public String getSOAPActor()
    {
        return actor;
    }

    public Element getSOAPDetail()
    {
        return detail;
    }

    public void setSOAPDetailElement( Element detail )
    {
        this.detail = detail;
    }

    public void setAutoRethrow( boolean autoRethrow )
    {
        this.autoRethrow = autoRethrow;
    }

    /**
     * Returns the exception behind the fault, this one when there is none.
     */
    public Throwable getException()
    {
        return exception == null ? this : exception;
    }

    /**
     * Returns the exception to throw from a method declaring the given exceptions: one of the class
     * that the fault names when the method declares it, else this one.
     */
    public Throwable getThrowable( Class[] declared )
    {
        try
        {
            // A fault that named no class leaves exceptionClass null; Class.forName(null) throws,
            // and the catch then returns this.
            Class type = Class.forName( exceptionClass );
            // Unchecked exceptions may be thrown from any method; others only when a declared
            // class is the same class or a superclass.
            boolean throwable = RuntimeException.class.isAssignableFrom( type );
            for( int i = 0; i < declared.length; i++ )
                throwable |= declared[ i ].isAssignableFrom( type );
            // Needs a public constructor taking one String. A class without one, or one that is
            // not a Throwable, fails into the catch and gives this.
            if( throwable )
                return (Throwable) type.getConstructor( String.class ).newInstance( getMessage() );
        }
        catch( ReflectiveOperationException | RuntimeException exception )
        {
        }
        return this;
    }

    /**
     * Writes the fault into the body.
     */
    public void writeFault( Element body )
    {
        Element fault = body.addElement( "soap:Fault" );
        fault.addElement( "faultcode" ).setText( code );
        // super.getMessage() is used, so an override of getMessage in a subclass does not change
        // the faultstring.
        fault.addElement( "faultstring" ).setText( super.getMessage() );
        if( actor != null )
            fault.addElement( "faultactor" ).setText( actor );
        // The exception element is added to the stored detail element itself, not to a copy. An
        // empty detail is left out, so a plain fault has no detail.
        Element details = detail != null ? detail : new Element( "detail" );
        if( autoRethrow && exceptionClass != null )
            details.addElement( "exception" ).setAttribute( "class", exceptionClass );
        if( details.hasChildNodes() )
            fault.addChild( details );
    }
}
