/*
 * Holds German message patterns under the same keys as ModelBundle, so the resource bundle lookup
 * can choose them for a German locale. This class only supplies the contents table, and
 * ModelBundle does the lookup and formatting.
 */
package oracle.jdeveloper.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_de extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Placeholder numbers must stay as in the base table, since ModelBundle.format fills {0} and {1}
   * by position; a pattern that drops {1} leaves that argument out without error.
   */
  final static Object[][] contents =
    { { "renamed.message", "{0} nicht erreichbar (umbenannt in {1})" },
      { "exception.message", "{0} nicht zug\u00e4nglich ({1})" },
      { "interrupted.message", "{0} nicht zug\u00e4nglich (unterbrochen)" },
      { "broken.message", "{0} nicht zug\u00e4nglich (fehlerhafter Link)" },
      { "noread.message", "{0} nicht zug\u00e4nglich (keine Leseberechtigung)" },
      { "deleted.message", "{0} nicht zug\u00e4nglich (gel\u00f6scht)" },
      { "unknown.message", "{0} nicht erreichbar (da unbekannt)" },
      { "location.message", "{0} nicht erreichbar (falscher Speicherort)" }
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
