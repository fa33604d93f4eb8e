/*
 * Tests the UDDI server that UDDIServer1's main starts. Only the user who saved an entry may
 * delete it, business names match as a case-insensitive prefix, and a service naming an unknown
 * business key is rejected. Each client uses its user name as its password, with inquiry on port
 * 8004 and publication on port 8005.
 */
package electric.uddi;

import static org.junit.Assert.*;

import electric.uddi.client.UDDIClient;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the UDDI server: ownership, name matching, unknown keys.
 */
public class UDDIRulesTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        examples.uddi.UDDIServer1.main( new String[ 0 ] );
    }

    static UDDIClient client( String user )
    {
        return new UDDIClient( "http://localhost:8004/glue/inquiry/uddi", "http://localhost:8005/glue/publication/uddi", user, user );
    }

    @Test
    public void onlyThePublisherDeletesAnEntry() throws Exception
    {
        // The key comes from the businessKey attribute of the saved business. Deleting it as
        // another user fails with E_userMismatch.
        String key = client( "santa" ).saveBusiness( new Business( new Name( "Toys" ) ) ).getElement().getAttribute( "businessKey" );
        assertEquals( "E_userMismatch", assertThrows( UDDIException.class, () -> client( "rudolph" ).deleteBusiness( key ) ).getErrCode() );
    }

    @Test
    public void namesMatchByPrefixIgnoringCase() throws Exception
    {
        UDDIClient santa = client( "santa" );
        santa.saveBusiness( new Business( new Name( "Presents, Inc." ) ) );
        FindBusinesses find = new FindBusinesses();
        find.setNames( new Name[]{ new Name( "pRESENTS" ) } );
        // "pRESENTS" matches "Presents, Inc." as a prefix, ignoring case. "Inc." occurs only
        // inside the name, so the second search finds nothing.
        assertEquals( 1, santa.findBusinesses( find ).list.length );
        find.setNames( new Name[]{ new Name( "Inc." ) } );
        assertEquals( 0, santa.findBusinesses( find ).list.length );
    }

    @Test
    public void aServiceOfAnUnknownBusinessIsAnInvalidKey() throws Exception
    {
        Service service = new Service( "delivery" );
        service.setBusinessKey( "AAAAAAAA-BBBB-CCCC-DDDD-EEEEEEEEEEEE" );
        assertEquals( 10210, assertThrows( UDDIException.class, () -> client( "santa" ).saveService( service ) ).getErrno() );
    }
}
