/*
 * Holds Spanish message patterns keyed like ModelBundle, so the resource bundle lookup can pick
 * them under a Spanish locale. Only the contents table is defined here, and ModelBundle performs
 * the lookup and formatting.
 */
package oracle.jdeveloper.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_es extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Every key of the base table appears here, so no lookup under a Spanish locale falls back to
   * the parent's text. The renamed.message pattern keeps both {0} and {1}.
   */
  final static Object[][] contents =
    { { "renamed.message", "{0} no es accesible (se ha cambiado el nombre a {1})" },
      { "exception.message", "{0} no accesible ({1})" },
      { "interrupted.message", "{0} no accesible (interrumpido)" },
      { "broken.message", "{0} no accesible (enlace interrumpido)" },
      { "noread.message", "{0} no accesible (sin permiso de lectura)" },
      { "deleted.message", "{0} no accesible (suprimido)" },
      { "unknown.message", "{0} no es accesible (causa desconocida)" },
      { "location.message", "{0} no accesible (ubicaci\u00f3n no v\u00e1lida)" }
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
