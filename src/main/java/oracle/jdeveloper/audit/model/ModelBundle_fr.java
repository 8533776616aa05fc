/*
 * Holds French message patterns keyed like ModelBundle, so the resource bundle lookup can select
 * them under a French locale. This class only defines the contents table.
 */
package oracle.jdeveloper.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_fr extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }


    /**
     * These patterns pass through MessageFormat, where a single quote starts quoted text, so the
     * noread entry doubles its apostrophe. Formatted through ModelBundle.format it prints one
     * apostrophe, while the raw string returned by get keeps both.
     */
    final static Object[][] contents = {
        {
            "renamed.message", "{0} inaccessible (renomm\u00e9 {1})"
        },
        {
            "exception.message", "{0} inaccessible ({1})"
        },
        {
            "interrupted.message", "{0} inaccessible (interrompu)"
        },
        {
            "broken.message", "{0} inaccessible (lien rompu)"
        },
        {
            "noread.message",
            "{0} inaccessible (aucun droit d''acc\u00e8s en lecture)"
        },
        {
            "deleted.message", "{0} inaccessible (supprim\u00e9)"
        },
        {
            "unknown.message", "{0} inaccessible (cause inconnue)"
        },
        {
            "location.message", "{0} inaccessible (emplacement incorrect)"
        }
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
