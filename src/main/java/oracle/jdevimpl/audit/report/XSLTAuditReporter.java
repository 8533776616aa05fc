/*
 * Produces an audit report in two passes. First an XMLAuditReporter writes the audit model as XML
 * to an intermediate file; then a JAXP transformer applies the configured stylesheet to that XML
 * and writes the result to the output file or, with no file, to standard output. The setters must
 * be called before report: the stylesheet is required, while encoding and title pass through to
 * the XML pass. A temporary intermediate file is created and deleted on each call unless the
 * caller set one with setIntermediateFile, in which case that file is kept. Transformer warnings
 * and errors alike abort the report.
 */
package oracle.jdevimpl.audit.report;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.AuditBundle;

public class XSLTAuditReporter implements AuditReporter {
    public XSLTAuditReporter() {
        super();
    }

    @Override
    public String getName() {
        return "xslt";
    }

    @Override
    public String getDescription() {
        return bundle.get("report.xslt.description");
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setFile(URL file) {
        this.file = file;
    }

    public void setIntermediateFile(URL file) {
        intermediateFile = file;
    }

    public StyleSheet getStylesheet() {
        return stylesheet;
    }

    public void setStyleSheet(StyleSheet stylesheet) {
        this.stylesheet = stylesheet;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void report(Profile profile) throws InvocationTargetException {
    }

    @Override
    public void report(AuditModel model) throws InvocationTargetException {

        // A caller-supplied intermediate file keeps the XML pass's output after the report;
        // otherwise a temp file is created.
        URL intermediate;
        if (intermediateFile != null) {
            intermediate = intermediateFile;
        } else {
            try {
                intermediate = URLFileSystem.createTempFile("audit", ".tmp", null);
            } catch (Throwable e) {
                throw new InvocationTargetException(e);
            }
        }
        XMLAuditReporter xmlReport = new XMLAuditReporter();
        xmlReport.setTitle(title);
        xmlReport.setFile(intermediate);
        xmlReport.setEncoding(encoding);

        // The XML pass finishes and closes its file before the transformer opens it for reading.
        xmlReport.report(model);

        InputStream in = null;
        OutputStream out = null;
        InputStream transform = null;
        try {
            in = new BufferedInputStream(URLFileSystem.openInputStream(intermediate));
            // The stylesheet must be set, since its URL is read here; a null stylesheet fails here
            // and is wrapped like any other error.
            transform = new BufferedInputStream(URLFileSystem.openInputStream(stylesheet.getUrl()));
            if (file != null) {
                out = new BufferedOutputStream(URLFileSystem.openOutputStream(file));
            } else {
                out = new BufferedOutputStream(new StandardOutputStream());
            }

            TransformerFactory factory = TransformerFactory.newInstance();
            Source xsl = new StreamSource(transform);

            Transformer tf = factory.newTransformer(xsl);
            tf.setErrorListener(new ThrowingErrorListener());

            Source source = new StreamSource(in);
            // Giving the source and result system ids lets the transformer resolve relative
            // references against the intermediate and output locations.
            source.setSystemId(intermediate.toString());
            Result result = new StreamResult(out);
            if (file != null) {
                result.setSystemId(file.toString());
            }
            // The output uses the same encoding as the intermediate XML.
            tf.setOutputProperty(OutputKeys.ENCODING, encoding);
            // Passes the IDE's line break sequence to the stylesheet as the parameter newline.
            tf.setParameter("newline", getLineBreakSequence());
            tf.transform(source, result);
        } catch (Throwable e) {
            _log.trace("unexpected exception creating report {0}: {1}", file, e);
            throw new InvocationTargetException(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                throw new InvocationTargetException(e);
            }
            try {
                if (transform != null) {
                    transform.close();
                }
            } catch (IOException e) {
                throw new InvocationTargetException(e);
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                throw new InvocationTargetException(e);
            }
            // Only a temp intermediate is deleted; one supplied by the caller remains.
            if (intermediateFile == null) {
                URLFileSystem.delete(intermediate);
            }
            //
            // If the output file was loaded into the IDE, then reload it.
            //
            Node n = NodeFactory.find(file);
            if (n != null) {
                try {
                    n.revert();
                } catch (IOException e) {
                    throw new InvocationTargetException(e);
                }
            }
        }
    }

    protected static String getLineBreakSequence() {
        return Ide.getEnvironOptions().getLineBreakSequence();
    }

    /**
     * Defaults to the IDE's IANA encoding and is used for both the XML pass and the transformed
     * output.
     */
    protected String encoding = IdeUtil.getIdeIanaEncoding();
    protected URL file;
    protected URL intermediateFile;
    protected StyleSheet stylesheet;
    protected String title;

    /**
     * Wraps System.out without auto-flush. close only flushes, so the buffered streams around it
     * can be closed without closing System.out for later writes.
     */
    protected static class StandardOutputStream extends PrintStream {
        public StandardOutputStream() {
            super(System.out, false);
        }

        @Override
        public void close() {
            flush();
        }
    }

    /**
     * Rethrows every notification, warnings included, so any stylesheet problem stops the
     * transform and reaches report's catch block.
     */
    protected static class ThrowingErrorListener implements ErrorListener {
        @Override
        public void error(TransformerException exception) throws TransformerException {
            throw exception;
        }

        @Override
        public void fatalError(TransformerException exception) throws TransformerException {
            throw exception;
        }

        @Override
        public void warning(TransformerException exception) throws TransformerException {
            throw exception;
        }
    }

    private final static FormatBundle bundle = new FormatBundle(AuditBundle.class);
    private final static Log _log = new Log("report");
}
