/*
 * Korean severity titles for the _ko locale suffix, written as Unicode escapes.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class SeverityBundle_ko extends ListResourceBundle {

     /**
      * Five key and title pairs, which ListResourceBundle reads through getContents.
      */
     public Object[][] getContents() { return contents; } static final Object[][] contents =  {{"error", "\uC624\uB958"}, {"warning", "\uACBD\uACE0"}, {"incomplete", "\uBBF8\uC644\uB8CC"}, {"advisory", "\uAD8C\uACE0 \uC0AC\uD56D"}, {"assist", "\uC9C0\uC6D0"}, };
    /**
     * These constants only name keys; the Korean text lives in the table above.
     */
    public static final String ERROR       = "error";
    public static final String WARNING     = "warning";
    public static final String INCOMPLETE  = "incomplete";
    public static final String ADVISORY    = "advisory";
    public static final String ASSIST      = "assist";
}
