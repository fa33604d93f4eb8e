/*
 * SAX handler that prints one line per event to standard output; DefaultHandler ignores every
 * event not overridden here. Start-element lines show the qualified name, namespace URI and local
 * name, followed by each attribute. Text is trimmed and printed only when something is left, so
 * whitespace-only runs print nothing.
 */
package examples.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

//
//	MySAXApp      
//
//      - a sax handler that prints each event and each error
//
public class MySAXApp extends DefaultHandler  {

  public void startDocument()  {
    System.out.println( "start document" );
  }

  public void endDocument()  {
    System.out.println( "end document" );
  }

  public void startElement( String uri, String localName, String qName, Attributes attributes )  {
    String event = "start element "+qName+" (uri '"+uri+"', local name "+localName+")";
    // For qName a, uri '' and local name a with attribute x='1', this builds: start element a (uri
    // '', local name a) x='1'.
    for ( int i = 0; i < attributes.getLength(); i++ )
      event += " "+attributes.getQName( i )+"='"+attributes.getValue( i )+"'";
    System.out.println( event );
  }

  public void endElement( String uri, String localName, String qName )  {
    System.out.println( "end element "+qName );
  }

  public void characters( char[] chars, int start, int length )  {
    // whitespace between elements is left out
    String text = new String( chars, start, length ).trim();
    if ( text.length() > 0 )
      System.out.println( "characters \""+text+"\"" );
  }

  public void error( SAXParseException exception )  {
    System.out.println( "error: "+exception.getMessage() );
  }

  public void fatalError( SAXParseException exception )  {
    // the parser throws the exception after this
    System.out.println( "fatal error: "+exception.getMessage() );
  }


}
