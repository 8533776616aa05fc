// Stand-in for the host IDE's XML parser class oracle.xml.parser.schema.XSDBuilder: compiles an XML Schema with the JDK.
package oracle.xml.parser.schema;

import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

/**
 * Builds an {@link XMLSchema} from a schema document.
 */
public class XSDBuilder
{
    public XSDBuilder()
    {
    }

    public XMLSchema build(URL url) throws SAXException
    {
        return new XMLSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(url));
    }
}
