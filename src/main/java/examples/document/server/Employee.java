package examples.document.server;

/**
 * Server Employee; the client's copy has a public name field instead of accessors.
 */
public class Employee
{
	String name;

public Employee()
{
}

public Employee( String name )
{
	this.name = name;
}

/**
 * For the name x this gives "Employee( name=x )". A null name prints as null.
 */
public String toString()
{
	return "Employee( name="+name+" )";
}

public String getName()
{
	return name;
}

public void setName( String name )
{
	this.name = name;
}

}
