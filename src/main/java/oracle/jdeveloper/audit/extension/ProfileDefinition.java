package oracle.jdeveloper.audit.extension;

import java.net.URL;

/**
 * Definition of a predefined profile, whose settings are held in a
 * profile file that ships with the extension.
 */
public class ProfileDefinition
  extends TopLevelDefinition
{
  /**
   * Null when the extension ships no profile file, so check it before opening.
   */
  private final URL url;

  /**
   * Create a profile definition.
   * @param id the profile identifier.
   * @param url the profile file, or <code>null</code> if none is found.
   * @param bundle the extension bundle.
   * @param context the definition context.
   */
  public ProfileDefinition(String id, URL url, ExtensionBundle bundle, DefinitionContext context)
  {
    super(id, bundle, context);
    this.url = url;
  }

  /**
   * @return the profile file, or <code>null</code>.
   */
  public URL getURL()
  {
    return url;
  }
}
