/*
 * Serves UDDI version 2 inquiry and publication SOAP calls from one in-memory element tree of
 * registry entries, which is saved whole, as XML text, under the key "registry" of a persistent
 * directory. invoke takes the first element of the request body and hands it to answer, which
 * picks the reply element from the call name and then finds, gets, saves or deletes entries. save,
 * store and delete rewrite the whole tree after a change. Publishers are known only by auth tokens
 * kept in memory, and ownership is checked by check against the authorizedName stamped at save
 * time. invoke is synchronized, so calls made through it do not interleave on the shared tree and
 * token table.
 */
package electric.uddi.server;

import electric.directory.persistent.PersistentDirectory;
import electric.registry.Registry;
import electric.soap.ISOAPHandler;
import electric.soap.SOAPMessage;
import electric.uddi.UDDIElement;
import electric.uddi.UDDIException;
import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Elements;

import java.util.Hashtable;
import java.util.UUID;

/**
 * A UDDI version 2 registry, its entries kept in a persistent directory as one document.
 */
public class UDDIServer implements ISOAPHandler
{
    /**
     * Holds the serialized registry under the key "registry"; it is read once at construction and
     * rewritten after each change.
     */
    PersistentDirectory directory;
    Element registry; // the businessEntity, businessService and tModel entries
    /**
     * Tokens live only in this table, so they do not outlast the server object.
     */
    Hashtable tokens = new Hashtable(); // auth token -> publisher
    /**
     * Stamped on every reply and on each saved business and tModel.
     */
    String operator = "localhost";

    public UDDIServer( String inquiryName, String publicationName, String adminName, String directory, boolean delete ) throws Exception
    {
        // A leading slash is dropped, so "/uddi" and "uddi" name the same directory.
        this.directory = new PersistentDirectory( directory.replaceAll( "^/", "" ), true );
        // With delete set, the stored registry is never read and the server starts from an empty
        // tree.
        Object xml = delete ? null : this.directory.get( "registry" );
        registry = xml == null ? new Element( "registry" ) : new Document( (String) xml ).getRoot();
        // Both names lead to this one handler; answer tells the calls apart by element name alone.
        Registry.publish( inquiryName, this );
        Registry.publish( publicationName, this );
    }

    public void setOperator( String operator )
    {
        this.operator = operator;
    }

    public synchronized SOAPMessage invoke( SOAPMessage request )
    {
        SOAPMessage reply = new SOAPMessage();
        Element answer;
        try
        {
            // "*" takes the body's first element, whatever its name.
            answer = answer( request.getBody().getElement( "*" ) );
            reply.addBody().addChild( answer );
        }
        catch( Exception exception )
        {
            // Any other exception becomes error 10500, E_fatalError, carrying the exception's
            // text.
            UDDIException fault = exception instanceof UDDIException ? (UDDIException) exception : new UDDIException( 10500, "E_fatalError", exception.toString() );
            answer = fault.getDispositionReport();
            reply.setException( fault );
        }
        // These attributes go on the normal answer and on the disposition report alike.
        answer.setAttribute( "generic", "2.0" );
        answer.setAttribute( "operator", operator );
        answer.setNamespace( "", UDDIElement.NAMESPACE );
        return reply;
    }

    Element answer( Element call ) throws Exception
    {
        String name = call.getLocalName();
        if( !name.matches( "(find|save|delete)_(business|service|tModel)|get_((business|service|tModel)Detail|authToken|registeredInfo)" ) )
            throw new UDDIException( 10050, "E_unsupported", name + " is not served here" );
        // The reply name is built from the call name: find_business gives businessList,
        // save_service and delete_service give serviceDetail, get_tModelDetail gives tModelDetail,
        // and get_authToken gives authToken.
        Element answer = new Element( name.replaceAll( "find_(.*)", "$1List" ).replaceAll( "(save|delete)_(.*)", "$2Detail" ).replace( "get_", "" ) );
        // Examples: businessList gives business, and serviceDetail gives service; authToken and
        // registeredInfo pass through unchanged.
        String noun = answer.getName().replaceAll( "List|Detail", "" );
        String type = noun.equals( "business" ) ? "businessEntity" : noun.equals( "service" ) ? "businessService" : noun;
        // String.valueOf turns a null text into "null", which keeps null away from Hashtable.get,
        // since a Hashtable rejects null keys.
        String user = (String) tokens.get( String.valueOf( call.getTextString( "authInfo" ) ) );
        if( name.equals( "get_authToken" ) )
        {
            String token = "authToken:" + UUID.randomUUID();
            // Each call issues a fresh token for the userID attribute; earlier tokens of the same
            // user stay in the table.
            tokens.put( token, call.getAttribute( "userID" ) );
            answer.addElement( "authInfo" ).setText( token );
        }
        else if( user == null && !name.matches( "find_.*|get_.*Detail" ) )
        {
            throw new UDDIException( 10120, "E_authTokenRequired", "no valid authInfo" );
        }
        else if( name.equals( "get_registeredInfo" ) )
        {
            // The null call means no filtering: every business and tModel published by the user is
            // listed.
            addInfos( answer, "businessEntity[@authorizedName='" + user + "']", null );
            addInfos( answer, "tModel[@authorizedName='" + user + "']", null );
        }
        else if( name.startsWith( "find_" ) )
        {
            String businessKey = call.getAttribute( "businessKey" );
            // Example: find_service with businessKey="B1" searches
            // businessService[@businessKey='B1'].
            addInfos( answer, type + (businessKey == null ? "" : "[@businessKey='" + businessKey + "']"), call );
        }
        else if( name.startsWith( "save_" ) )
        {
            // Each entry of the call's type is saved in turn; the reply holds a detail copy of the
            // stored form, with its assigned keys.
            for( Elements saved = call.getElements( type ); saved.hasMoreElements(); )
                answer.addChild( detail( save( saved.next(), user ) ) );
        }
        else
        {
            // The keys come from children named after the noun, such as businessKey or tModelKey.
            for( Elements keys = call.getElements( noun + "Key" ); keys.hasMoreElements(); )
            {
                String key = keys.next().getTextString();
                // An unknown key throws E_invalidKeyPassed and ends the whole call.
                Element entry = get( type, key );
                // The detail is taken before removal, so a business still shows its services.
                answer.addChild( detail( entry ) );
                if( name.startsWith( "delete_" ) )
                {
                    // Ownership is checked before anything is removed; a mismatch ends the call.
                    check( entry, user );
                    entry.remove();
                    // Deleting a business also drops the services that point to it.
                    registry.getElements( "businessService[@businessKey='" + key + "']" ).remove();
                    // The tree is written after each key, so the deletions already done stay
                    // stored if a later key fails.
                    directory.put( "registry", registry.toString() );
                }
            }
            // A delete answers with a success disposition report instead of the details.
            if( name.startsWith( "delete_" ) )
                answer = new UDDIException( 0, "E_success", "" ).getDispositionReport();
        }
        return answer;
    }

    static String keyName( String type )
    {
        // Example: businessEntity gives businessKey, businessService gives serviceKey, and tModel
        // gives tModelKey.
        return (type.equals( "businessEntity" ) ? "business" : type.equals( "businessService" ) ? "service" : type) + "Key";
    }

    static String newKey( String key, String prefix )
    {
        // A null or empty key gets an upper-cased random UUID after the prefix; a non-empty key is
        // kept as it is.
        return key != null && key.length() > 0 ? key : prefix + UUID.randomUUID().toString().toUpperCase();
    }

    static Element copy( Element element ) throws Exception
    {
        // The copy is made by serializing and reparsing, so it shares no nodes with the source
        // tree.
        return new Document( element.toString() ).getRoot();
    }

    Element get( String type, String key ) throws UDDIException
    {
        // Only the first entry of that type with the key is returned.
        Element entry = registry.getElement( type + "[@" + keyName( type ) + "='" + key + "']" );
        if( entry == null )
            throw new UDDIException( 10210, "E_invalidKeyPassed", "no " + type + " has the key " + key );
        return entry;
    }

    /**
     * Keeps a copy of the entry in place of the one of its key (a stand-in seeds with it).
     */
    public void store( Element entry ) throws Exception
    {
        String keyName = keyName( entry.getName() );
        // Any entry of the same type and key is removed first, so each key is held once.
        registry.getElements( entry.getName() + "[@" + keyName + "='" + entry.getAttribute( keyName ) + "']" ).remove();
        // A copy is added, leaving the caller's element outside the tree.
        registry.addChild( copy( entry ) );
        directory.put( "registry", registry.toString() );
    }

    /**
     * Fails unless the user published the entry (for a service, its business).
     */
    void check( Element entry, String user ) throws Exception
    {
        // A service is owned through its business; if that business is gone, get throws
        // E_invalidKeyPassed.
        if( entry.getName().equals( "businessService" ) )
            entry = get( "businessEntity", entry.getAttribute( "businessKey" ) );
        if( !user.equals( entry.getAttribute( "authorizedName" ) ) )
            throw new UDDIException( 10140, "E_userMismatch", user + " did not publish " + entry.getAttribute( keyName( entry.getName() ) ) );
    }

    /**
     * Stores the entry under its key, or a new one; the user must own what it replaces and a
     * service's business.
     */
    Element save( Element entry, String user ) throws Exception
    {
        String type = entry.getName();
        String key = entry.getAttribute( keyName( type ) );
        // A given key must already exist and belong to the user, so a client cannot save under a
        // new key of its own choosing.
        if( key != null && key.length() > 0 )
            check( get( type, key ), user );
        // tModel keys get the "uuid:" prefix; businesses and services get a bare UUID.
        entry.setAttribute( keyName( type ), key = newKey( key, type.equals( "tModel" ) ? "uuid:" : "" ) );
        if( type.equals( "businessService" ) )
        {
            // A service carries no authorizedName of its own, so the user must own the business
            // named by its businessKey.
            check( entry, user );
        }
        else
        {
            entry.setAttribute( "operator", operator );
            entry.setAttribute( "authorizedName", user );
        }
        for( Elements bindings = entry.getElements( "bindingTemplates/bindingTemplate" ); bindings.hasMoreElements(); )
        {
            Element binding = bindings.next();
            // Missing binding keys are generated, and each binding is tied to the key of the
            // service just assigned.
            binding.setAttribute( "bindingKey", newKey( binding.getAttribute( "bindingKey" ), "" ) );
            binding.setAttribute( "serviceKey", key );
        }
        entry.getElements( "businessServices" ).remove(); // saved by save_service
        store( entry );
        return entry;
    }

    /**
     * Returns a copy of the entry as a detail holds it: a business with its services.
     */
    Element detail( Element entry ) throws Exception
    {
        // The entry is copied so that adding the services bag does not touch the stored entry.
        entry = copy( entry );
        if( !entry.getName().equals( "businessEntity" ) )
            return entry;
        Element bag = entry.addElement( "businessServices" );
        for( Elements services = registry.getElements( "businessService[@businessKey='" + entry.getAttribute( "businessKey" ) + "']" ); services.hasMoreElements(); )
            bag.addChild( copy( services.next() ) );
        UDDIElement.order( entry );
        return entry;
    }

    /**
     * Appends the infos of the entries at the path that match the find call, if given.
     */
    void addInfos( Element parent, String path, Element call ) throws Exception
    {
        // Example: "businessService[@businessKey='B1']" is cut to businessService, giving
        // serviceKey and then service.
        String noun = keyName( path.replaceAll( "\\[.*", "" ) ).replace( "Key", "" );
        Element infos = parent.addElement( noun + "Infos" );
        for( Elements found = registry.getElements( path ); found.hasMoreElements(); )
        {
            Element entry = found.next();
            // Only find calls filter; a null call keeps every entry.
            if( call != null && !matches( entry, call ) )
                continue;
            Element info = infos.addElement( noun + "Info" );
            info.setAttribute( noun + "Key", entry.getAttribute( noun + "Key" ) );
            if( noun.equals( "service" ) )
                info.setAttribute( "businessKey", entry.getAttribute( "businessKey" ) );
            for( Elements names = entry.getElements( "name" ); names.hasMoreElements(); )
                info.addChild( copy( names.next() ) );
            if( noun.equals( "business" ) )
                addInfos( info, "businessService[@businessKey='" + entry.getAttribute( "businessKey" ) + "']", null );
        }
    }

    /**
     * Tells whether a name starts with one of the call's (if any), ignoring case, and the entry is
     * bound to each tModel of the call's bag.
     */
    boolean matches( Element entry, Element call )
    {
        // With no names in the call, the result starts true; with names, it starts false and any
        // own name that begins with any given prefix sets it. Example: the name "ac" matches
        // "Acme".
        boolean matches = call.getElement( "name" ) == null;
        for( Elements names = call.getElements( "name" ); names.hasMoreElements(); )
        {
            String prefix = names.next().getTextString().toLowerCase();
            for( Elements own = entry.getElements( "name" ); own.hasMoreElements(); )
                matches |= own.next().getTextString().toLowerCase().startsWith( prefix );
        }
        for( Elements keys = call.getElements( "tModelBag/tModelKey" ); keys.hasMoreElements(); )
            matches &= entry.getElement( ".//tModelInstanceInfo[@tModelKey='" + keys.next().getTextString() + "']" ) != null;
        return matches;
    }
}
