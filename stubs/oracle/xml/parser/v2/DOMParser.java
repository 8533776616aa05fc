// Stand-in for the host IDE's XML parser class oracle.xml.parser.v2.DOMParser: hands on to the JDK's DOM parser and its DTD and XML Schema validation.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.xml.parser.schema.XMLSchema;

import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.EntityResolver2;

/**
 * A namespace-aware DOM parser. Validation mode 2 validates against the document type set with
 * {@link #setDoctype} (its external subset is read in addition to the document's internal subset);
 * mode 3 validates against the schema set with {@link #setXMLSchema}; other modes do not validate.
 * Errors and warnings go to the error handler; a parse that reported errors then ends with the
 * first of them as an {@link XMLParseException}.
 */
public class DOMParser
{
    private static final int DTD_VALIDATION = 2;
    private static final int SCHEMA_VALIDATION = 3;
    private static final Pattern DOCTYPE = Pattern.compile("^([^<]*(?:<\\?[^>]*>\\s*)?<!DOCTYPE\\s+[^\\s\\[>]+)(\\s*[\\[>])");

    private DTD doctype;
    private XMLSchema schema;
    private int validationMode;
    private boolean preserveWhitespace = true;
    private boolean showWarnings;
    private EntityResolver entityResolver;
    private ErrorHandler errorHandler;

    public DOMParser()
    {
    }

    /**
     * Takes the document type with the external subset at url and the given root element name.
     */
    public void parseDTD(URL url, String rootName) throws IOException
    {
        // Only the URL and root name are kept, unlike the Oracle parser, which reads and parses
        // the DTD here. A DTD that cannot be read fails only in a later validating parse.
        if (url == null)
        {
            throw new IOException("no DTD");
        }
        doctype = new DTD(url, rootName);
    }

    public DTD getDoctype()
    {
        return doctype;
    }

    public void setDoctype(DTD doctype)
    {
        this.doctype = doctype;
    }

    public void setXMLSchema(XMLSchema schema)
    {
        this.schema = schema;
    }

    public void setValidationMode(int mode)
    {
        this.validationMode = mode;
    }

    public void setEntityResolver(EntityResolver resolver)
    {
        this.entityResolver = resolver;
    }

    public void setErrorHandler(ErrorHandler handler)
    {
        this.errorHandler = handler;
    }

    public void showWarnings(boolean show)
    {
        this.showWarnings = show;
    }

    public void setPreserveWhitespace(boolean preserve)
    {
        this.preserveWhitespace = preserve;
    }

    public void setDebugMode(boolean debug)
    {
    }

    /**
     * The stream is ignored, unlike the Oracle parser, which writes its errors and warnings to it.
     */
    public void setErrorStream(PrintStream stream)
    {
    }

    public void parse(Reader reader) throws IOException, SAXException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setValidating(validationMode == DTD_VALIDATION);
        factory.setIgnoringElementContentWhitespace(!preserveWhitespace);
        if (validationMode == SCHEMA_VALIDATION && schema != null)
        {
            factory.setSchema(schema.getSchema());
        }
        DocumentBuilder builder;
        try
        {
            builder = factory.newDocumentBuilder();
        }
        catch (ParserConfigurationException e)
        {
            throw new SAXException(e);
        }
        DTD dtd = validationMode == DTD_VALIDATION ? doctype : null;
        Handler handler = new Handler(dtd);
        builder.setEntityResolver(handler);
        builder.setErrorHandler(handler);
        if (dtd != null && dtd.url != null)
        {
            // A DOCTYPE with only an internal subset gets the document type's external subset too.
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) > 0; )
            {
                text.append(buffer, 0, n);
            }
            String document = DOCTYPE.matcher(text).replaceFirst("$1 SYSTEM " + Matcher.quoteReplacement("\"" + dtd.url + "\"") + "$2");
            reader = new StringReader(document);
        }
        builder.parse(new InputSource(reader));
        if (handler.firstError != null)
        {
            throw new XMLParseException(handler.firstError);
        }
    }

    /**
     * Supplies the document type's external subset and passes entities and errors on.
     */
    private class Handler implements EntityResolver2, ErrorHandler
    {
        private final DTD dtd;
        private SAXParseException firstError;

        Handler(DTD dtd)
        {
            this.dtd = dtd;
        }

        public InputSource getExternalSubset(String name, String baseURI)
        {
            if (dtd == null || dtd.url == null)
            {
                return null;
            }
            return new InputSource(dtd.url.toString());
        }

        public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId)
            throws SAXException, IOException
        {
            return resolveEntity(publicId, systemId);
        }

        public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException
        {
            return entityResolver != null ? entityResolver.resolveEntity(publicId, systemId) : null;
        }

        public void warning(SAXParseException e) throws SAXException
        {
            if (showWarnings && errorHandler != null)
            {
                errorHandler.warning(e);
            }
        }

        public void error(SAXParseException e) throws SAXException
        {
            if (firstError == null)
            {
                firstError = e;
            }
            if (errorHandler != null)
            {
                errorHandler.error(e);
            }
        }

        public void fatalError(SAXParseException e) throws SAXException
        {
            if (errorHandler != null)
            {
                errorHandler.fatalError(e);
            }
            throw new XMLParseException(e);
        }
    }
}
