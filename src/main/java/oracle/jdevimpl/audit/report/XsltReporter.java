/*
 * Produces a styled report in two stages: the configured XmlReporter writes the audit model as XML
 * to an intermediate file, and the style sheet then transforms that XML into the output file, or
 * into standard output when no output file is set. The setters must be called before report(), and
 * the style sheet and XmlReporter must both be set. Failures reach the caller as
 * InvocationTargetException.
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

import javax.xml.transform.Result;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.audit.service.AuditModel;

public class XsltReporter
  implements AbstractReporter
{
  private URL outputFile;
  private XmlReporter xmlReporter;
  private URL intermediateFile;
  private StyleSheet stylesheet;
  private String title;
  /**
   * Defaults to the IDE's IANA encoding; setEncoding(null) restores that default.
   */
  private String encoding = IdeUtil.getIdeIanaEncoding();
  private AuditModel model;

  public XsltReporter()
  {
    super();
  }

  public void setEncoding(String encoding)
  {
    if (encoding == null)
      encoding = IdeUtil.getIdeIanaEncoding();
    this.encoding = encoding;
  }

  public void setOutputFile(URL file)
  {
    outputFile = file;
  }

  public void setXmlReporter(XmlReporter reporter)
  {
    xmlReporter = reporter;
  }

  public void setIntermediateFile(URL file)
  {
    intermediateFile = file;
  }

  public StyleSheet getStylesheet()
  {
    return stylesheet;
  }

  public void setStyleSheet(StyleSheet stylesheet)
  {
    this.stylesheet = stylesheet;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setModel(AuditModel model)
  {
    this.model = model;
  }

  public AuditModel getModel()
  {
    return model;
  }

  public void report()
    throws InvocationTargetException
  {
    URL xmlFile;
    // A caller-supplied intermediate file is kept afterward; otherwise a temporary file is created
    // here and deleted in the finally block.
    if (intermediateFile != null)
      xmlFile = intermediateFile;
    else
      try
      {
        xmlFile = URLFileSystem.createTempFile("audit", ".tmp", null);
      }
      catch (Throwable e)
      {
        throw new InvocationTargetException(e);
      }

    xmlReporter.setTitle(title);
    xmlReporter.setOutputFile(xmlFile);
    // The XML is written in the same encoding that the transform is later given.
    xmlReporter.setEncoding(encoding);
    xmlReporter.setModel(model);
    xmlReporter.report();

    try (InputStream inputStream = new BufferedInputStream(URLFileSystem.openInputStream(xmlFile));
         OutputStream outputStream = new BufferedOutputStream(outputFile != null ?
                                               URLFileSystem.openOutputStream(outputFile) :
                                               new StandardOutputStream()))
    {
      Result output = new StreamResult(outputStream);
      // The system id gives the output stream a location, standing for standard output when no
      // file is set.
      output.setSystemId(outputFile != null ? outputFile.toString() :
                                              "file:///dev/stdout");
      stylesheet.apply(new StreamSource(inputStream, xmlFile.toString()),
                       output, encoding);

      // Reverting a node already loaded for the output file makes the IDE pick up the new content.
      Node node = NodeFactory.find(outputFile);
      if (node != null)
        node.revert();
    }
    catch (IOException | TransformerException e)
    {
      throw new InvocationTargetException(e);
    }
    finally
    {
      if (intermediateFile == null)
        URLFileSystem.delete(xmlFile);
    }
  }

  /**
   * Closing only flushes, so try-with-resources in report() never closes System.out itself.
   */
  private static class StandardOutputStream
    extends PrintStream
  {
    public StandardOutputStream()
    {
      super(System.out, false);
    }

    public void close()
    {
      // We do not want this stream to be closed.
      flush();
    }
  }
}
