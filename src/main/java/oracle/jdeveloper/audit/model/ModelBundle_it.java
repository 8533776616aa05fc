/*
 * Supplies Italian texts for eight message keys through ListResourceBundle, so
 * ResourceBundle.getBundle with base name oracle.jdeveloper.audit.model.ModelBundle can choose
 * this class for an Italian locale.
 */
package oracle.jdeveloper.audit.model;

import java.util.ListResourceBundle;

public
class      ModelBundle_it
extends    ListResourceBundle
{

  /**
   * ListResourceBundle calls this when building its key table; the shared static array is returned
   * itself, not copied.
   */
  @Override
  public Object[][]
  getContents()
  {
    return contents;
  }


  /**
   * Rows pair a key with its pattern: renamed.message and exception.message fill {0} and {1}, the
   * other six only {0}.
   */
  static final Object[][]
  contents =
  { { "renamed.message",      "Impossibile accedere a {0} (rinominato in {1})"  },
    { "exception.message",    "{0} non accessibile ({1})"                       },
    { "interrupted.message",  "{0} non accessibile (interrotto)"                },
    { "broken.message",       "{0} non accessibile (collegamento interrotto)"   },
    { "noread.message",       "{0} non accessibile (senza autorizzazione di lettura)"  },
    { "deleted.message",      "{0} non accessibile (eliminato)"         },
    { "unknown.message",      "Impossibile accedere a {0} (causa sconosciuta)"  },
    { "location.message",     "Impossibile accedere a {0} (posizione non valida)"  }
  };

  //
  // I18N: The keys above are written as literals rather than with the
  // constant names declared below.
  //

  public static final String  RENAMED_MESSAGE       = "renamed.message";
  /**
   * These values must match the key literals in contents exactly, or getString throws
   * MissingResourceException.
   */
  public static final String  EXCEPTION_MESSAGE     = "exception.message";
  public static final String  INTERRUPTED_MESSAGE   = "interrupted.message";
  public static final String  BROKEN_MESSAGE        = "broken.message";
  public static final String  NOREAD_MESSAGE        = "noread.message";
  public static final String  DELETED_MESSAGE       = "deleted.message";
  public static final String  UNKNOWN_MESSAGE       = "unknown.message";
  public static final String  LOCATION_MESSAGE      = "location.message";

} // ModelBundle_it
