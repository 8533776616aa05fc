/*
 * Supplies Brazilian Portuguese texts for eight message keys through ListResourceBundle, so
 * ResourceBundle.getBundle with base name oracle.jdeveloper.audit.model.ModelBundle can choose
 * this class for the pt_BR locale.
 */
package oracle.jdeveloper.audit.model;

import java.util.ListResourceBundle;

public
class      ModelBundle_pt_BR
extends    ListResourceBundle
{

  /**
   * ListResourceBundle calls this when it builds its key table; the shared static array is handed
   * back itself, not a copy.
   */
  @Override
  public Object[][]
  getContents()
  {
    return contents;
  }


  /**
   * Rows pair a key with its pattern: renamed.message and exception.message fill {0} and {1}, the
   * other six fill only {0}.
   */
  static final Object[][]
  contents =
  { { "renamed.message",      "{0} inaccessível (renomeado como {1})"  },
    { "exception.message",    "{0} inacessível ({1})"                       },
    { "interrupted.message",  "{0} inacessível (interrompido)"                },
    { "broken.message",       "{0} inacessível (link quebrado)"   },
    { "noread.message",       "{0} inacessível (sem permissão de leitura)"  },
    { "deleted.message",      "{0} inacessível (excluído)"         },
    { "unknown.message",      "{0} inacessível (causa desconhecida)"  },
    { "location.message",     "{0} inacessível (local incorreto)"  }
  };

  //
  // I18N: The keys above are written as literals rather than with the
  // constant names declared below.
  //

  public static final String  RENAMED_MESSAGE       = "renamed.message";
  /**
   * Each value must equal a key literal in contents, or getString throws MissingResourceException.
   */
  public static final String  EXCEPTION_MESSAGE     = "exception.message";
  public static final String  INTERRUPTED_MESSAGE   = "interrupted.message";
  public static final String  BROKEN_MESSAGE        = "broken.message";
  public static final String  NOREAD_MESSAGE        = "noread.message";
  public static final String  DELETED_MESSAGE       = "deleted.message";
  public static final String  UNKNOWN_MESSAGE       = "unknown.message";
  public static final String  LOCATION_MESSAGE      = "location.message";

} // ModelBundle_pt_BR
