/*
 * Bean holding a name and a birthday, built with no arguments or with both values. EmployeeType
 * reads and writes it through the getters and the two-argument constructor. toString prints both
 * fields, including nulls.
 */
package examples.serialization;

import java.util.Date;

/*
*  simple java bean
*/
public class Employee
{
    String name;
    Date   birthday;

    public Employee()
    {}

    public Employee( String name, Date birthday )
    {
        this.name = name;
        this.birthday = birthday;
    }

    public String toString()
    {
        return "Employee( name=" + name + ", birthday=" + birthday + " )";
    }

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public Date getBirthday()
    {
        return birthday;
    }

    public void setBirthday( Date birthday )
    {
        this.birthday = birthday;
    }
}
