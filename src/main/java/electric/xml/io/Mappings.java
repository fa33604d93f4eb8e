package electric.xml.io;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

/**
 * The names of types in XML: xsd names for simple values, a mapped name for a class mapped to a
 * custom type, else the class's simple name in the namespace of its package.
 */
public class Mappings
{
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String SOAPENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String MAP = "http://xml.apache.org/xml-soap";
    static final String PACKAGE = "http://www.themindelectric.com/package/";
    /**
     * Classes are matched by identity, so a subclass of a listed class is not simple; Object maps
     * to anyType.
     */
    static final Object[][] SIMPLE = { { Integer.class, "int" }, { Long.class, "long" }, { Float.class, "float" },
        { Double.class, "double" }, { Boolean.class, "boolean" }, { String.class, "string" }, { Date.class, "dateTime" },
        { BigDecimal.class, "decimal" }, { byte[].class, "base64Binary" }, { Short.class, "short" }, { Object.class, "anyType" } };
    /**
     * Holds two kinds of key: a Class maps to {namespace, name, Type instance}, and the text
     * namespace + name maps back to the Class.
     */
    static Hashtable mappings = new Hashtable();

    static
    {
        // Lets an element typed with the Map name in this namespace read back as a Hashtable.
        mappings.put( MAP + "Map", Hashtable.class );
    }

    /**
     * Makes the custom type class write and read the class, under that namespace and name.
     */
    public static void mapClass( Class type, String namespace, String name, Class typeClass )
    {
        try
        {
            // One Type instance is made here and shared by every read and write of the class;
            // mapping the class again replaces it.
            mappings.put( type, new Object[]{ namespace, name, typeClass.getDeclaredConstructor().newInstance() } );
            mappings.put( namespace + name, type );
        }
        catch( ReflectiveOperationException exception )
        {
            throw new IllegalArgumentException( "cannot make " + typeClass + ": " + exception );
        }
    }

    /**
     * Returns null for a class not mapped with mapClass.
     */
    static Type getType( Class type )
    {
        Object[] mapping = (Object[]) mappings.get( type );
        return mapping == null ? null : (Type) mapping[ 2 ];
    }

    /**
     * Returns the xsd name of a simple type, or null.
     */
    public static String getXSDName( Class type )
    {
        // Primitives are boxed first, so int and Integer both give int.
        if( type.isPrimitive() )
            type = box( type );
        for( int i = 0; i < SIMPLE.length; i++ )
            if( SIMPLE[ i ][ 0 ] == type )
                return (String) SIMPLE[ i ][ 1 ];
        return null;
    }

    public static String getNamespace( Class type )
    {
        Object[] mapping = (Object[]) mappings.get( type );
        if( mapping != null )
            return (String) mapping[ 0 ];
        // A mapped class keeps its namespace; else a class example.Point gives PACKAGE +
        // "example/".
        return getXSDName( type ) != null ? XSD : PACKAGE + type.getPackage().getName() + "/";
    }

    public static String getName( Class type )
    {
        Object[] mapping = (Object[]) mappings.get( type );
        if( mapping != null )
            return (String) mapping[ 1 ];
        return getXSDName( type ) != null ? getXSDName( type ) : type.getSimpleName();
    }

    /**
     * Returns the class of a type name: a simple or mapped type, else the class of that name in the
     * package of the expected class, else in the package that the namespace names, else the expected class.
     */
    public static Class getClass( String namespace, String name, Class expected )
    {
        // An xsd name counts only with the xsd namespace or no namespace, so a custom type named
        // string elsewhere is not taken as String.
        for( int i = 0; i < SIMPLE.length; i++ )
            if( SIMPLE[ i ][ 1 ].equals( name ) && (XSD.equals( namespace ) || namespace == null) )
                return (Class) SIMPLE[ i ][ 0 ];
        // The key has the same namespace + name form that mapClass stores.
        if( mappings.get( namespace + name ) != null )
            return (Class) mappings.get( namespace + name );
        // Packages under java. are skipped, so an expected Object never sends the lookup into
        // java.lang.
        if( expected != null && expected.getPackage() != null && !expected.getName().startsWith( "java." ) )
            try
            {
                return Class.forName( expected.getPackage().getName() + "." + name );
            }
            catch( ClassNotFoundException exception )
            {
            }
        if( namespace != null && namespace.startsWith( PACKAGE ) )
            try
            {
                // Strips PACKAGE and the trailing slash that getNamespace adds: PACKAGE +
                // "example/" with name Point gives example.Point.
                return Class.forName( namespace.substring( PACKAGE.length(), namespace.length() - 1 ) + "." + name );
            }
            catch( ClassNotFoundException exception )
            {
            }
        // Falls back to the expected class, which may itself be Object.
        return expected;
    }

    /**
     * Returns a class that is not primitive unchanged.
     */
    public static Class box( Class type )
    {
        Class[] primitives = { int.class, long.class, float.class, double.class, boolean.class, short.class, byte.class, char.class };
        Class[] boxes = { Integer.class, Long.class, Float.class, Double.class, Boolean.class, Short.class, Byte.class, Character.class };
        for( int i = 0; i < primitives.length; i++ )
            if( primitives[ i ] == type )
                return boxes[ i ];
        return type;
    }
}
