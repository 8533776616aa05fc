package oracle.jdevimpl.audit.report;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.util.Log;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An XSL style sheet found at a URL. The output suffix is worked out lazily by scanning the sheet,
 * and each apply reloads and compiles the sheet again.
 */
public class StyleSheet
{
  public StyleSheet(URL url)
  {
    this.url = url;
    this.name = URLFileSystem.getName(url);
  }


  public String getName()
  {
    return this.name;
  }


  /**
   * The scan runs on the first call only; the result is cached in suffix. Because the scanner
   * always returns a value, the scan is never repeated.
   */
  public String getOutputSuffix()
  {
    if (this.suffix == null)
    {
      this.suffix = new SuffixScanner(this.url).getSuffix();
    }
    return this.suffix;
  }


  public URL getUrl()
  {
    return this.url;
  }


  public String toString()
  {
    return getName();
  }


  /**
   * Transforms input into output with this sheet. A null encoding means the IDE encoding. Error,
   * fatal and warning events from the transformer are all thrown.
   */
  public void apply(Source input, Result output, String outputEncoding)
    throws IOException, TransformerException
  {
    // Default to IDE encoding.
    if (outputEncoding == null)
    {
      outputEncoding = IdeUtil.getIdeIanaEncoding();
    }

    InputStream transformStream = null;
    // Records whether an exception is already leaving the method, so a failed close in finally
    // does not replace it.
    boolean throwing = false;
    try
    {
      transformStream = new BufferedInputStream(URLFileSystem.openInputStream(getUrl()));

      TransformerFactory factory = TransformerFactory.newInstance();
      Source transform = new StreamSource(transformStream);
      Transformer transformer = factory.newTransformer(transform);

      // Set the error listener so we may throw our own exception.
      transformer.setErrorListener(new ThrowingErrorListener());

      // Specify our requested encoding for the output file.
      transformer.setOutputProperty(OutputKeys.ENCODING, outputEncoding);

      // Specify the line separator character to use
      transformer.setParameter("newline", Ide.getEnvironOptions().getLineBreakSequence());

      // The sheet can read the "newline" parameter set above to use the IDE line break, for
      // example "\r\n".
      transformer.transform(input, output);
    }
    catch (IOException e)
    {
      throwing = true;
      throw e;
    }
    catch (TransformerException e)
    {
      throwing = true;
      throw e;
    }
    finally
    {
      try
      {
        if (transformStream != null)
        {
          transformStream.close();
        }
      }
      catch (IOException e)
      {
        // A close failure is thrown only when the body completed normally; otherwise the first
        // exception is kept.
        if (!throwing)
        {
          throw e;
        }
      }
    }
  }


  // Helper class that scans the input style sheet and attempts to discover
  // its intended resulting suffix to use.
  private static class SuffixScanner extends DefaultHandler
  {
    /**
     * Kept when the sheet has no xsl:output element or cannot be read.
     */
    private String suffix = ".txt";


    public SuffixScanner(URL url)
    {
      InputStream stream = null;
      try
      {
        SAXParser parser = new SAXParser();

        parser.setPreserveWhitespace(false);
        parser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);

        parser.setPreserveWhitespace(false);
        parser.setContentHandler(this);

        stream = URLFileSystem.openInputStream(url);
        // Parsing ends early with the SAXException thrown from startElement once xsl:output is
        // found.
        parser.parse(stream);
      }
      catch (org.xml.sax.SAXException e)
      {
        // Purposely ignore-
        // Use the exception to terminate early once we
        // find what we are looking for.
        ;
      }
      catch (Exception e)
      {
        // Ignore; the default suffix is kept.
        ;
      }
      finally
      {
        try
        {
          if (stream != null)
          {
            stream.close();
          }
        }
        catch (IOException e)
        {
          ;
        }
      }
    }


    public String getSuffix()
    {
      return this.suffix;
    }


    /**
     * Matches the qualified name literally, so only the "xsl" prefix is recognised. A missing or
     * unknown method gives ".xml".
     */
    public void startElement(String namespaceURI, String localName, String qualifiedName,
                             Attributes attributes)
      throws SAXException
    {
      LOG.trace("starting element {0}, {1}, {2}", localName, qualifiedName, attributes);

      // We are only searching for xsl:output nodes
      if ("xsl:output".equals(qualifiedName))
      {
        // Handle method attribute values of text, xml, html.
        String method = attributes.getValue("", "method");
        if ("text".equals(method))
        {
          this.suffix = ".txt";
        }
        else if ("html".equals(method))
        {
          this.suffix = ".html";
        }
        else
        {
          this.suffix = ".xml";
        }
        // Throw-to stop parsing
        throw new SAXException("done");
      }
    }
  }


  // ErrorListener used during transforms so we can throw our own exception
  private static class ThrowingErrorListener implements ErrorListener
  {
    /**
     * Turns every transformer report, warnings included, into an exception so apply fails instead
     * of only logging.
     */
    public void error(TransformerException e)
      throws TransformerException
    {
      throw e;
    }


    public void fatalError(TransformerException e)
      throws TransformerException
    {
      throw e;
    }


    public void warning(TransformerException e)
      throws TransformerException
    {
      throw e;
    }
  }


  private final URL url;
  private final String name;

  private String suffix;

  private static final Log LOG = new Log("stylesheet");
}
