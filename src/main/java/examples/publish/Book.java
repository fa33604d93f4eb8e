/*
 * Bean with public title and ISBN fields and a no-argument constructor; toString gives e.g. Book(
 * title=Dune, isbn=123 ).
 */
package examples.publish;

/*
*  data for a Book
*/
public class Book
{
    public String   title;
    public long     isbn;

    public Book()
    {}

    public Book( String title, long isbn )
    {
        this.title = title;
        this.isbn = isbn;
    }

    public String toString()
    {
        return "Book( title=" + title + ", isbn=" + isbn + " )";
    }
}
