/*
 * Turns a published object into named SOAP operations, a generated WSDL, and dispatch of incoming
 * requests. The constructor collects the candidate methods into a TreeMap keyed by signature, then
 * names them in that sorted order so overload numbering is stable. getWSDL walks the operations
 * map and builds messages, portType, binding and service. It uses addMessage, addPart and
 * addComplexType for the parts and, in document style, the schema. invoke looks up the body's
 * first element by local name in the same map, calls the method, and writes the reply. getTypeName
 * and getValueClass are static so that SOAPProxy can match operations with the same type names
 * that appear in the WSDL.
 */
package electric.registry;

import electric.soap.ISOAPHandler;
import electric.soap.ISOAPInterceptor;
import electric.soap.SOAPException;
import electric.soap.SOAPMessage;
import electric.util.Context;
import electric.util.holder.IInOut;
import electric.util.holder.IOut;
import electric.xml.Document;
import electric.xml.Element;
import electric.xml.Elements;
import electric.xml.io.Mappings;
import electric.xml.io.ObjectReader;
import electric.xml.io.ObjectWriter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A published object: its operations (the public methods, or those of the given interfaces), the
 * WSDL that describes them, and the dispatch of SOAP requests to them. Overloads are named
 * name, name1, name2... in the order of their signatures.
 */
public class Service
{
    public static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";
    public static final String WSDL_SOAP = "http://schemas.xmlsoap.org/wsdl/soap/";

    String name;
    Object object;
    Context context;
    /**
     * True only when the context's style property is exactly "document". It selects literal,
     * schema-based messages over rpc encoded ones, both in the WSDL and in replies.
     */
    boolean document;
    TreeMap operations = new TreeMap(); // operation name -> method

    Service( String name, Object object, Class[] interfaces, Context context )
    {
        this.name = name;
        this.object = object;
        this.context = context;
        document = "document".equals( context.getProperty( "style" ) );
        // The key is the method name plus the parameter list, such as "add([int, int]". A
        // signature that appears in two interfaces therefore collapses to one method, with the
        // later one kept, and overloads sort by their parameter lists.
        TreeMap signatures = new TreeMap();
        // With no interfaces, every public method of the object's class is a candidate, inherited
        // ones included.
        Class[] types = interfaces == null ? new Class[]{ object.getClass() } : interfaces;
        for( int i = 0; i < types.length; i++ )
        {
            Method[] methods = types[ i ].getMethods();
            // An override of toString in the class itself is declared there, not in Object, so it
            // passes this filter and is published.
            for( int j = 0; j < methods.length; j++ )
                if( methods[ j ].getDeclaringClass() != Object.class && !Modifier.isStatic( methods[ j ].getModifiers() ) )
                    signatures.put( methods[ j ].getName() + "(" + java.util.Arrays.toString( methods[ j ].getParameterTypes() ), methods[ j ] );
        }
        for( Iterator each = signatures.values().iterator(); each.hasNext(); )
        {
            Method method = (Method) each.next();
            String operation = method.getName();
            // The first method in signature order gets the bare name and later ones get name1,
            // name2 and so on. For example, "add([double]" sorts before "add([int, int]", so these
            // become add and add1. A real method named add1 that sorts after them finds add1 taken
            // and becomes add11.
            for( int count = 1; operations.containsKey( operation ); count++ )
                operation = method.getName() + count;
            operations.put( operation, method );
        }
    }

    public String getNamespace()
    {
        // For a service published as calc this gives urn:calc. Both the WSDL and the reply
        // elements use it.
        return "urn:" + name;
    }

    /**
     * Returns the name of a type in a WSDL, declaring its prefix on the element.
     */
    public static String getTypeName( Element element, Class type )
    {
        // Arrays and Vectors become tns:ArrayOf plus the element type's local name, built
        // recursively. int[] gives tns:ArrayOfint and int[][] gives tns:ArrayOfArrayOfint, while a
        // Vector is named as an array of Object.
        if( type.isArray() || type == Vector.class )
            return "tns:ArrayOf" + getTypeName( element, type == Vector.class ? Object.class : type.getComponentType() ).replaceAll( ".*:", "" );
        if( type == Hashtable.class )
            return "map:Map";
        // Types with an XSD name are checked first. Any other class is named with the ns prefix,
        // which is declared on the element passed in; that is why callers pass the part or
        // extension element that carries the name.
        if( Mappings.getXSDName( type ) != null )
            return "xsd:" + Mappings.getXSDName( type );
        element.setNamespace( "ns", Mappings.getNamespace( type ) );
        return "ns:" + Mappings.getName( type );
    }

    /**
     * Returns the class of a parameter's value: a holder's value field, else the parameter's own.
     */
    public static Class getValueClass( Class type )
    {
        try
        {
            // For a holder, this is the declared type of its public value field, so a holder whose
            // value field is an int gives int. getField only finds public fields, so a holder
            // without one raises IllegalArgumentException.
            return IOut.class.isAssignableFrom( type ) ? type.getField( "value" ).getType() : type;
        }
        catch( NoSuchFieldException exception )
        {
            throw new IllegalArgumentException( type + " has no value field" );
        }
    }

    /**
     * Returns the WSDL of the service at that address (the endpoint property's address, when set).
     */
    public Document getWSDL( String address )
    {
        Document wsdl = new Document();
        Element definitions = wsdl.setRoot( "definitions" );
        definitions.setNamespace( "", WSDL );
        definitions.setNamespace( "tns", getNamespace() );
        definitions.setNamespace( "soap", WSDL_SOAP );
        ObjectWriter.declareNamespaces( definitions );
        definitions.setNamespace( "map", Mappings.MAP );
        definitions.setAttribute( "name", name );
        definitions.setAttribute( "targetNamespace", getNamespace() );
        // In document style, a types/schema in the service namespace receives one element per
        // message. In rpc style schema stays null, which tells addMessage to add plain parts.
        Element schema = document ? definitions.addElement( "types" ).addElement( "xsd:schema" ) : null;
        if( document )
            schema.setAttribute( "targetNamespace", getNamespace() );
        // portType and binding are built detached and appended only after the messages and
        // includes, so the children of definitions come in the order types, messages, portType,
        // binding, service.
        Element portType = new Element( "portType" );
        Element binding = new Element( "binding" );
        portType.setAttribute( "name", name );
        binding.setAttribute( "name", name + "Binding" );
        binding.setAttribute( "type", "tns:" + name );
        Element soapBinding = binding.addElement( "soap:binding" );
        soapBinding.setAttribute( "style", document ? "document" : "rpc" );
        soapBinding.setAttribute( "transport", "http://schemas.xmlsoap.org/soap/http" );
        for( Iterator each = operations.keySet().iterator(); each.hasNext(); )
        {
            String operation = (String) each.next();
            Method method = (Method) operations.get( operation );
            Class[] types = method.getParameterTypes();
            // Both messages are created even for a method with no parameters or a void return, in
            // which case they stay empty, or hold empty sequences in document style.
            Element input = addMessage( definitions, schema, operation + "Request" );
            Element output = addMessage( definitions, schema, operation + "Response" );
            // Result is added before any out holder, and SOAPProxy relies on that order when it
            // reads out holders from index 1.
            if( method.getReturnType() != void.class )
                addPart( output, "Result", method.getReturnType() );
            for( int i = 0; i < types.length; i++ )
            {
                // An in-out holder appears in both messages, a pure out holder only in the
                // response, and anything else only in the request. Parameter names come from
                // reflection, which gives arg0, arg1 and so on unless the class was compiled with
                // parameter names.
                if( !IOut.class.isAssignableFrom( types[ i ] ) || IInOut.class.isAssignableFrom( types[ i ] ) )
                    addPart( input, method.getParameters()[ i ].getName(), getValueClass( types[ i ] ) );
                if( IOut.class.isAssignableFrom( types[ i ] ) )
                    addPart( output, method.getParameters()[ i ].getName(), getValueClass( types[ i ] ) );
            }
            Element portOperation = portType.addElement( "operation" );
            portOperation.setAttribute( "name", operation );
            portOperation.addElement( "input" ).setAttribute( "message", "tns:" + operation + "Request" );
            portOperation.addElement( "output" ).setAttribute( "message", "tns:" + operation + "Response" );
            Element bindingOperation = binding.addElement( "operation" );
            bindingOperation.setAttribute( "name", operation );
            // soapAction is the operation name itself, and SOAPProxy sends it back as the
            // SOAPAction header.
            bindingOperation.addElement( "soap:operation" ).setAttribute( "soapAction", operation );
            // Pass 0 builds the input body and pass 1 the output body, with identical settings.
            for( int i = 0; i < 2; i++ )
            {
                Element body = bindingOperation.addElement( i == 0 ? "input" : "output" ).addElement( "soap:body" );
                body.setAttribute( "use", document ? "literal" : "encoded" );
                body.setAttribute( "namespace", getNamespace() );
                if( !document )
                    body.setAttribute( "encodingStyle", Mappings.SOAPENC );
            }
        }
        // xmlInclude lists class names, separated by commas, whose complex types are declared even
        // though no operation mentions them. It applies only in document style, and an unknown
        // class raises IllegalArgumentException.
        if( document && context.getProperty( "xmlInclude" ) != null )
        {
            String[] includes = ((String) context.getProperty( "xmlInclude" )).split( "," );
            for( int i = 0; i < includes.length; i++ )
                try
                {
                    addComplexType( definitions, Class.forName( includes[ i ].trim() ) );
                }
                catch( ClassNotFoundException exception )
                {
                    throw new IllegalArgumentException( "no class " + includes[ i ] + " to include" );
                }
        }
        definitions.addChild( portType );
        definitions.addChild( binding );
        Element port = definitions.addElement( "service" );
        port.setAttribute( "name", name );
        port = port.addElement( "port" );
        port.setAttribute( "name", name + "Port" );
        port.setAttribute( "binding", "tns:" + name + "Binding" );
        Object endpoint = context.getProperty( "endpoint" );
        // The endpoint property wins over the address argument, which HTTP builds from the handler
        // URL.
        port.addElement( "soap:address" ).setAttribute( "location", endpoint != null ? (String) endpoint : address );
        return wsdl;
    }

    /**
     * Adds a message; in document style its one part is an element of the schema, whose sequence
     * is returned to take the parts.
     */
    Element addMessage( Element definitions, Element schema, String name )
    {
        Element message = definitions.addElement( "message" );
        message.setAttribute( "name", name );
        if( schema == null )
            return message;
        Element part = message.addElement( "part" );
        part.setAttribute( "name", "parameters" );
        // The request element takes the bare operation name, while the response keeps its suffix,
        // as in add and addResponse. These are the names invoke reads and writes.
        part.setAttribute( "element", "tns:" + name.replaceAll( "Request$", "" ) );
        Element element = schema.addElement( "xsd:element" );
        element.setAttribute( "name", name.replaceAll( "Request$", "" ) );
        // Parts added to the returned sequence become xsd:element children, because addPart
        // chooses the tag from the parent's name.
        return element.addElement( "xsd:complexType" ).addElement( "xsd:sequence" );
    }

    void addPart( Element message, String name, Class type )
    {
        Element part = message.addElement( message.getName().equals( "message" ) ? "part" : "xsd:element" );
        part.setAttribute( "name", name );
        part.setAttribute( "type", getTypeName( part, type ) );
        // Only in document style, and only for classes that have no XSD name and are not arrays,
        // Vectors, Hashtables or primitives, is a complexType declared. It goes under the root
        // definitions of the owning document.
        if( document && Mappings.getXSDName( type ) == null && !type.isArray() && type != Vector.class && type != Hashtable.class && !type.isPrimitive() )
            addComplexType( (Element) message.getOwnerDocument().getDocumentElement(), type );
    }

    /**
     * Declares a class and its superclasses as complex types in the schema of their namespace.
     */
    void addComplexType( Element definitions, Class type )
    {
        String namespace = Mappings.getNamespace( type );
        // An existing declaration stops the work. Because the complexType is added before its
        // properties are walked, a class with a property of its own type finds itself declared and
        // the recursion ends.
        if( definitions.getElement( "types/schema[@targetNamespace='" + namespace + "']/complexType[@name='" + Mappings.getName( type ) + "']" ) != null )
            return;
        Element schema = definitions.getElement( "types/schema[@targetNamespace='" + namespace + "']" );
        if( schema == null )
        {
            // Each new namespace gets its own schema under types. The types element exists only in
            // document style, which is the only style that reaches here.
            schema = definitions.getElement( "types" ).addElement( "xsd:schema" );
            schema.setAttribute( "targetNamespace", namespace );
        }
        Element complexType = schema.addElement( "xsd:complexType" );
        complexType.setAttribute( "name", Mappings.getName( type ) );
        Element sequence = complexType;
        Class superclass = type.getSuperclass();
        // The superclass is declared first. This type then extends it and declares only the
        // properties the superclass lacks.
        if( superclass != Object.class && superclass != null )
        {
            addComplexType( definitions, superclass );
            Element extension = complexType.addElement( "xsd:complexContent" ).addElement( "xsd:extension" );
            extension.setAttribute( "base", getTypeName( extension, superclass ) );
            sequence = extension;
        }
        sequence = sequence.addElement( "xsd:sequence" );
        TreeMap properties = ObjectWriter.getProperties( type );
        for( Iterator names = properties.keySet().iterator(); names.hasNext(); )
        {
            String property = (String) names.next();
            // With Object as the superclass every property is listed; otherwise inherited ones are
            // left to the base type.
            if( superclass == Object.class || !ObjectWriter.getProperties( superclass ).containsKey( property ) )
                addPart( sequence, property, ObjectWriter.getPropertyClass( properties.get( property ) ) );
        }
    }

    /**
     * Answers a request: the operation named by the body's first element is called with the
     * parameters that element holds, in order; the reply holds the Result and the out holders by
     * parameter name, or the fault. The interceptor property, when set, sees the reply first.
     * An ISOAPHandler answers the request itself.
     */
    public SOAPMessage invoke( SOAPMessage request )
    {
        // An ISOAPHandler receives the raw request, which bypasses dispatch, fault wrapping and
        // the interceptor.
        if( object instanceof ISOAPHandler )
            return ((ISOAPHandler) object).invoke( request );
        SOAPMessage reply = new SOAPMessage();
        Element body = reply.addBody();
        try
        {
            Element call = request.getBody().getElement( "*" );
            // The lookup uses the local name, so the request's prefix does not matter; add1
            // selects the overload numbered 1.
            Method method = (Method) operations.get( call.getLocalName() );
            if( method == null )
                throw new SOAPException( "soap:Client", "no operation " + call.getLocalName() + " in " + name );
            Class[] types = method.getParameterTypes();
            Object[] arguments = new Object[ types.length ];
            ObjectReader reader = new ObjectReader( call );
            Elements parts = call.getElements( "*" );
            for( int i = 0; i < types.length; i++ )
            {
                boolean in = !IOut.class.isAssignableFrom( types[ i ] ) || IInOut.class.isAssignableFrom( types[ i ] );
                // Child elements are taken in order, not by name. An in or in-out parameter with
                // no element left gets null, and a pure out parameter consumes no element.
                Object value = in && parts.hasMoreElements() ? reader.readValue( parts.next(), getValueClass( types[ i ] ) ) : null;
                if( IOut.class.isAssignableFrom( types[ i ] ) )
                {
                    // Holders are built with their public no-argument constructor so the method
                    // can set them. An in-out holder is preset only when a non-null value arrived.
                    arguments[ i ] = types[ i ].getConstructor().newInstance();
                    if( value != null )
                        types[ i ].getField( "value" ).set( arguments[ i ], value );
                }
                else
                {
                    // A missing value for a primitive parameter stays null, which method.invoke
                    // rejects with IllegalArgumentException; that is reported below as a
                    // soap:Client fault.
                    arguments[ i ] = value;
                }
            }
            Object result = method.invoke( object, arguments );
            // The response element is the call's local name plus Response, in the service
            // namespace, matching the WSDL's response element name.
            Element response = body.addElement( "n:" + call.getLocalName() + "Response" );
            response.setNamespace( "n", getNamespace() );
            ObjectWriter writer = new ObjectWriter( response, !document );
            if( method.getReturnType() != void.class )
                writer.writeObject( "Result", result );
            for( int i = 0; i < types.length; i++ )
                if( arguments[ i ] instanceof IOut )
                    writer.writeObject( method.getParameters()[ i ].getName(), types[ i ].getField( "value" ).get( arguments[ i ] ) );
        }
        catch( InvocationTargetException exception )
        {
            // An exception thrown by the method itself is reported through its cause.
            // SOAPExceptions pass through unchanged, and any other failure, such as a reflection
            // or reading error, becomes a soap:Client fault.
            reply.setException( new SOAPException( exception.getCause() ) );
        }
        catch( SOAPException exception )
        {
            reply.setException( exception );
        }
        catch( Exception exception )
        {
            reply.setException( new SOAPException( "soap:Client", exception.toString() ) );
        }
        // The interceptor sees successful replies and fault replies alike, after the body or fault
        // is set.
        ISOAPInterceptor interceptor = (ISOAPInterceptor) context.getProperty( "interceptor" );
        if( interceptor != null )
            interceptor.intercept( reply, context );
        return reply;
    }
}
