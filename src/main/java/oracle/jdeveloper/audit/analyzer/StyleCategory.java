/*
 * Enum-like set of twenty-one style categories: each constant holds a name and an integer code
 * taken in declaration order, and equality, hashing and ordering use only the code. valueOf finds
 * a constant by name through a map built on first use from VALUES, values() walks that same array,
 * and a static block registers substitute names for the class with TypeSafeEnumerationFactory.
 */
package oracle.jdeveloper.audit.analyzer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.javatools.util.ArrayIterator;
import oracle.jdeveloper.audit.service.TypeSafeEnumeration;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;

public class StyleCategory implements Comparable, TypeSafeEnumeration {
    // static table of values
    public static final StyleCategory ERROR = new StyleCategory("error");
    public static final StyleCategory WARNING = new StyleCategory("warning");
    public static final StyleCategory INCOMPLETE = new StyleCategory("incomplete");
    public static final StyleCategory ADVISORY = new StyleCategory("advisory");
    public static final StyleCategory ASSIST = new StyleCategory("assist");
    public static final StyleCategory DEPRECATED = new StyleCategory("deprecated");
    public static final StyleCategory UNUSED = new StyleCategory("unused");
    public static final StyleCategory TODO = new StyleCategory("todo");
    public static final StyleCategory CONSTANT = new StyleCategory("constant");
    public static final StyleCategory INTERFACE = new StyleCategory("interface");
    public static final StyleCategory ABSTRACT_CLASS = new StyleCategory("abstract-class");
    public static final StyleCategory CLASS = new StyleCategory("class");
    public static final StyleCategory ANNOTATION = new StyleCategory("annotation");
    public static final StyleCategory ANNOTATION_ELEMENT = new StyleCategory("annotation-element");
    public static final StyleCategory INSTANCE_METHOD = new StyleCategory("instance-method");
    public static final StyleCategory STATIC_METHOD = new StyleCategory("static-method");
    public static final StyleCategory INSTANCE_FIELD = new StyleCategory("instance-field");
    public static final StyleCategory STATIC_FIELD = new StyleCategory("static-field");
    public static final StyleCategory CONSTRUCTOR = new StyleCategory("constructor");
    public static final StyleCategory PARAMETER = new StyleCategory("parameter");
    public static final StyleCategory VARIABLE = new StyleCategory("variable");

    // next code to hand out to a new constant
    private static int next = 0;

    // the constants returned by values() and found by valueOf()
    private final static StyleCategory[] VALUES = {
        ERROR,
        WARNING,
        INCOMPLETE,
        ADVISORY,
        ASSIST,
        DEPRECATED,
        UNUSED,
        TODO,
        CONSTANT, INTERFACE, ABSTRACT_CLASS, CLASS,
        ANNOTATION, ANNOTATION_ELEMENT, INSTANCE_METHOD, STATIC_METHOD,
        INSTANCE_FIELD, STATIC_FIELD, CONSTRUCTOR, PARAMETER, VARIABLE};

    /**
     * Null until the first valueOf call fills it from VALUES; it is never rebuilt after that.
     */
    private static Map<String, StyleCategory> VALUES_BY_NAME;

    private int code;
    private String name;

    // constructor
    private StyleCategory(String name) {
      // Rejects violation in any letter case, the name the static block registers as a
      // substitution for advisory.
      assert(! name.equalsIgnoreCase("violation"));
      // The constants are built before the initializer of next runs, so they take codes from its
      // default 0, with ERROR getting 0 and VARIABLE 20; the initializer then sets next back to 0.
      // Reordering the declarations changes every code.
      this.code = next++;
      this.name = name;
    }

    /**
     * For example, ABSTRACT_CLASS yields audit-abstract-class.
     */
    public String getHighlightStyleName() {
      return "audit-" + this.name;
    }
    
    public int hashCode() {
        return code;
    }

    public boolean equals(Object obj) {
        return (obj instanceof StyleCategory) &&
            (this.code == ((StyleCategory)obj).code);
    }

    /**
     * Codes lie in 0 to 20, so the subtraction cannot overflow; an argument that is not a
     * StyleCategory throws ClassCastException.
     */
    public int compareTo(Object obj) {
        return this.code - ((StyleCategory)obj).code;
    }

    public String toString() {
        return name;
    }

    /**
     * Exact, case-sensitive match; unknown names, null and substitute names such as violation all
     * give null, since the map holds only the twenty-one real names.
     */
    public static StyleCategory valueOf(String name) {
        synchronized (StyleCategory.class) {
            if (VALUES_BY_NAME == null) {
                VALUES_BY_NAME = new HashMap<>();
                for (StyleCategory c : VALUES) {
                    VALUES_BY_NAME.put(c.name, c);
                }
            }
        }
        return VALUES_BY_NAME.get(name);
    }    

    /**
     * Iterates VALUES in code order.
     */
    public static Iterator values() {
        return new ArrayIterator(VALUES);
    }
    
    static {
        // Declared last, so it runs only after every constant exists.
        TypeSafeEnumerationFactory.addSubstitution(StyleCategory.class, "violation", "advisory");
        TypeSafeEnumerationFactory.addSubstitution(StyleCategory.class, "convention", "advisory");
        TypeSafeEnumerationFactory.addSubstitution(StyleCategory.class, "suggestion", "assist");
    }
}
