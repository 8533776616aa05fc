/*
 * Spanish severity titles, which ResourceBundle finds through the _es suffix on the base name.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class SeverityBundle_es extends ListResourceBundle {

     /**
      * Holds error, warning, incomplete, advisory and assist, the same keys that the constants
      * below name.
      */
     public Object[][] getContents() { return contents; } static final Object[][] contents =  {{"error", "Error"}, {"warning", "Advertencia"}, {"incomplete", "Incompleto"}, {"advisory", "Asesor"}, {"assist", "Ayuda"}, };
    public static final String ERROR       = "error";
    public static final String WARNING     = "warning";
    public static final String INCOMPLETE  = "incomplete";
    public static final String ADVISORY    = "advisory";
    public static final String ASSIST      = "assist";
}
