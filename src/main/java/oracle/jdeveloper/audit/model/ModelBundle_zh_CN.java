/*
 * Supplies Chinese texts for eight message keys through ListResourceBundle, so
 * ResourceBundle.getBundle with base name oracle.jdeveloper.audit.model.ModelBundle can choose
 * this class for the zh_CN locale.
 */
package oracle.jdeveloper.audit.model;

import java.util.ListResourceBundle;

public
class      ModelBundle_zh_CN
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
  { { "renamed.message",      "{0}不可访问 (重命名为{1})"  },
    { "exception.message",    "{0}不可访问 ({1})"                       },
    { "interrupted.message",  "{0}不可访问 (已中断)"                },
    { "broken.message",       "{0}不可访问 (中断链接)"   },
    { "noread.message",       "{0}不可访问 (无读取权限)"  },
    { "deleted.message",      "{0}不可访问 (已删除)"         },
    { "unknown.message",      "{0}不可访问 (原因未知)"  },
    { "location.message",     "{0}不可访问 (位置错误)"  }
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

} // ModelBundle_zh_CN
