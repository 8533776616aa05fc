/*
 * French titles for the style category keys, which ResourceBundle resolves for a French locale
 * through the _fr suffix. As a plain ListResourceBundle it carries data only; the static lookup
 * helpers stay on StyleCategoryBundle.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class StyleCategoryBundle_fr extends ListResourceBundle {

    /**
     * Exposes the static table to ListResourceBundle, which builds its key lookup from it.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
        {{"error", "Erreur"}, {"warning", "Avertissement"}, {"incomplete", "Incomplet"}, {"advisory", "Conseil"},
         {"assist", "Assistance"}, {"deprecated", "En phase d'abandon"}, {"unused", "Non utilis\u00E9"},
         {"todo", "T\u00E2che \u00E0 effectuer"}, {"constant", "Constante Java"}, {"interface", "Interface Java"},
         {"abstract-class", "Classe abstraite Java"}, {"class", "Classe Java"}, {"annotation", "Annotation Java"},
         {"annotation-element", "El\u00E9ment d'annotation Java"}, {"instance-method", "M\u00E9thode d'instance Java"},
         {"static-method", "M\u00E9thode statique Java"}, {"instance-field", "Champ d'instance Java"},
         {"static-field", "Champ statique Java"}, {"constructor", "Constructeur Java"}, {"parameter", "Param\u00E8tre Java"},
         {"variable", "Variable Java"}};

    /**
     * Key strings only, matching StyleCategoryBundle's constants and the first element of each
     * pair above.
     */
    public static final String ERROR = "error";
    public static final String WARNING = "warning";
    public static final String INCOMPLETE = "incomplete";
    public static final String ADVISORY = "advisory";
    public static final String ASSIST = "assist";

    public static final String DEPRECATED = "deprecated";
    public static final String UNUSED = "unused";
    public static final String TODO = "todo";

    /**
     * Java element keys; the StyleCategory constant for each uses the same hyphenated spelling.
     */
    public static final String CONSTANT = "constant";
    public static final String INTERFACE = "interface";
    public static final String ABSTRACT_CLASS = "abstract-class";
    public static final String CLASS = "class";
    public static final String ANNOTATION = "annotation";
    public static final String ANNOTATION_ELEMENT = "annotation-element";
    public static final String INSTANCE_METHOD = "instance-method";
    public static final String STATIC_METHOD = "static-method";
    public static final String INSTANCE_FIELD = "instance-field";
    public static final String STATIC_FIELD = "static-field";
    public static final String CONSTRUCTOR = "constructor";
    public static final String PARAMETER = "parameter";
    public static final String VARIABLE = "variable";
}
