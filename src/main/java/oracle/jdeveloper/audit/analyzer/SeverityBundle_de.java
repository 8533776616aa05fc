/*
 * German titles for the five severity keys, which are the first five StyleCategory names;
 * ResourceBundle picks this class through the _de suffix.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class SeverityBundle_de extends ListResourceBundle {

     /**
      * Key then title in each pair; all five keys are present, so none falls back to a parent
      * bundle.
      */
     public Object[][] getContents() { return contents; } static final Object[][] contents =  {{"error", "Fehler"}, {"warning", "Warnung"}, {"incomplete", "Unvollst\u00E4ndig"}, {"advisory", "Empfehlung"}, {"assist", "Unterst\u00FCtzen"}, };
    public static final String ERROR       = "error";
    public static final String WARNING     = "warning";
    public static final String INCOMPLETE  = "incomplete";
    public static final String ADVISORY    = "advisory";
    public static final String ASSIST      = "assist";
}
