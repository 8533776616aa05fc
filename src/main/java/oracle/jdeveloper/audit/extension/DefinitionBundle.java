package oracle.jdeveloper.audit.extension;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Texts of the extension definitions themselves, such as the fallback for
 * a missing description.
 */
public class DefinitionBundle
  extends ListResourceBundle
{
  /**
   * Key of the text shown when a definition has no description.
   */
  public static final String NO_DESCRIPTION = "no-description";

  private static ResourceBundle instance;

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
    new Object[][]
      {
        { NO_DESCRIPTION, "<html><i>No description available.</i></html>" },
      };

  /**
   * @return the bundle for the default locale, loaded on first use
   */
  public static ResourceBundle getBundle()
  {
    // Loaded on the first call for the default locale of that moment, then cached. Later locale
    // changes are not picked up.
    if (instance == null)
    {
      // The base name is this class's own name, so this list bundle, or a locale variant of it, is
      // what gets found.
      instance = ResourceBundle.getBundle(DefinitionBundle.class.getName());
    }
    return instance;
  }

  /**
   * @param key the key
   * @return the text of the key
   */
  public static String get(String key)
  {
    // getString throws MissingResourceException for a key that is not in contents.
    return getBundle().getString(key);
  }
}
