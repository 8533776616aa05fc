/*
 * Brazilian Portuguese severity titles; the _pt_BR suffix lets ResourceBundle match both language
 * and country.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class SeverityBundle_pt_BR extends ListResourceBundle {

     /**
      * A pt locale without the BR country does not match this class and falls back past it.
      */
     public Object[][] getContents() { return contents; } static final Object[][] contents =  {{"error", "Erro"}, {"warning", "Advert\u00EAncia"}, {"incomplete", "Incompleto"}, {"advisory", "Recomenda\u00E7\u00E3o"}, {"assist", "Auxiliar"}, };
    public static final String ERROR       = "error";
    public static final String WARNING     = "warning";
    public static final String INCOMPLETE  = "incomplete";
    public static final String ADVISORY    = "advisory";
    public static final String ASSIST      = "assist";
}
