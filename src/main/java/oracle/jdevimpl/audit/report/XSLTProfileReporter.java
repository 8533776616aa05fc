/*
 * Renders an audit profile through an XSLT stylesheet. An XMLProfileReporter writes the profile as
 * XML to a temporary file, the inherited stylesheet is applied to it, and the result goes to the
 * configured file or to standard output. Title, encoding, file and stylesheet come from the
 * inherited setters and must be set before report is called. The temporary XML is deleted after
 * each call, and any IDE node open on the output is reloaded.
 */
package oracle.jdevimpl.audit.report;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.audit.service.Profile;

public class XSLTProfileReporter extends XSLTAuditReporter {
    public XSLTProfileReporter() {
        super();
    }

    /**
     * Implements the same logic as {@link #report(AuditModel)}, but uses a
     * {@link XMLProfileReporter} to produce the XML version of the report.
     */
    @Override
    public void report(Profile profile) throws InvocationTargetException {
        // Always creates a new temp file; an intermediate file set with setIntermediateFile is not
        // used by this method.
        URL intermediate;
        try {
            intermediate = URLFileSystem.createTempFile("audit", ".tmp", null);
        } catch (Throwable e) {
            throw new InvocationTargetException(e);
        }
        XMLProfileReporter xmlReport = new XMLProfileReporter();
        xmlReport.setTitle(title);
        xmlReport.setFile(intermediate);
        xmlReport.setEncoding(encoding);

        // The profile XML is complete and its writer closed before it is read back below.
        xmlReport.report(profile);

        InputStream in = null;
        OutputStream out = null;
        InputStream transform = null;
        try {
            in = new BufferedInputStream(URLFileSystem.openInputStream(intermediate));
            transform = new BufferedInputStream(URLFileSystem.openInputStream(stylesheet.getUrl()));
            if (file != null) {
                out = new BufferedOutputStream(URLFileSystem.openOutputStream(file));
            } else {
                out = new BufferedOutputStream(new StandardOutputStream());
            }

            TransformerFactory factory = TransformerFactory.newInstance();
            Source xsl = new StreamSource(transform);

            Transformer tf = factory.newTransformer(xsl);
            // The inherited listener turns warnings and errors into exceptions, so any stylesheet
            // problem reaches the catch block.
            tf.setErrorListener(new ThrowingErrorListener());

            Source source = new StreamSource(in);
            source.setSystemId(intermediate.toString());
            Result result = new StreamResult(out);
            if (file != null) {
                result.setSystemId(file.toString());
            }
            tf.setOutputProperty(OutputKeys.ENCODING, encoding);
            // The stylesheet receives the IDE's line break sequence as the parameter newline.
            tf.setParameter("newline", getLineBreakSequence());
            tf.transform(source, result);
        } catch (Throwable e) {
            // The failure is logged through java.util.logging at severe level, then wrapped for
            // the caller.
            LOG.severe("unexpected exception creating report " + file + ": " + e);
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
            // The intermediate is deleted on success and failure alike, after the streams are
            // closed.
            URLFileSystem.delete(intermediate);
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

    private final static Logger LOG = Logger.getLogger(XSLTProfileReporter.class.getName());
}
