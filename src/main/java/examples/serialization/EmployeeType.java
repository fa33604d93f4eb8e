/*
 * Custom serializer for Employee. writeObject stores the name under fullName and the birthday
 * under born, and readObject reads those two elements back into a new Employee. The element names
 * must match between the two methods, and writeObject's cast fails for any object that is not an
 * Employee.
 */
package examples.serialization;

import electric.xml.io.IReader;
import electric.xml.io.IWriter;
import electric.xml.io.Type;

import java.io.IOException;
import java.util.Date;

/*
*  custom type for Employee, with its own element layout
*/
public class EmployeeType extends Type
{
    public void writeObject( IWriter writer, Object object )
        throws IOException
    {
        Employee employee = (Employee) object;

        writer.writeString( "fullName", employee.getName() );
        writer.writeObject( "born", employee.getBirthday() );
    }

    public Object readObject( IReader reader )
        throws IOException
    {
        return new Employee( reader.readString( "fullName" ), (Date) reader.readObject( "born" ) );
    }
}
