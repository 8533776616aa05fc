/*
 * Checks an audit report file, named by the first command-line argument, in two passes. The first
 * pass validates it against the DTD read from audit.dtd, which is looked up next to XmlReporter.
 * The second pass validates it against the schema that getSchema builds from audit.xsd. One
 * EntityAndErrorHandler acts as both entity resolver and error handler: warnings and errors are
 * printed to standard error and parsing goes on, while a fatal error is rethrown and ends main.
 * The DTD must be parsed before getDoctype is read, and it is replaced before the schema pass.
 */
package oracle.jdevimpl.audit.report;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;

import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.schema.XSDBuilder;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;

import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Validates an audit report file against the audit report DTD and schema.
 */
public class AuditValidator {
    public static void main(String[] args) throws Exception {
        DOMParser p = new DOMParser();
        // parse the external subset
        p.parseDTD(XmlReporter.class.getResource("audit.dtd"), "audit");
        // Taken right after parseDTD so the parsed DTD can be installed again with setDoctype
        // before the report itself is parsed.
        DTD dtd = p.getDoctype();
        EntityAndErrorHandler handler = new EntityAndErrorHandler();
        p.setEntityResolver(handler);
        p.setErrorHandler(handler);
        p.showWarnings(true);
        p.setPreserveWhitespace(false);
        p.setDebugMode(true);
        p.setErrorStream(System.err);
        System.out.println("starting DTD validation");
        // DTD validation mode
        p.setValidationMode(2);
        p.setDoctype(dtd);
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException. Each parse uses up its
        // reader, so the file is opened again for the second pass.
        Reader r = new BufferedReader(new FileReader(args[0]));
        p.parse(r);
        r.close();
        System.out.println("starting schema validation");
        // Replaces the DTD from the first pass with a new empty DTD before switching to schema
        // validation.
        p.setDoctype(new DTD());
        p.setXMLSchema(getSchema());
        // schema validation mode
        p.setValidationMode(3);
        r = new BufferedReader(new FileReader(args[0]));
        p.parse(r);
        r.close();
    }
    
    /**
     * Resolves audit.xsd in the package of XmlReporter on the class path; Class.getResource
     * returns null when no such resource exists.
     */
    private static XMLSchema getSchema() throws Exception {
        XSDBuilder builder = new XSDBuilder();
        URL schemaURL = XmlReporter.class.getResource("audit.xsd");
        return builder.build(schemaURL);
    }
    
    private static class EntityAndErrorHandler implements EntityResolver, ErrorHandler {
        public EntityAndErrorHandler() {
        }

        /**
         * Returning null tells the SAX parser to resolve the entity from its system identifier in
         * its usual way; only the request is logged.
         */
        public InputSource resolveEntity(String pub, String sys) throws IOException {
            System.out.println("resolving public " + pub + ", system " + sys);
            return null; // for this purpose, don't care
        }

        public void warning(SAXParseException exception) throws SAXException {
            System.err.println(exception.getLocalizedMessage());
        }

        public void error(SAXParseException exception) throws SAXException {
            System.err.println(exception.getLocalizedMessage());
        }

        /**
         * Rethrowing makes parse fail, so the exception leaves main; warning and error only print,
         * so those problems do not stop either pass.
         */
        public void fatalError(SAXParseException exception) throws SAXException {
            System.err.println(exception.getLocalizedMessage());
            throw exception;
        }
    }
}
