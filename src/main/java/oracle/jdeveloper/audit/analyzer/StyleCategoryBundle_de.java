/*
 * German titles for the twenty-one style category keys, which ResourceBundle returns in place of
 * StyleCategoryBundle for a German locale. It extends ListResourceBundle directly, so the static
 * get, res and format helpers stay on StyleCategoryBundle.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class StyleCategoryBundle_de extends ListResourceBundle {

    /**
     * Returns the static table itself; ListResourceBundle reads it to build its key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Holds every key of the base table, so no lookup falls back to the English parent; a key
     * added only to StyleCategoryBundle would show its English title here.
     */
    static final Object[][] contents =
        {{"error", "Fehler"}, {"warning", "Warnung"}, {"incomplete", "Unvollst\u00E4ndig"}, {"advisory", "Empfehlung"},
         {"assist", "Unterst\u00FCtzen"}, {"deprecated", "Verworfen"}, {"unused", "Nicht verwendet"},
         {"constant", "Java-Konstante"}, {"interface", "Java-Interface"}, {"abstract-class", "Abstrakte Java-Klasse"},
         {"class", "Java-Klasse"}, {"annotation", "Java-Anmerkung"}, {"annotation-element", "Java-Anmerkungselement"},
         {"instance-method", "Java-Instanzmethode"}, {"static-method", "Statische Java-Methode"},
         {"instance-field", "Java-Instanzfeld"}, {"static-field", "Statisches Java-Feld"},
         {"constructor", "Java Constructor"}, {"parameter", "Java-Parameter"}, {"variable", "Java-Variable"},
         {"todo", "Aktivit\u00E4t"}
    };

    /**
     * Key constants identical to StyleCategoryBundle's; they name keys, not German titles.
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
     * Java element keys, spelled the same as the matching StyleCategory names.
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
