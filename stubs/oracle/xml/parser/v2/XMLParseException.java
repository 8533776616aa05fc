// Stand-in for the host IDE's XML parser class oracle.xml.parser.v2.XMLParseException: a parse error with its location.
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

/**
 * A parse error reported by the parser, with the system id, line and column of the JDK parser's error.
 */
public class XMLParseException extends SAXParseException
{
    XMLParseException(SAXParseException e)
    {
        super(e.getMessage(), e.getPublicId(), e.getSystemId(), e.getLineNumber(), e.getColumnNumber(), e);
    }
}
