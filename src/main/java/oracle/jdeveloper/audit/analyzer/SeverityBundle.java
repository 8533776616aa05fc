package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

/**
 * Titles of the severities, loaded by the type-safe enumeration factory of
 * {@link Severity}.
 */
public class SeverityBundle extends ListResourceBundle {

     /**
      * Keys are the severity names; values are the titles shown.
      */
     public Object[][] getContents() { return contents; } static final Object[][] contents =
                 {{"error", "Error"}, {"warning", "Warning"}, {"incomplete", "Incomplete"}, {"advisory", "Advisory"}, {"assist", "Assist"}, };
}
