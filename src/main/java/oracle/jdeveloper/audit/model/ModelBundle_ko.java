/*
 * Supplies Korean texts for eight message keys through ListResourceBundle, so
 * ResourceBundle.getBundle with base name oracle.jdeveloper.audit.model.ModelBundle can choose
 * this class for a Korean locale.
 */
package oracle.jdeveloper.audit.model;

import java.util.ListResourceBundle;

public
class      ModelBundle_ko
extends    ListResourceBundle
{

  /**
   * ListResourceBundle calls this when it builds its key table; the same static array is returned
   * each time.
   */
  @Override
  public Object[][]
  getContents()
  {
    return contents;
  }


  /**
   * renamed.message and exception.message fill both {0} and {1}; the remaining six keys fill only
   * {0}.
   */
  static final Object[][]
  contents =
  { { "renamed.message",      "{0}에 액세스할 수 없음({1}(으)로 이름이 바뀜)"  },
    { "exception.message",    "{0}에 액세스할 수 없음({1})"                       },
    { "interrupted.message",  "{0}에 액세스할 수 없음(중단됨)"                },
    { "broken.message",       "{0}에 액세스할 수 없음(끊어진 링크)"   },
    { "noread.message",       "{0}에 액세스할 수 없음(읽기 권한 없음)"  },
    { "deleted.message",      "{0}에 액세스할 수 없음(삭제됨)"         },
    { "unknown.message",      "{0}에 액세스할 수 없음(원인을 알 수 없음)"  },
    { "location.message",     "{0}에 액세스할 수 없음(잘못된 위치)"  }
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

} // ModelBundle_ko
