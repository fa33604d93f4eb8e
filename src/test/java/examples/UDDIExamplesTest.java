/*
 * Starts the registry in UDDIServer1 and runs the UDDI publish, listing and error examples against
 * it. Generated keys differ on each run, so most checks are regular expressions. Tests that need
 * saved entries run the publishers earlier in the same method. UDDIPublish3's output is tied to
 * UDDIPublish2's through the tModel key taken from UDDIPublish2's text. UDDIClient2 needs
 * IBMUDDIRegistry from the default package instead, loaded by name.
 */
package examples;

import static org.junit.Assert.*;

import examples.uddi.*;

import org.junit.Test;

/**
 * The uddi examples, servers first, in this JVM.
 */
public class UDDIExamplesTest
{
    @Test
    public void publishExamplesPrintWhatTheRegistrySaved() throws Exception
    {
        Output.of( UDDIServer1.class );
        // A key is any 36 uppercase hex digits and dashes, so any generated key matches. The
        // French name and the contact details are left open with .* patterns.
        assertTrue( Output.of( UDDIPublish1.class ).matches( "\nsaved\n<businessEntity businessKey=\"[0-9A-F-]{36}\" [^>]*\"santa\"><name xml:lang=\"en\">Presents, Inc.</name><name xml:lang=\"fr\">.*</name><description>presents for everyone</description><contacts><contact .*<phone .*<email .*<address .*</contacts><businessServices/><categoryBag><keyedReference .*\n" ) );
        assertTrue( Output.of( UDDIPublish4.class ).contains( "authorizedName=\"rudolph\"><name xml:lang=\"en\">Red Noses, LLP</name>" ) );
        // With (?s) the pattern spans the whole output, and replaceAll keeps only group 1: the
        // uuid-prefixed key of the tModel whose overview URL is the delivery WSDL. If the pattern
        // does not match, key is the whole output and the next two checks fail.
        String key = Output.of( UDDIPublish2.class ).replaceAll( "(?s).*Key=\"(uuid:[0-9A-F-]{36})\".*<overviewURL>http://localhost:8006/glue/delivery.wsdl</overviewURL>.*", "$1" );
        String out = Output.of( UDDIPublish3.class );
        // UDDIPublish3 must list that same tModel first, and the delivery access point must refer
        // to the same key.
        assertTrue( out.startsWith( "tModelInfos 0 =\n<tModelInfo tModelKey=\"" + key + "\">" ) );
        assertTrue( out.contains( "http://localhost:8006/glue/delivery</accessPoint><tModelInstanceDetails><tModelInstanceInfo tModelKey=\"" + key ) );
    }

    @Test
    public void registered1ListsAndDeletesOnlyItsUsersEntries() throws Exception
    {
        for( Class example : new Class[]{ UDDIServer1.class, UDDIPublish1.class, UDDIPublish2.class, UDDIPublish4.class } )
            Output.of( example );
        // The pattern covers the whole output, so the first run lists only Presents, Inc. and the
        // delivery service and not the Red Noses entry saved under the other user. The second run
        // printing only a newline shows that the first run deleted what it listed.
        assertTrue( Output.of( UDDIRegistered1.class ).matches( "businessInfo 0 =\n<businessInfo [^\n]*Presents, Inc.[^\n]*\n\ntModelInfo 0 =\n<tModelInfo [^\n]*delivery service[^\n]*\n" ) );
        assertEquals( "\n", Output.of( UDDIRegistered1.class ) );
        // Given the inquiry and publication URLs and the other user's name and password as
        // arguments, the same example finds that user's entry, which the default run did not
        // touch.
        assertTrue( Output.of( UDDIRegistered1.class, "http://localhost:8004/glue/inquiry/uddi", "http://localhost:8005/glue/publication/uddi", "rudolph", "reindeer" ).contains( "Red Noses, LLP" ) );
    }

    @Test
    public void exception1PrintsTheReportOfAnUnknownKey() throws Exception
    {
        Output.of( UDDIServer1.class );
        String out = Output.of( UDDIException1.class );
        // Looking up an unknown business key must come back as a client fault whose
        // dispositionReport carries E_invalidKeyPassed with errno 10210.
        assertTrue( out.contains( "SOAP code = soap:Client\nSOAP actor = null\nSOAP fault string = Client Error\nerrCode = E_invalidKeyPassed\ngetErrno = 10210\n" ) );
        assertTrue( out.endsWith( "<result errno=\"10210\"><errInfo errCode=\"E_invalidKeyPassed\">no businessEntity has the key AAAAAAAA-BBBB-CCCC-DDDD-EEEEEEEEEEEE</errInfo></result></dispositionReport>\n" ) );
    }

    @Test
    public void client2FindsTheExchangeInThePublicRegistryAndCallsIt() throws Exception
    {
        Output.of( Class.forName( "IBMUDDIRegistry" ) );
        // The pattern runs from the tModel through the service info and service detail to the WSDL
        // URL and address, and ends with the rate from calling the exchange it found.
        assertTrue( Output.of( UDDIClient2.class ).matches( "(?s)<tModel tModelKey=\"UUID:E092F730-3E63-11D5-98BF-002035229C64\">.*TModel:\n\n<serviceInfo .*detail:\n\n<businessService .*WSDL URL = http://services.xmethods.net:80/soap.wsdl\naddress = http://services.xmethods.net:80/soap\n\nusa/japan exchange rate = 122.69\n" ) );
    }
}
