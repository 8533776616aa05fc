/*
 * English title table for the twenty-one style category names, plus a static facade over it.
 * getBundle resolves the bundle for this base name once, and get, res and format all look titles
 * up through that cached bundle. Under a locale with a matching suffixed class, such as
 * StyleCategoryBundle_de, ResourceBundle returns that class instead.
 */
package oracle.jdeveloper.audit.analyzer;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/** A Resource Bundle containing titles for Style Categories
 */
public class StyleCategoryBundle extends ListResourceBundle {

     /**
      * Keys are the StyleCategory names, so StyleCategory.toString() output can be looked up
      * directly; the order of pairs does not affect lookup.
      */
     public Object[][] getContents() { return contents; } static final Object[][] contents =
                 {{"error", "Error"}, {"warning", "Warning"}, {"incomplete", "Incomplete"}, {"advisory", "Advisory"}, {"assist", "Assist"}, {"deprecated", "Deprecated"}, {"unused", "Unused"},
                  {"constant", "Java Constant"}, {"interface", "Java Interface"}, {"abstract-class", "Java Abstract Class"},
                  {"class", "Java Class"}, {"annotation", "Java Annotation"}, {"annotation-element", "Java Annotation Element"},
                  {"instance-method", "Java Instance Method"}, {"static-method", "Java Static Method"},
                  {"instance-field", "Java Instance Field"}, {"static-field", "Java Static Field"},
                  {"constructor", "Java Constructor"}, {"parameter", "Java Parameter"}, {"variable", "Java Variable"},
                  {"todo", "To Do"}
    };

    /**
     * Key constants mirroring the table; the bundle classes for other locales repeat them.
     */
    public static final String ERROR       = "error";
    public static final String WARNING     = "warning";
    public static final String INCOMPLETE  = "incomplete";
    public static final String ADVISORY    = "advisory";
    public static final String ASSIST      = "assist";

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

    /**
     * Cached bundle; null until the first getBundle call.
     */
    private static ResourceBundle instance = null;

    /**
     * Resolved with the default locale at the first call and reused afterward, so a later change
     * of locale leaves titles in the first language.
     */
    public final static ResourceBundle getBundle() {
        if( instance == null ) {
            // look for the bundle of this class
            instance = ResourceBundle.getBundle( "oracle.jdeveloper.audit.analyzer.StyleCategoryBundle" );
        }
        return instance;
    }

    /**
     * Throws MissingResourceException for a name with no entry in the resolved bundle or its
     * parents, for example a name outside the twenty-one keys.
     */
    public static String get( String name ) {
        return getBundle().getString( name );
    }

    /**
     * Gives the same result as get.
     */
    public static String res( String name ) {
        return get( name );
    }

    /**
     * Uses the title as a MessageFormat pattern, with params filling any numbered placeholders.
     */
    public static String format( String name, Object... params ) {
        return MessageFormat.format( get( name ), params );
    }
}
