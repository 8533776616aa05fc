/*
 * Italian severity titles, which ResourceBundle resolves through the _it suffix.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class SeverityBundle_it extends ListResourceBundle {

     /**
      * Five key and title pairs; lookup is an exact, case-sensitive match on the key strings that
      * the constants below repeat.
      */
     public Object[][] getContents() { return contents; } static final Object[][] contents =  {{"error", "Errore"}, {"warning", "Avvertenza"}, {"incomplete", "Incompleto"}, {"advisory", "Advisory"}, {"assist", "Assistenza"}, };
    public static final String ERROR       = "error";
    public static final String WARNING     = "warning";
    public static final String INCOMPLETE  = "incomplete";
    public static final String ADVISORY    = "advisory";
    public static final String ASSIST      = "assist";
}
