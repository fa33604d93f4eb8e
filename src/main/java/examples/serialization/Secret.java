package examples.serialization;

/*
*  simple java bean without a no-arg constructor
*/
public class Secret
{
    private int code;

    /*
    *  constructor
    */
    public Secret( int code )
    {
        this.code = code;
    }

    /*
    *  convert to string
    */
    public String toString()
    {
        return "Secret( " + code + " )";
    }

    /*
    *  get code
    */
    public int getCode()
    {
        return code;
    }

    /*
    *  set code
    */
    public void setCode( int code )
    {
        this.code = code;
    }

    /*
    *  static method for creating secret
    */
    public static Secret newSecret( int code )
    {
        // This factory gives a way to build a Secret other than through a no-argument constructor.
        return new Secret( code );
    }
}
