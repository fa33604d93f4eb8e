package examples.mapping.server;

/**
 * Server form of Employee, with accessors in place of the client's public field.
 */
public class Employee {

      /**
       * Package-private, so outside this package the name is reached only through getName and
       * setName.
       */
      String name;

      public Employee() {}

      public Employee( String name ) {
          this.name = name;
      }

      public String toString() {
          return "Employee( name=" + name + " )";
      }

      public String getName() {
          return name;
      }

      public void setName( String name ) {
          this.name = name;
      }
  }
