/*
 * Builds a businessService with a name, or wraps one from a reply. Bindings go into a
 * bindingTemplates element created on first add, and getBindings wraps each bindingTemplate found
 * there.
 */
package electric.uddi;

import electric.xml.Element;

/**
 * A service of a business (businessService).
 */
public class Service extends UDDIElement
{
    public Service( String name )
    {
        super( "businessService", null );
        set( "serviceKey", "" );
        element.addElement( "name" ).setText( name );
    }

    public Service( Element element )
    {
        super( element );
    }

    public void setBusinessKey( String businessKey )
    {
        set( "businessKey", businessKey );
    }

    public void addBinding( Binding binding )
    {
        add( binding, "bindingTemplates" );
    }

    public Binding[] getBindings()
    {
        return (Binding[]) list( "bindingTemplates/bindingTemplate", Binding.class );
    }
}
