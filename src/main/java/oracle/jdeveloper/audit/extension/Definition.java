package oracle.jdeveloper.audit.extension;

import java.util.logging.Level;

import javax.ide.extension.spi.ExtensionLogRecord;

import oracle.ide.ExtensionRegistry;
import oracle.jdevimpl.audit.util.Strings;

import org.xml.sax.Locator;

/**
 * Definitions are Java classes that model the content of audit
 * extensions.
 */
public abstract class Definition
  implements Locator
{
  private DefinitionContext context;

  private boolean loaded;

  Definition(DefinitionContext context)
  {
    super();
    this.context = context;
  }

  protected DefinitionContext getContext()
  {
    return context;
  }

  /**
   * @return this definition's extension ID.
   */
  public String getExtensionId()
  {
    return context.getExtensionId();
  }

  /**
   * {@inheritDoc}
   */
  public String getPublicId()
  {
    return context.getPublicId();
  }

  /**
   * {@inheritDoc}
   */
  public String getSystemId()
  {
    return context.getSystemId();
  }

  /**
   * {@inheritDoc}
   */
  public int getLineNumber()
  {
    return context.getLineNumber();
  }

  /**
   * {@inheritDoc}
   */
  public int getColumnNumber()
  {
    return context.getColumnNumber();
  }

  /**
   * @return <code>true</code> if the extension containing this
   * definition is fully loaded.
   */
  public boolean isExtensionLoaded()
  {
    // Caches only a true result, so the registry is queried again until the extension is loaded.
    return loaded ||
           (loaded = ExtensionRegistry.getExtensionRegistry().isFullyLoaded(getExtensionId()));
  }

  /**
   * Log a message for this context to the extension registry's
   * manifest logger.
   * @param level the logging level.
   * @param message a format string for the log message.
   * @param parameters the format string parameters.
   * @see ExtensionLogRecord
   */
  public void log(Level level, String message, Object... parameters)
  {
    log(level, null, message, parameters);
  }

  /**
   * Log a message for this context to the extension registry's
   * manifest logger.
   * @param level the logging level.
   * @param thrown the throwable causing the log message.
   * @param message a format string for the log message.
   * @param parameters the format string parameters.
   * @see ExtensionLogRecord
   */
  public void log(Level level, Throwable thrown, String message, Object... parameters)
  {
    ExtensionLogRecord record = new ExtensionLogRecord(this, level, message);
    if (thrown != null)
    {
      record.setThrown(thrown);
    }
    // Parameters are attached only when present, so the message is not formatted against an empty
    // array.
    if (parameters != null && parameters.length > 0)
    {
      record.setParameters(parameters);
    }
    ExtensionRegistry.getExtensionRegistry().getManifestLogger().log(record);
  }

  /**
   * @return the preferred description of this definition type, for
   * display to the user, for example in an error message.
   */
  public String getTypeDescription()
  {
    // Example: a class named CategoryDefinition is described as "category".
    return Strings.separateCamelCase(Strings.removeSuffix(getClass().getSimpleName(), "Definition"),
                                     ' ').toLowerCase();
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + " (" + getSystemId() + ":" + getLineNumber() + ")";
  }

}
