package oracle.jdeveloper.audit.extension;

import org.xml.sax.Locator;

/**
 * The extension and manifest location of a definition. The location is
 * copied out of the parser's locator, which moves on as the parse goes on.
 */
public class DefinitionContext
  implements Locator
{
  private final String extensionId;

  private final String publicId;

  private final String systemId;

  private final int lineNumber;

  private final int columnNumber;

  /**
   * Create a context with no location, for a definition made in code.
   * @param extensionId the extension ID.
   */
  public DefinitionContext(String extensionId)
  {
    // A definition made in code has null public and system IDs and -1 for both line and column.
    this(extensionId, null);
  }

  /**
   * Create a context at the current location of a locator.
   * @param extensionId the extension ID.
   * @param locator the locator, or <code>null</code> for no location.
   */
  public DefinitionContext(String extensionId, Locator locator)
  {
    super();
    this.extensionId = extensionId;
    // The values are copied now because the SAX locator moves on as the parse goes on.
    if (locator != null)
    {
      publicId = locator.getPublicId();
      systemId = locator.getSystemId();
      lineNumber = locator.getLineNumber();
      columnNumber = locator.getColumnNumber();
    }
    else
    {
      publicId = null;
      systemId = null;
      // -1 follows the SAX Locator convention for an unavailable line or column.
      lineNumber = -1;
      columnNumber = -1;
    }
  }

  /**
   * @return the ID of the extension declaring the definition.
   */
  public String getExtensionId()
  {
    return extensionId;
  }

  public String getPublicId()
  {
    return publicId;
  }

  /**
   * @return the URL of the manifest, or <code>null</code>.
   */
  public String getSystemId()
  {
    return systemId;
  }

  public int getLineNumber()
  {
    return lineNumber;
  }

  public int getColumnNumber()
  {
    return columnNumber;
  }

  @Override
  public String toString()
  {
    // A context made in code prints as, for example, "ext (null:-1)".
    return extensionId + " (" + systemId + ":" + lineNumber + ")";
  }
}
