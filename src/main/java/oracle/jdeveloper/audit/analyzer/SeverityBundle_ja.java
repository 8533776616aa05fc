/*
 * Japanese severity titles, written as Unicode escapes so the source stays ASCII; ResourceBundle
 * picks this class through the _ja suffix.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class SeverityBundle_ja extends ListResourceBundle {

     /**
      * The same five keys as the other localized severity bundles here; only the titles differ.
      */
     public Object[][] getContents() { return contents; } static final Object[][] contents =  {{"error", "\u30A8\u30E9\u30FC"}, {"warning", "\u8B66\u544A"}, {"incomplete", "\u4E0D\u5B8C\u5168"}, {"advisory", "\u30A2\u30C9\u30D0\u30A4\u30B6\u30EA"}, {"assist", "\u30A2\u30B7\u30B9\u30C8"}, };
    public static final String ERROR       = "error";
    public static final String WARNING     = "warning";
    public static final String INCOMPLETE  = "incomplete";
    public static final String ADVISORY    = "advisory";
    public static final String ASSIST      = "assist";
}
