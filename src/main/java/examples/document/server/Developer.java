/*
 * Employee subtype with a language count, exposed through a getter and setter. toString gives, for
 * example, "Developer( name=Mark, languages=2 )", and the no-argument constructor leaves the count
 * at 0.
 */
package examples.document.server;

public class Developer extends Employee
{
	int languages;


public Developer()
{
}

public Developer( String name, int languages )
{
	super( name );
	this.languages = languages;
}


public String toString()
{
	return "Developer( name="+name+", languages="+languages+" )";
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
