package examples.xml;

import electric.xml.Element;
import electric.xml.NodeWriter;

import java.io.IOException;
import java.io.Writer;

//
//	DemoNodeWriter      
//
//      - a node writer that writes element names in upper case
//        and leaves their attributes out
//
public class DemoNodeWriter extends NodeWriter  {

  public DemoNodeWriter( Writer writer )  {
    super( writer );
  }

  public void writeElement( Element element ) throws IOException  {
    // The upper-cased name is written in place of the original, so the output does not keep the
    // element's own case.
    String name = element.getName().toUpperCase();
    write( "<"+name+">" );
    writeChildren( element );
    write( "</"+name+">" );
  }


}
