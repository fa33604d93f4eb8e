/*
 * Rebuilds objects from elements. readObject finds a named child, and readValue follows an href to
 * the element with that id. It returns the object already read for an id it has seen, and takes
 * the class from xsi:type, else from the expected class. read then sends the element by class to
 * text parsing, arrays, tables, custom types, a fromString factory or field-by-field reading.
 * Readers made for custom types share their owner's id table, so a reference anywhere in the tree
 * resolves to the same instance.
 */
package electric.xml.io;

import electric.xml.Element;
import electric.xml.Elements;
import electric.xml.XPath;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Base64;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads values written by an ObjectWriter, encoded or literal. A value's class comes from its
 * xsi:type, else from the class expected where it is read.
 */
public class ObjectReader implements IReader
{
    protected Element element;
    /**
     * Objects already read, keyed by their element's id attribute; shared with nested readers so
     * an href met later returns the same instance.
     */
    Hashtable ids;

    public ObjectReader( Element element )
    {
        this.element = element;
        this.ids = new Hashtable();
    }

    /**
     * Nested reader handed to a custom Type, sharing the owner's id table so references inside and
     * outside the custom type resolve alike.
     */
    ObjectReader( Element element, ObjectReader owner )
    {
        this.element = element;
        this.ids = owner.ids;
    }

    public Object readObject( String name ) throws IOException
    {
        return readObject( name, null );
    }

    public int readInt( String name ) throws IOException
    {
        // Asking for int.class boxes to Integer, so the cast holds when the element is untyped or
        // typed xsd:int; an absent child gives null, which cannot be unboxed here.
        return ((Integer) readObject( name, int.class )).intValue();
    }

    public String readString( String name ) throws IOException
    {
        return (String) readObject( name, String.class );
    }

    public double readDouble( String name ) throws IOException
    {
        return ((Double) readObject( name, double.class )).doubleValue();
    }

    /**
     * Reads the child element of that name, or returns null when there is none.
     */
    public Object readObject( String name, Class expected ) throws IOException
    {
        Element child = element.getElement( name );
        return child == null ? null : readValue( child, expected );
    }

    public Object readValue( Element element, Class expected ) throws IOException
    {
        String href = element.getAttribute( "href" );
        // An href such as "#id3" drops its leading '#' and selects the element anywhere in the
        // document whose id is id3, which is then read in place of this one.
        if( href != null )
            element = element.getElement( new XPath( "//[@id='" + href.substring( 1 ) + "']" ) );
        String id = element.getAttribute( "id" );
        // A repeated id returns the instance already read, which keeps shared and cyclic
        // references pointing at one object.
        if( id != null && ids.containsKey( id ) )
            return ids.get( id );
        if( "true".equals( element.getAttribute( "xsi:nil" ) ) )
            return null;
        String type = element.getAttribute( "xsi:type" );
        // With no expected class, Object.class lets xsi:type decide; a primitive such as int
        // becomes Integer so the class checks in read match.
        Class valueClass = expected == null ? Object.class : Mappings.box( expected );
        if( type != null )
        {
            // For "xsd:int" the prefix is "xsd" and the name "int"; with no colon the prefix is
            // null and indexOf gives -1, so substring(0) keeps the whole name.
            String prefix = type.indexOf( ':' ) < 0 ? null : type.substring( 0, type.indexOf( ':' ) );
            valueClass = Mappings.getClass( element.getNamespace( prefix ), type.substring( type.indexOf( ':' ) + 1 ), valueClass );
        }
        // An untyped element with no child elements is read as its text.
        if( valueClass == Object.class && element.getElement( "*" ) == null )
            valueClass = String.class;
        try
        {
            Object value = read( element, valueClass, type );
            // Objects read by readProperties are already stored before their fields are read; this
            // stores every other kind of value once it is complete.
            if( id != null )
                ids.put( id, value );
            return value;
        }
        catch( ReflectiveOperationException | RuntimeException exception )
        {
            // Reflection and runtime failures from any reading step surface as one IOException
            // naming the element and the class.
            throw new IOException( "cannot read " + element.getName() + " as " + valueClass.getName() + ": " + exception );
        }
    }

    Object read( Element element, Class type, String typeName ) throws IOException, ReflectiveOperationException
    {
        // Trimmed text is used for parsing numbers, dates and the like, while strings keep their
        // whitespace.
        String text = element.getTextString() == null ? "" : element.getTextString().trim();
        if( type == String.class )
            return element.getTextString() == null ? "" : element.getTextString();
        if( type == Date.class )
            return ObjectWriter.dateFormat().parse( text, new java.text.ParsePosition( 0 ) );
        if( type == byte[].class )
            return Base64.getDecoder().decode( text );
        if( type == BigDecimal.class )
            return new BigDecimal( text );
        // Empty text makes charAt throw, which readValue turns into an IOException.
        if( type == Character.class )
            return Character.valueOf( text.charAt( 0 ) );
        // Checked before the simple types, so an element typed soapenc:Array is read as items
        // whatever class was expected.
        if( type.isArray() || Vector.class.isAssignableFrom( type ) || "soapenc:Array".equals( typeName ) )
            return readArray( element, type );
        // Each boxed simple class has a static valueOf(String), e.g. Integer.valueOf("42") gives
        // 42; Object, listed as anyType, is left to the later branches.
        if( Mappings.getXSDName( type ) != null && type != Object.class ) // Integer, Long, Float, Double, Boolean, Short
            return type.getMethod( "valueOf", String.class ).invoke( null, text );
        if( Hashtable.class.isAssignableFrom( type ) )
        {
            Hashtable table = new Hashtable();
            for( Elements items = element.getElements( "item" ); items.hasMoreElements(); )
            {
                Element item = items.next();
                // Keys and values are read with no expected class, so each one's own xsi:type
                // chooses its class.
                table.put( readValue( item.getElement( "key" ), null ), readValue( item.getElement( "value" ), null ) );
            }
            return table;
        }
        if( Mappings.getType( type ) != null )
            return Mappings.getType( type ).readObject( new ObjectReader( element, this ) );
        // A class with a public static fromString returning itself is rebuilt from its text,
        // mirroring the writer, which writes such objects with toString.
        Method fromString = getFactory( type, "fromString" );
        if( fromString != null )
            return fromString.invoke( null, text );
        return readProperties( element, type );
    }

    /**
     * Reads an array or a vector from its items; the component class comes from the expected array
     * class, else from the soapenc:arrayType.
     */
    Object readArray( Element element, Class type ) throws IOException
    {
        Vector items = new Vector();
        // An expected array gives its component class; a Vector or untyped array starts with
        // Object.
        Class component = type.isArray() ? type.getComponentType() : Object.class;
        String arrayType = element.getAttribute( "soapenc:arrayType" );
        // Only when no array class is expected is soapenc:arrayType used: for "xsd:double[][3]"
        // the name is "double[]", the base is double, one "[]" wraps it to double[], and the
        // result type becomes double[][].
        if( !type.isArray() && arrayType != null && !arrayType.startsWith( "xsd:anyType[" ) )
        {
            String name = arrayType.substring( arrayType.indexOf( ':' ) + 1, arrayType.lastIndexOf( '[' ) );
            component = Mappings.getClass( Mappings.XSD, name.replace( "[]", "" ), Object.class );
            // Boxed int, double, float, long and boolean components turn primitive, so xsd:int
            // items give an int[]; short, string and the rest stay as their class.
            component = component == Integer.class || component == Double.class || component == Float.class || component == Long.class || component == Boolean.class ? getPrimitive( component ) : component;
            for( int dimension = name.indexOf( "[]" ); dimension >= 0; dimension = name.indexOf( "[]", dimension + 1 ) )
                component = Array.newInstance( component, 0 ).getClass();
            type = Array.newInstance( component, 0 ).getClass();
        }
        for( Elements children = element.getElements( "*" ); children.hasMoreElements(); )
            items.addElement( readValue( children.next(), component ) );
        if( !type.isArray() )
            return items;
        Object array = Array.newInstance( component, items.size() );
        // Array.set unboxes each item into a primitive array; a null item there throws
        // IllegalArgumentException, which readValue reports as an IOException.
        for( int i = 0; i < items.size(); i++ )
            Array.set( array, i, items.elementAt( i ) );
        return array;
    }

    /**
     * Maps a box class to its primitive through its public TYPE field, e.g. Integer.TYPE is int.
     */
    static Class getPrimitive( Class box ) throws IOException
    {
        try
        {
            return (Class) box.getField( "TYPE" ).get( null );
        }
        catch( ReflectiveOperationException exception )
        {
            throw new IOException( exception.toString() );
        }
    }

    /**
     * Makes an object with its no-argument constructor, else with its class's public static factory
     * method given default arguments, then sets each field or property that the element holds.
     */
    Object readProperties( Element element, Class type ) throws IOException, ReflectiveOperationException
    {
        Object object;
        try
        {
            object = type.getConstructor().newInstance();
        }
        catch( NoSuchMethodException exception )
        {
            // Without a public no-argument constructor, a public static method returning the class
            // serves as the factory.
            Method factory = getFactory( type, null );
            if( factory == null )
                throw exception;
            // Primitive parameters get their default, such as 0 or false, taken from a fresh
            // one-slot array; object parameters stay null.
            Object[] arguments = new Object[ factory.getParameterCount() ];
            for( int i = 0; i < arguments.length; i++ )
                if( factory.getParameterTypes()[ i ].isPrimitive() )
                    arguments[ i ] = Array.get( Array.newInstance( factory.getParameterTypes()[ i ], 1 ), 0 );
            object = factory.invoke( null, arguments );
        }
        // Recorded before the fields are read, so a child that refers back to this id gets this
        // same object.
        if( element.getAttribute( "id" ) != null )
            ids.put( element.getAttribute( "id" ), object );
        java.util.TreeMap properties = ObjectWriter.getProperties( type );
        for( Elements children = element.getElements( "*" ); children.hasMoreElements(); )
        {
            Element child = children.next();
            // Children are matched by local name against the writer's property names; names with
            // no property are skipped.
            Object member = properties.get( child.getLocalName() );
            if( member instanceof Field )
                ((Field) member).set( object, readValue( child, ((Field) member).getType() ) );
            else if( member != null )
            {
                Method getter = (Method) member;
                // Strips "is" or "get" to find the setter, e.g. getPrice with a double return
                // pairs with setPrice(double); getProperties only lists getters that have one.
                String name = getter.getName().substring( getter.getName().startsWith( "is" ) ? 2 : 3 );
                type.getMethod( "set" + name, getter.getReturnType() ).invoke( object, readValue( child, getter.getReturnType() ) );
            }
        }
        return object;
    }

    /**
     * Returns the class's public static method of that name (any name when null) that makes an instance of it.
     */
    static Method getFactory( Class type, String name )
    {
        // Only an exact return type counts, and when several static methods qualify, the first in
        // getMethods order is returned.
        Method[] methods = type.getMethods();
        for( int i = 0; i < methods.length; i++ )
            if( Modifier.isStatic( methods[ i ].getModifiers() ) && methods[ i ].getReturnType() == type && (name == null || methods[ i ].getName().equals( name )) )
                return methods[ i ];
        return null;
    }
}
