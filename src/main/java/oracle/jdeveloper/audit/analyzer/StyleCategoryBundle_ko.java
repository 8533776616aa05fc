package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

/**
 * Korean bundle of display names for style categories, resolved through ListResourceBundle for the
 * Korean locale. Every key must match the base bundle and the key constants below, or lookups fall
 * back to the parent bundle. Keys must be unique across rows. Values are Unicode escapes so the
 * source stays ASCII. The trailing comma after the last row is legal in a Java array initializer.
 */
public class StyleCategoryBundle_ko extends ListResourceBundle 
{
  /**
   * Returns the contents.
   * @return Object[][] containing pairs of keys and values
   */
  public Object[][] getContents() 
  {
    // Hands out the static array directly, with no copy. ListResourceBundle builds its table from
    // it on first use, so later edits to the array are not seen.
    return contents;
  }

  /**
   *  Contents of the map.
   */
  static final Object[][] contents =
    new Object[][] { 
    {"error", "\uC624\uB958"},
    {"warning", "\uACBD\uACE0"},
    {"incomplete", "\uBBF8\uC644\uB8CC"},
    {"advisory", "\uAD8C\uACE0 \uC0AC\uD56D"},
    {"assist", "\uC9C0\uC6D0"},
    {"deprecated", "\uB354 \uC774\uC0C1 \uC0AC\uC6A9\uD560 \uC218 \uC5C6\uC74C"},
    {"unused", "\uC0AC\uC6A9\uB418\uC9C0 \uC54A\uC74C"},
    {"todo", "\uD560 \uC77C"},
    {"constant", "Java \uC0C1\uC218"},
    {"interface", "Java \uC778\uD130\uD398\uC774\uC2A4"},
    {"abstract-class", "Java \uCD94\uC0C1 \uD074\uB798\uC2A4"},
    {"class", "Java \uD074\uB798\uC2A4"},
    {"annotation", "Java \uC8FC\uC11D"},
    {"annotation-element", "Java \uC8FC\uC11D \uC694\uC18C"},
    {"instance-method", "Java \uC778\uC2A4\uD134\uC2A4 \uBA54\uC18C\uB4DC"},
    {"static-method", "Java \uC815\uC801 \uBA54\uC18C\uB4DC"},
    {"instance-field", "Java \uC778\uC2A4\uD134\uC2A4 \uD544\uB4DC"},
    {"static-field", "Java \uC815\uC801 \uD544\uB4DC"},
    {"constructor", "Java \uC0DD\uC131\uC790"},
    {"parameter", "Java \uB9E4\uAC1C\uBCC0\uC218"},
    {"variable", "Java \uBCC0\uC218"},
    };

  /**
   * the key error.
   */
  public static final String ERROR = "error";
  /**
   * the key warning.
   */
  public static final String WARNING = "warning";
  /**
   * the key incomplete.
   */
  public static final String INCOMPLETE = "incomplete";
  /**
   * the key advisory.
   */
  public static final String ADVISORY = "advisory";
  /**
   * the key assist.
   */
  public static final String ASSIST = "assist";
  /**
   * the key deprecated.
   */
  public static final String DEPRECATED = "deprecated";
  /**
   * the key unused.
   */
  public static final String UNUSED = "unused";
  /**
   * the key todo.
   */
  public static final String TODO = "todo";
  /**
   * the key constant.
   */
  public static final String CONSTANT = "constant";
  /**
   * the key interface.
   */
  public static final String INTERFACE = "interface";
  /**
   * the key abstract-class.
   */
  public static final String ABSTRACT_CLASS = "abstract-class";
  /**
   * the key class.
   */
  public static final String CLASS = "class";
  /**
   * the key annotation.
   */
  public static final String ANNOTATION = "annotation";
  /**
   * the key annotation-element.
   */
  public static final String ANNOTATION_ELEMENT = "annotation-element";
  /**
   * the key instance-method.
   */
  public static final String INSTANCE_METHOD = "instance-method";
  /**
   * the key static-method.
   */
  public static final String STATIC_METHOD = "static-method";
  /**
   * the key instance-field.
   */
  public static final String INSTANCE_FIELD = "instance-field";
  /**
   * the key static-field.
   */
  public static final String STATIC_FIELD = "static-field";
  /**
   * the key constructor.
   */
  public static final String CONSTRUCTOR = "constructor";
  /**
   * the key parameter.
   */
  public static final String PARAMETER = "parameter";
  /**
   * the key variable.
   */
  public static final String VARIABLE = "variable";
}
