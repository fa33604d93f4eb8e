package examples.persistence;

/*
*  a chemical element, stored by the persistence examples
*/
public class Chemical
{
    public String name;
    public String symbol;

    public Chemical()
    {}

    public Chemical( String name, String symbol )
    {
        this.name = name;
        this.symbol = symbol;
    }

    /**
     * For name x and symbol y this gives "Chemical( name=x, symbol=y )".
     */
    public String toString()
    {
        return "Chemical( name=" + name + ", symbol=" + symbol + " )";
    }
}
