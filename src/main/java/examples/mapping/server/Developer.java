/*
 * Employee subclass holding a language count, with a no-argument constructor, a getter and setter
 * for the count and a readable toString.
 */
package examples.mapping.server;

public class Developer extends Employee {
	
      //~ properties ..........................................................

      int languages;

      //~ constructors ........................................................

      public Developer() {}

      public Developer( String name, int languages ) {
          super( name );
          this.languages = languages;
      }

      //~ methods .............................................................

      public String toString() {
          // For example, name "Mark" with 2 languages gives Developer( name=Mark, languages=2 ).
          return new StringBuffer()
                      .append( "Developer( " )
                      .append( "name=" ).append( name ).append( ", " )
                      .append( "languages=" ).append( languages )
                      .append( " )" ).toString();
      }

      //~ accessors ...........................................................

      public int getLanguages() {
          // The languages field has package access, so code outside this package reaches it only
          // through this getter and the setter.
          return languages;
      }

      public void setLanguages( int languages ) {
          this.languages = languages;
      }
  }
