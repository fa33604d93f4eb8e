/*
 * Turns objects into elements: writeObject adds a named child and writeValue gives it an xsi:type.
 * Simple values are written as text, arrays and Vectors as item children, and Hashtables as
 * key/value items. Custom types go through their Type, fromString classes are written as their
 * toString text, and other objects property by property. In encoded mode each object's element is
 * remembered by identity; a later write of the same object gets an href to the first element,
 * which receives an id only then. Nested writers for custom types share the mode, reference table
 * and id counter of their owner.
 */
package electric.xml.io;

import electric.xml.Document;
import electric.xml.Element;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Writes values as elements, each with its xsi:type. Encoded, arrays are soapenc arrays and an
 * object written again refers to its first element by href; literal, arrays are repeated items.
 */
public class ObjectWriter implements IWriter
{
    protected Element element;
    protected boolean encoded;
    /**
     * Maps each object, by identity rather than equals, to the first element it was written into.
     */
    IdentityHashMap references;
    /**
     * A one-slot array so that nested writers share and advance one id counter.
     */
    int[] ids;

    /**
     * Writes into the root of a new document, which declares the xsi, xsd and soapenc prefixes.
     */
    public ObjectWriter( String rootName, boolean encoded )
    {
        // The root is made through the other constructor first; the prefixes used in xsi:type
        // values are then declared on it.
        this( new Document().setRoot( rootName ), encoded );
        declareNamespaces( element );
    }

    /**
     * Writes into the element, whose ancestors declare the xsi, xsd and soapenc prefixes.
     */
    public ObjectWriter( Element element, boolean encoded )
    {
        this.element = element;
        this.encoded = encoded;
        references = new IdentityHashMap();
        ids = new int[ 1 ];
    }

    /**
     * Nested writer for a custom type, keeping its owner's mode, reference table and id counter.
     */
    ObjectWriter( Element element, ObjectWriter owner )
    {
        this.element = element;
        this.encoded = owner.encoded;
        this.references = owner.references;
        this.ids = owner.ids;
    }

    public static void declareNamespaces( Element element )
    {
        element.setNamespace( "xsi", Mappings.XSI );
        element.setNamespace( "xsd", Mappings.XSD );
        element.setNamespace( "soapenc", Mappings.SOAPENC );
    }

    public Document getDocument()
    {
        return (Document) element.getOwnerDocument();
    }

    public void writeInt( String name, int value ) throws IOException
    {
        writeObject( name, Integer.valueOf( value ) );
    }

    public void writeString( String name, String value ) throws IOException
    {
        writeObject( name, value );
    }

    public void writeDouble( String name, double value ) throws IOException
    {
        writeObject( name, Double.valueOf( value ) );
    }

    public void writeObject( String name, Object value ) throws IOException
    {
        writeValue( element.addElement( name ), value );
    }

    /**
     * Writes the value into the element.
     */
    public void writeValue( Element element, Object value ) throws IOException
    {
        // Null becomes xsi:nil="true", which the reader turns back into null.
        if( value == null )
        {
            element.setAttribute( "xsi:nil", "true" );
            return;
        }
        Class type = value.getClass();
        // Simple classes are checked first, so a byte[] becomes base64Binary text rather than an
        // array of items.
        String xsd = Mappings.getXSDName( type );
        if( xsd != null )
        {
            element.setAttribute( "xsi:type", "xsd:" + xsd );
            element.setText( toText( value ) );
        }
        else if( type.isArray() || value instanceof Vector )
        {
            // A Vector is copied to an Object[], so its encoded arrayType is xsd:anyType.
            writeArray( element, type.isArray() ? value : ((Vector) value).toArray() );
        }
        else if( value instanceof Hashtable )
        {
            // Tables, like arrays, are not entered in the reference table, so each write of one
            // writes it in full.
            setType( element, Mappings.MAP, "Map" );
            for( Enumeration keys = ((Hashtable) value).keys(); keys.hasMoreElements(); )
            {
                Object key = keys.nextElement();
                Element item = element.addElement( "item" );
                writeValue( item.addElement( "key" ), key );
                writeValue( item.addElement( "value" ), ((Hashtable) value).get( key ) );
            }
        }
        else if( encoded && references.get( value ) != null )
        {
            // Reached only in encoded mode, for an object whose element was written earlier.
            Element first = (Element) references.get( value );
            // The first element gets an id only once something refers to it, drawn from the shared
            // counter: id0, then id1 and so on.
            if( first.getAttribute( "id" ) == null )
                first.setAttribute( "id", "id" + ids[ 0 ]++ );
            element.setAttribute( "href", "#" + first.getAttribute( "id" ) );
        }
        else
        {
            // Recorded before the properties are written, so in encoded mode an object reached
            // again through its own fields becomes an href.
            references.put( value, element );
            // The namespace and name come from a mapping, else from the xsd name, else from the
            // package name and the class's simple name.
            setType( element, Mappings.getNamespace( type ), Mappings.getName( type ) );
            if( Mappings.getType( type ) != null )
                Mappings.getType( type ).writeObject( new ObjectWriter( element, this ), value );
            else if( ObjectReader.getFactory( type, "fromString" ) != null )
                element.setText( value.toString() );
            else
                writeProperties( element, value );
        }
    }

    void writeProperties( Element element, Object value ) throws IOException
    {
        // Properties come sorted by name from the TreeMap, so the child elements appear in name
        // order.
        TreeMap properties = getProperties( value.getClass() );
        for( java.util.Iterator names = properties.keySet().iterator(); names.hasNext(); )
        {
            String name = (String) names.next();
            Object member = properties.get( name );
            try
            {
                // Fields are read directly and bean properties through their getter.
                writeValue( element.addElement( name ), member instanceof Field ? ((Field) member).get( value ) : ((Method) member).invoke( value ) );
            }
            catch( ReflectiveOperationException exception )
            {
                throw new IOException( "cannot read " + name + " of " + value.getClass().getName() + ": " + exception );
            }
        }
    }

    void writeArray( Element element, Object array ) throws IOException
    {
        int length = Array.getLength( array );
        if( encoded )
        {
            element.setAttribute( "xsi:type", "soapenc:Array" );
            // A double[] of length 3 gives xsd:double[3]; a double[][] with 2 rows gives
            // xsd:double[][2]. Literal mode writes only the items.
            element.setAttribute( "soapenc:arrayType", getArrayType( array.getClass().getComponentType() ) + "[" + length + "]" );
        }
        // Each item goes through writeValue, so it carries its own xsi:type and may itself be an
        // href.
        for( int i = 0; i < length; i++ )
            writeValue( element.addElement( "item" ), Array.get( array, i ) );
    }

    /**
     * Returns the soapenc:arrayType name of a component type, such as xsd:double[] for double[].
     */
    static String getArrayType( Class component )
    {
        if( component.isArray() )
            return getArrayType( component.getComponentType() ) + "[]";
        String xsd = Mappings.getXSDName( component );
        return "xsd:" + (xsd == null ? "anyType" : xsd);
    }

    /**
     * Gives the element the xsi:type of that namespace and name, declaring its prefix on the element.
     */
    public static void setType( Element element, String namespace, String name )
    {
        // Each call binds the prefix ns on that element itself, so elements of different
        // namespaces can each use the same prefix.
        element.setNamespace( "ns", namespace );
        element.setAttribute( "xsi:type", "ns:" + name );
    }

    static String toText( Object value )
    {
        if( value instanceof Date )
            return dateFormat().format( (Date) value );
        if( value instanceof byte[] )
            return Base64.getEncoder().encodeToString( (byte[]) value );
        // toPlainString avoids exponent notation, e.g. 1E+3 is written as 1000.
        if( value instanceof BigDecimal )
            return ((BigDecimal) value).toPlainString();
        return value.toString();
    }

    static SimpleDateFormat dateFormat()
    {
        // Built anew on each call, so no instance is shared between callers; times are written in
        // UTC to the millisecond.
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" );
        format.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
        return format;
    }

    /**
     * Returns the class of a property that getProperties returns.
     */
    public static Class getPropertyClass( Object property )
    {
        return property instanceof Field ? ((Field) property).getType() : ((Method) property).getReturnType();
    }

    /**
     * Returns the public fields and the bean properties (a getter with its setter) of a class, by name.
     */
    public static TreeMap getProperties( Class type )
    {
        TreeMap properties = new TreeMap();
        Field[] fields = type.getFields();
        for( int i = 0; i < fields.length; i++ )
            if( (fields[ i ].getModifiers() & (Modifier.STATIC | Modifier.FINAL | Modifier.TRANSIENT)) == 0 )
                properties.put( fields[ i ].getName(), fields[ i ] );
        Method[] methods = type.getMethods();
        for( int i = 0; i < methods.length; i++ )
        {
            String name = methods[ i ].getName();
            // start is 3 for get, 2 for is and 0 otherwise; a bare "get" or "is" has a length
            // equal to start and is skipped.
            int start = name.startsWith( "get" ) ? 3 : name.startsWith( "is" ) ? 2 : 0;
            if( start == 0 || name.length() == start || methods[ i ].getParameterCount() > 0 || Modifier.isStatic( methods[ i ].getModifiers() ) )
                continue;
            try
            {
                // Only getters with a public setter taking exactly the return type count, which
                // drops getClass since there is no setClass(Class).
                type.getMethod( "set" + name.substring( start ), methods[ i ].getReturnType() );
                // The first letter is lowercased, so getPrice gives price and isActive gives
                // active; a property replaces a public field of the same name.
                properties.put( Character.toLowerCase( name.charAt( start ) ) + name.substring( start + 1 ), methods[ i ] );
            }
            catch( NoSuchMethodException exception )
            {
            }
        }
        return properties;
    }
}
