/*
 * Spanish titles for the twenty-one style category keys, which ResourceBundle returns in place of
 * StyleCategoryBundle when the locale is Spanish. It extends ListResourceBundle rather than
 * StyleCategoryBundle, so it offers only the lookup table and not the static get, res and format
 * helpers.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

public class StyleCategoryBundle_es extends ListResourceBundle {

    /**
     * ListResourceBundle calls this to read the pairs; the static array is returned as it is.
     */
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
        {{"error", "Error"}, {"warning", "Advertencia"}, {"incomplete", "Incompleto"}, {"advisory", "Asesor"},
         {"assist", "Ayuda"}, {"deprecated", "En desuso"}, {"unused", "No Utilizado"}, {"constant", "Constante Java"},
         {"interface", "Interfaz Java"}, {"abstract-class", "Clase Abstracta Java"}, {"class", "Clase Java"},
         {"annotation", "Anotaci\u00F3n Java"}, {"annotation-element", "Elemento de Anotaci\u00F3n Java"},
         {"instance-method", "M\u00E9todo de Instancia Java"}, {"static-method", "M\u00E9todo Est\u00E1tico Java"},
         {"instance-field", "Campo de Instancia Java"}, {"static-field", "Campo Est\u00E1tico Java"},
         {"constructor", "Constructor Java"}, {"parameter", "Par\u00E1metro Java"}, {"variable", "Variable Java"},
         {"todo", "Tarea"}
    };

    /**
     * Constants equal to the base class's; renaming a key means changing it here, in the table,
     * and in every sibling bundle.
     */
    public static final String ERROR = "error";
    public static final String WARNING = "warning";
    public static final String INCOMPLETE = "incomplete";
    public static final String ADVISORY = "advisory";
    public static final String ASSIST = "assist";

    public static final String DEPRECATED = "deprecated";
    public static final String UNUSED = "unused";
    public static final String TODO = "todo";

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
