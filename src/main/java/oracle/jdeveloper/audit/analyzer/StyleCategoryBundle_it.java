/*
 * Italian titles for all twenty-one style category keys, the table ResourceBundle returns for an
 * Italian locale instead of StyleCategoryBundle's English one. No static helpers live here; they
 * belong to StyleCategoryBundle.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class StyleCategoryBundle_it extends ListResourceBundle {

    /**
     * Returns the shared static array that ListResourceBundle turns into its lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
        {{"error", "Errore"}, {"warning", "Avvertenza"}, {"incomplete", "Incompleto"}, {"advisory", "Advisory"},
         {"assist", "Assistenza"}, {"deprecated", "Non valido"}, {"unused", "Non utilizzato"}, {"todo", "Attivit\u00E0"},
         {"constant", "Costante Java"}, {"interface", "Interfaccia Java"}, {"abstract-class", "Classe astratta Java"},
         {"class", "Classe Java"}, {"annotation", "Annotazione Java"}, {"annotation-element", "Elemento annotazione Java"},
         {"instance-method", "Metodo istanza Java"}, {"static-method", "Metodo statico Java"},
         {"instance-field", "Campo istanza Java"}, {"static-field", "Campo statico Java"},
         {"constructor", "Costruttore Java"}, {"parameter", "Parametro Java"}, {"variable", "Variabile Java"}};

    /**
     * Severity keys, the same five that the SeverityBundle classes use.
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
     * Java element keys; each has a StyleCategory constant with the same spelling.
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
