/*
 * Extends Employee with a count of languages, adding a getter and setter for it and a toString
 * that prints it together with the inherited name and birthday fields.
 */
package examples.serialization;

import java.util.Date;

/*
*  example of inheritance
*/
public class Developer extends Employee
{
    int languages;

    /**
     * Leaves languages at its default of 0.
     */
    public Developer()
    {}

    public Developer( String name, Date birthday, int languages )
    {
        super( name, birthday );
        
        this.languages = languages;
    }

    public String toString()
    {
        return "Developer( name=" + name + ", birthday=" + birthday + ", languages=" + languages + " )";
    }
    
    public int getLanguages()
    {
        return languages;
    }

    public void setLanguages( int languages )
    {
        this.languages = languages;
    }
}
