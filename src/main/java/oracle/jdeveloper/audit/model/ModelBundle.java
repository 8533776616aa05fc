/*
 * Supplies default message patterns for reports that a model is inaccessible, and reads them
 * through the locale-aware resource bundle lookup. getBundle resolves and caches the bundle, get
 * and res return a raw pattern by key, and format fills that pattern's placeholders from its
 * arguments.
 */
package oracle.jdeveloper.audit.model;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class ModelBundle extends ListResourceBundle {
  private static ResourceBundle instance;

  public static final ResourceBundle getBundle() {
    // The bundle is resolved on the first call only, so the locale in effect then serves every
    // later lookup.
    if (instance == null) {
      instance =
          ResourceBundle.getBundle("oracle.jdeveloper.audit.model.ModelBundle");
    }
    return instance;
  }

  public static String get(String name) {
    return getBundle().getString(name);
  }

  public static String res(String name) {
    return get(name);
  }

public static String format(String name, Object... args) {
  // Arguments fill placeholders by position: when this table is chosen, format(RENAMED_MESSAGE,
  // "a", "b") yields "a inaccessible (renamed to b)".
  return MessageFormat.format(get(name), args);
  }

  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row pairs a key with a MessageFormat pattern, and the key constants below must keep
   * naming these exact keys.
   */
  final static Object[][] contents =
    { { "renamed.message", "{0} inaccessible (renamed to {1})" },
      { "exception.message", "{0} inaccessible ({1})" },
      { "interrupted.message", "{0} inaccessible (interrupted)" },
      { "broken.message", "{0} inaccessible (broken link)" },
    { "noread.message", "{0} inaccessible (no read permission)" },
    { "deleted.message", "{0} inaccessible (deleted)" },
      { "unknown.message", "{0} inaccessible (cause unknown)" },
      { "location.message", "{0} inaccessible (bad location)" }
    };

  // Message keys
  public static final String RENAMED_MESSAGE = "renamed.message";
  public static final String EXCEPTION_MESSAGE = "exception.message";
  public static final String INTERRUPTED_MESSAGE = "interrupted.message";
  public static final String BROKEN_MESSAGE = "broken.message";
  public static final String NOREAD_MESSAGE = "noread.message";
  public static final String DELETED_MESSAGE = "deleted.message";
  public static final String UNKNOWN_MESSAGE = "unknown.message";
  public static final String LOCATION_MESSAGE = "location.message";
}
