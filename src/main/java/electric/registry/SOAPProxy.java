/*
 * Acts as the invocation handler behind a proxy bound to a WSDL URL. The constructor fetches the
 * WSDL once and keeps its definitions element, target namespace, endpoint address and binding
 * style. On each call, getOperation picks the binding operation whose name and input part types
 * fit the method, and caches it per Method. invoke then writes the in and in-out arguments under
 * the WSDL's input part names and posts them with a SOAPAction header. It turns a fault into one
 * of the method's declared exceptions, fills out holders from the output parts, and reads the
 * return value.
 */
package electric.registry;

import electric.soap.SOAPMessage;
import electric.soap.http.SOAPHTTPConnection;
import electric.util.Context;
import electric.util.holder.IInOut;
import electric.util.holder.IOut;
import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Elements;
import electric.xml.io.ObjectReader;
import electric.xml.io.ObjectWriter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Calls the operations of a WSDL: for each method of the bound interfaces, the operation of that
 * name (or of that name and a number, for overloads) whose input part types match the parameters.
 */
class SOAPProxy implements InvocationHandler
{
    String address;
    String namespace;
    boolean document;
    Context context;
    Element definitions;
    Hashtable operations = new Hashtable(); // method -> operation element of the binding

    SOAPProxy( String url, Context context ) throws RegistryException
    {
        this.context = context;
        try
        {
            // Only the root definitions element is kept, and every later lookup runs path queries
            // against it.
            definitions = SOAPHTTPConnection.get( url, context ).getRoot();
        }
        catch( Exception exception )
        {
            throw new RegistryException( "cannot read the WSDL at " + url + ": " + exception );
        }
        namespace = definitions.getAttribute( "targetNamespace" );
        Element location = definitions.getElement( "service/port/address" );
        // An endpoint property in the context takes precedence over the soap:address location in
        // the WSDL. If neither is present, address stays null.
        address = (String) context.getProperty( "endpoint" );
        if( address == null && location != null )
            address = location.getAttribute( "location" );
        // Only the first binding's soap:binding is read. Style is document only when that
        // attribute is exactly "document"; any other value, or a missing binding, gives rpc style.
        Element binding = definitions.getElement( "binding/binding" );
        document = binding != null && "document".equals( binding.getAttribute( "style" ) );
    }

    /**
     * Returns the parts of a message: its part elements, or in document style the elements of the
     * sequence of its part's schema element.
     */
    Vector getParts( Element operation, String direction )
    {
        // The portType operation of the same name supplies the message name for this direction,
        // and local strips its prefix so it can be compared with message/@name.
        String message = local( definitions.getElement( "portType/operation[@name='" + operation.getAttribute( "name" ) + "']/" + direction ).getAttribute( "message" ) );
        Vector parts = new Vector();
        for( Elements each = definitions.getElements( "message[@name='" + message + "']/part" ); each.hasMoreElements(); )
        {
            Element part = each.next();
            if( part.getAttribute( "element" ) == null )
                parts.addElement( part );
            else
                for( Elements elements = definitions.getElements( "types/schema/element[@name='" + local( part.getAttribute( "element" ) ) + "']/complexType/sequence/element" ); elements.hasMoreElements(); )
                    parts.addElement( elements.next() );
        }
        return parts;
    }

    static String local( String name )
    {
        // With no colon, indexOf gives -1 and the whole name comes back. For example,
        // tns:addRequest becomes addRequest and xsd:int becomes int.
        return name.substring( name.indexOf( ':' ) + 1 );
    }

    /**
     * Returns the operation for the method: of its name, or its name and a number, with the input
     * part types of its in and in-out parameters.
     */
    Element getOperation( Method method ) throws RegistryException
    {
        // A method seen before starts with found set, so the loop body never runs and the cached
        // operation is stored again unchanged.
        Element found = (Element) operations.get( method );
        Class[] types = method.getParameterTypes();
        for( Elements each = definitions.getElements( "binding/operation" ); found == null && each.hasMoreElements(); )
        {
            Element operation = each.next();
            String name = operation.getAttribute( "name" );
            // The pattern accepts the method name followed by digits. A method add therefore
            // matches add, add1 and add2, the numbered names Service gives to overloads.
            if( !name.matches( method.getName() + "[0-9]*" ) )
                continue;
            Vector parts = getParts( operation, "input" );
            int part = 0;
            boolean matches = true;
            // Pure out holders (IOut but not IInOut) send nothing and are skipped. Every other
            // parameter takes the next input part, and the local XSD type name of its value class
            // must equal the part's type. The throwaway element only gives getTypeName somewhere
            // to declare a prefix.
            for( int i = 0; i < types.length && matches; i++ )
                if( !IOut.class.isAssignableFrom( types[ i ] ) || IInOut.class.isAssignableFrom( types[ i ] ) )
                    matches = part < parts.size() && local( Service.getTypeName( new Element( "type" ), Service.getValueClass( types[ i ] ) ) ).equals( local( ((Element) parts.elementAt( part++ )).getAttribute( "type" ) ) );
            // Requiring every part to be consumed rejects an operation that expects more inputs
            // than the method sends. For example, (int, out holder) fits one int part but not two.
            if( matches && part == parts.size() )
                found = operation;
        }
        if( found == null )
            throw new RegistryException( "no operation for " + method + " at " + address );
        operations.put( method, found );
        return found;
    }

    public Object invoke( Object proxy, Method method, Object[] arguments ) throws Throwable
    {
        // Methods of Object such as toString, equals and hashCode run on this handler and are
        // never sent remotely.
        if( method.getDeclaringClass() == Object.class )
            return method.invoke( this, arguments );
        Element operation = getOperation( method );
        Class[] types = method.getParameterTypes();
        SOAPMessage request = new SOAPMessage();
        // The call element is named after the matched operation in the WSDL's target namespace,
        // such as add1 for an overload numbered 1.
        Element call = request.addBody().addElement( "n:" + operation.getAttribute( "name" ) );
        call.setNamespace( "n", namespace );
        ObjectWriter writer = new ObjectWriter( call, !document );
        Vector inputs = getParts( operation, "input" );
        // part advances only for arguments that are actually sent, which keeps it aligned with the
        // input parts counted in getOperation. For an in-out holder, the holder's value field is
        // sent rather than the holder itself.
        for( int i = 0, part = 0; i < types.length; i++ )
            if( !(arguments[ i ] instanceof IOut) || arguments[ i ] instanceof IInOut )
                writer.writeObject( ((Element) inputs.elementAt( part++ )).getAttribute( "name" ), arguments[ i ] instanceof IOut ? types[ i ].getField( "value" ).get( arguments[ i ] ) : arguments[ i ] );
        Element action = operation.getElement( "operation" );
        // The SOAPAction value is always quoted. It becomes an empty pair of quotes when the
        // binding operation has no soap:operation or no soapAction.
        request.addMIMEHeader( "SOAPAction", "\"" + (action == null || action.getAttribute( "soapAction" ) == null ? "" : action.getAttribute( "soapAction" )) + "\"" );
        SOAPMessage reply = new SOAPHTTPConnection( address, context ).invoke( request );
        if( reply.isException() )
            throw reply.getSOAPException().getThrowable( method.getExceptionTypes() );
        Element response = reply.getBody().getElement( "*" );
        ObjectReader reader = new ObjectReader( response );
        Vector outputs = getParts( operation, "output" );
        // When the method returns a value, the output parts begin with Result, so out holders are
        // read from index 1 on in parameter order. Each holder is filled by setting its value
        // field.
        for( int i = 0, part = method.getReturnType() == void.class ? 0 : 1; i < types.length; i++ )
            if( arguments[ i ] instanceof IOut )
                types[ i ].getField( "value" ).set( arguments[ i ], reader.readObject( ((Element) outputs.elementAt( part++ )).getAttribute( "name" ), Service.getValueClass( types[ i ] ) ) );
        if( method.getReturnType() == void.class )
            return null;
        // The return value is read from the response's first child element, which is the Result
        // part that Service writes before any holders.
        return reader.readValue( response.getElement( "*" ), method.getReturnType() );
    }
}
