/*
 * Chinese severity titles for the zh_TW locale, held as Unicode escapes.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class SeverityBundle_zh_TW extends ListResourceBundle {

     /**
      * Five pairs keyed like the other severity bundles; a zh locale with no country matches
      * neither this class nor zh_CN.
      */
     public Object[][] getContents() { return contents; } static final Object[][] contents =  {{"error", "\u932F\u8AA4"}, {"warning", "\u8B66\u544A"}, {"incomplete", "\u672A\u5B8C\u6210"}, {"advisory", "\u5EFA\u8B70"}, {"assist", "\u5354\u52A9"}, };
    public static final String ERROR       = "error";
    public static final String WARNING     = "warning";
    public static final String INCOMPLETE  = "incomplete";
    public static final String ADVISORY    = "advisory";
    public static final String ASSIST      = "assist";
}
