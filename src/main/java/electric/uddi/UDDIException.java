/*
 * Represents UDDI errors as SOAP faults that carry a dispositionReport. One constructor builds a
 * report whose result holds errno and an errInfo with its errCode, set as the fault's detail for
 * writing. The other reads the report back from a received Fault element, and the getters read its
 * parts.
 */
package electric.uddi;

import electric.soap.SOAPException;
import electric.xml.Element;

/**
 * A UDDI error: a SOAP fault whose detail is a disposition report.
 */
public class UDDIException extends SOAPException
{
    Element dispositionReport;

    /**
     * A registry's error (or, with errno 0 and E_success, its report of a success).
     */
    public UDDIException( int errno, String errCode, String errInfo )
    {
        // The fault code and string are fixed; the specifics live only in the report.
        super( "soap:Client", "Client Error" );
        Element detail = new Element( "detail" );
        dispositionReport = detail.addElement( "dispositionReport" );
        Element result = dispositionReport.addElement( "result" );
        result.setAttribute( "errno", String.valueOf( errno ) );
        // setText returns the errInfo element, so errCode is set on errInfo, not on result.
        result.addElement( "errInfo" ).setText( errInfo ).setAttribute( "errCode", errCode );
        setSOAPDetailElement( detail );
    }

    public UDDIException( Element fault )
    {
        super( fault );
        // UDDIClient uses this constructor only when detail/dispositionReport exists, so the
        // detail and the report are both found.
        dispositionReport = getSOAPDetail().getElement( "dispositionReport" );
    }

    public Element getDispositionReport()
    {
        return dispositionReport;
    }

    public String getErrCode()
    {
        return dispositionReport.getElement( "result/errInfo" ).getAttribute( "errCode" );
    }

    public int getErrno()
    {
        // A missing or non-numeric errno attribute makes parseInt throw NumberFormatException.
        return Integer.parseInt( dispositionReport.getElement( "result" ).getAttribute( "errno" ) );
    }

    public String getErrInfo()
    {
        return dispositionReport.getTextString( "result/errInfo" );
    }
}
