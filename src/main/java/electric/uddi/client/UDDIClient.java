/*
 * Speaks UDDI version 2 over SOAP. call gives each request element the generic attribute and the
 * UDDI namespace, sends it in a fresh envelope, and returns the first child of the reply body.
 * Inquiries go to the inquiry URL. Publications go through publish, which fetches an auth token
 * from the publication URL with the user and password on first use and keeps it in authInfo for
 * later publications. A fault comes back as UDDIException when it carries a dispositionReport,
 * otherwise as the plain SOAP fault.
 */
package electric.uddi.client;

import electric.soap.SOAPException;
import electric.soap.SOAPMessage;
import electric.soap.http.SOAPHTTPConnection;
import electric.uddi.*;
import electric.xml.Element;

/**
 * A UDDI version 2 client; publications carry the auth token got for the user and password.
 */
public class UDDIClient
{
    String inquiryURL;
    String publicationURL;
    String user;
    String password;
    /**
     * Null until the first successful get_authToken, then sent with every publication for the life
     * of the client.
     */
    String authInfo;

    public UDDIClient( String inquiryURL )
    {
        // Inquiry only; the publication methods need the four-argument constructor.
        this( inquiryURL, null, null, null );
    }

    public UDDIClient( String inquiryURL, String publicationURL, String user, String password )
    {
        this.inquiryURL = inquiryURL;
        this.publicationURL = publicationURL;
        this.user = user;
        this.password = password;
    }

    public TModel getTModel( String tModelKey ) throws SOAPException
    {
        return new TModel( detail( "tModel", tModelKey ) );
    }

    public Service getService( String serviceKey ) throws SOAPException
    {
        return new Service( detail( "service", serviceKey ) );
    }

    public Business getBusiness( String businessKey ) throws SOAPException
    {
        return new Business( detail( "business", businessKey ) );
    }

    public ServiceInfos findServices( FindServices findServices ) throws SOAPException
    {
        // Takes the first child of the list reply, which ServiceInfos scans for serviceInfo
        // elements.
        return new ServiceInfos( call( inquiryURL, findServices.getElement() ).getElement( "*" ) );
    }

    public TModelInfos findTModels( FindTModels findTModels ) throws SOAPException
    {
        return new TModelInfos( call( inquiryURL, findTModels.getElement() ).getElement( "*" ) );
    }

    public BusinessInfos findBusinesses( FindBusinesses findBusinesses ) throws SOAPException
    {
        return new BusinessInfos( call( inquiryURL, findBusinesses.getElement() ).getElement( "*" ) );
    }

    public Business saveBusiness( Business business ) throws SOAPException
    {
        // Wraps only the first child of the reply, so when a reply holds several entities just the
        // first is returned.
        return new Business( publish( "save_business", business.getElement() ).getElement( "*" ) );
    }

    public TModel saveTModel( TModel tModel ) throws SOAPException
    {
        return new TModel( publish( "save_tModel", tModel.getElement() ).getElement( "*" ) );
    }

    public Service saveService( Service service ) throws SOAPException
    {
        return new Service( publish( "save_service", service.getElement() ).getElement( "*" ) );
    }

    public Registered getRegistered() throws SOAPException
    {
        // Wraps the reply's top element itself, whose businessInfos and tModelInfos Registered
        // reads.
        return new Registered( publish( "get_registeredInfo", null ) );
    }

    public void deleteBusiness( String businessKey ) throws SOAPException
    {
        // The reply is not read; a failure still surfaces as an exception from call.
        publish( "delete_business", new Element( "businessKey" ).setText( businessKey ) );
    }

    public void deleteTModel( String tModelKey ) throws SOAPException
    {
        publish( "delete_tModel", new Element( "tModelKey" ).setText( tModelKey ) );
    }

    Element detail( String noun, String key ) throws SOAPException
    {
        Element message = new Element( "get_" + noun + "Detail" );
        message.addElement( noun + "Key" ).setText( key );
        // call returns the reply's top element and its first child is the entity asked for; e.g.
        // noun tModel sends get_tModelDetail holding tModelKey.
        return call( inquiryURL, message ).getElement( "*" );
    }

    Element publish( String name, Element child ) throws SOAPException
    {
        // User and password go only into get_authToken; later messages carry just the token.
        if( authInfo == null )
        {
            Element getAuthToken = new Element( "get_authToken" );
            getAuthToken.setAttribute( "userID", user );
            getAuthToken.setAttribute( "cred", password );
            // A fault here throws before authInfo is set, so the next publication asks for a token
            // again.
            authInfo = call( publicationURL, getAuthToken ).getTextString( "authInfo" );
        }
        Element message = new Element( name );
        // authInfo comes before the payload child in each publication message.
        message.addElement( "authInfo" ).setText( authInfo );
        if( child != null )
            message.addChild( child );
        return call( publicationURL, message );
    }

    Element call( String url, Element message ) throws SOAPException
    {
        // Changes the passed element in place before sending it.
        message.setAttribute( "generic", "2.0" );
        message.setNamespace( "", UDDIElement.NAMESPACE );
        SOAPMessage request = new SOAPMessage();
        request.addBody().addChild( message );
        // Sends SOAPAction as an empty quoted string; invoke copies this header onto the HTTP
        // request.
        request.addMIMEHeader( "SOAPAction", "\"\"" );
        SOAPMessage reply = new SOAPHTTPConnection( url ).invoke( request );
        if( reply.isException() )
        {
            Element fault = reply.getBody().getElement( "Fault" );
            // A Fault with detail/dispositionReport becomes a UDDIException read from that same
            // Fault element; any other fault is the reply's own SOAPException. Transport failures
            // were already thrown by invoke as soap:Client.
            throw fault.getElement( "detail/dispositionReport" ) == null ? reply.getSOAPException() : new UDDIException( fault );
        }
        // The first child of the body is the UDDI reply element that the callers unwrap.
        return reply.getBody().getElement( "*" );
    }
}
