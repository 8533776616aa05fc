// Stand-in for the host IDE's XML parser class oracle.xml.parser.v2.SAXParser: hands on to the JDK's SAX parser.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A namespace-aware SAX parser reporting local names. The content handler may be replaced during
 * a parse: the following events go to the new one. Text that is only white space is dropped
 * unless white space is preserved. Parse errors are thrown as {@link XMLParseException}.
 */
public class SAXParser
{
    private ContentHandler handler;
    private boolean preserveWhitespace = true;
    private final StringBuilder text = new StringBuilder();

    public SAXParser()
    {
    }

    public void setPreserveWhitespace(boolean preserveWhitespace)
    {
        this.preserveWhitespace = preserveWhitespace;
    }

    /**
     * Parser attributes have no effect here.
     */
    public void setAttribute(String name, Object value)
    {
    }

    public void setContentHandler(ContentHandler handler)
    {
        this.handler = handler;
    }

    public void parse(InputStream in) throws IOException, SAXException
    {
        XMLReader reader;
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            reader = factory.newSAXParser().getXMLReader();
        }
        catch (ParserConfigurationException e)
        {
            throw new SAXException(e);
        }
        text.setLength(0);
        Relay relay = new Relay();
        reader.setContentHandler(relay);
        reader.setErrorHandler(relay);
        reader.parse(new InputSource(in));
    }

    /**
     * Hands each event to the current content handler, holding text back until the next event so
     * that white-space-only text can be dropped whole.
     */
    private class Relay extends DefaultHandler
    {
        private void flush() throws SAXException
        {
            if (text.length() == 0)
            {
                return;
            }
            String s = text.toString();
            text.setLength(0);
            if (handler != null && (preserveWhitespace || !s.isBlank()))
            {
                handler.characters(s.toCharArray(), 0, s.length());
            }
        }

        @Override
        public void setDocumentLocator(Locator locator)
        {
            if (handler != null)
            {
                handler.setDocumentLocator(locator);
            }
        }

        @Override
        public void startDocument() throws SAXException
        {
            if (handler != null)
            {
                handler.startDocument();
            }
        }

        @Override
        public void endDocument() throws SAXException
        {
            flush();
            if (handler != null)
            {
                handler.endDocument();
            }
        }

        @Override
        public void startPrefixMapping(String prefix, String uri) throws SAXException
        {
            flush();
            if (handler != null)
            {
                handler.startPrefixMapping(prefix, uri);
            }
        }

        @Override
        public void endPrefixMapping(String prefix) throws SAXException
        {
            flush();
            if (handler != null)
            {
                handler.endPrefixMapping(prefix);
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException
        {
            flush();
            if (handler != null)
            {
                handler.startElement(uri, localName, qName, attributes);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException
        {
            flush();
            if (handler != null)
            {
                handler.endElement(uri, localName, qName);
            }
        }

        @Override
        public void characters(char[] ch, int start, int length)
        {
            text.append(ch, start, length);
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length)
        {
            if (preserveWhitespace)
            {
                text.append(ch, start, length);
            }
        }

        @Override
        public void processingInstruction(String target, String data) throws SAXException
        {
            flush();
            if (handler != null)
            {
                handler.processingInstruction(target, data);
            }
        }

        @Override
        public void fatalError(SAXParseException e) throws SAXException
        {
            throw new XMLParseException(e);
        }

        @Override
        public void error(SAXParseException e) throws SAXException
        {
            throw new XMLParseException(e);
        }
    }
}
