/*
 * Supplies Japanese texts for eight message keys through ListResourceBundle, so
 * ResourceBundle.getBundle with base name oracle.jdeveloper.audit.model.ModelBundle can choose
 * this class for a Japanese locale.
 */
package oracle.jdeveloper.audit.model;

import java.util.ListResourceBundle;

public
class      ModelBundle_ja
extends    ListResourceBundle
{

  /**
   * ListResourceBundle calls this to build its key table; the static array itself is returned.
   */
  @Override
  public Object[][]
  getContents()
  {
    return contents;
  }


  /**
   * renamed.message and exception.message fill both {0} and {1}; the other six keys fill only {0}.
   */
  static final Object[][]
  contents =
  { { "renamed.message",      "{0}にアクセスできません(名前が{1}に変更されました)"  },
    { "exception.message",    "{0}にアクセスできません({1})"                       },
    { "interrupted.message",  "{0}にアクセスできません(中断)"                },
    { "broken.message",       "{0}にアクセスできません(リンク切れ)"   },
    { "noread.message",       "{0}にアクセスできません(読取り権限なし)"  },
    { "deleted.message",      "{0}にアクセスできません(削除済)"         },
    { "unknown.message",      "{0}にアクセスできません(原因不明)"  },
    { "location.message",     "{0}にアクセスできません(不正な場所)"  }
  };

  //
  // I18N: The keys above are written as literals rather than with the
  // constant names declared below.
  //

  public static final String  RENAMED_MESSAGE       = "renamed.message";
  /**
   * Must equal the key literals in contents, or getString throws MissingResourceException.
   */
  public static final String  EXCEPTION_MESSAGE     = "exception.message";
  public static final String  INTERRUPTED_MESSAGE   = "interrupted.message";
  public static final String  BROKEN_MESSAGE        = "broken.message";
  public static final String  NOREAD_MESSAGE        = "noread.message";
  public static final String  DELETED_MESSAGE       = "deleted.message";
  public static final String  UNKNOWN_MESSAGE       = "unknown.message";
  public static final String  LOCATION_MESSAGE      = "location.message";

} // ModelBundle_ja
