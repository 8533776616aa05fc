package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese bundle of display names for style categories, picked for the zh_TW locale.
 * Keys must match the base bundle and the constants below, or lookups fall back to the parent
 * bundle. Values are Unicode escapes so the file stays ASCII.
 */
public class StyleCategoryBundle_zh_TW extends ListResourceBundle 
{
  /**
   * Returns the contents.
   * @return Object[][] containing pairs of keys and values
   */
  public Object[][] getContents() 
  {
    // Returns the shared static array, not a copy. ListResourceBundle reads it when first building
    // its table, so the array should be treated as read-only.
    return contents;
  }

  /**
   *  Contents of the map.
   */
  static final Object[][] contents =
    new Object[][] { 
    {"error", "\u932F\u8AA4"},
    {"warning", "\u8B66\u544A"},
    {"incomplete", "\u672A\u5B8C\u6210"},
    {"advisory", "\u5EFA\u8B70"},
    {"assist", "\u5354\u52A9"},
    {"deprecated", "\u5DF2\u4E0D\u518D\u4F7F\u7528"},
    {"unused", "\u672A\u4F7F\u7528"},
    {"todo", "\u5F85\u8FA6\u4E8B\u9805"},
    {"constant", "Java \u5E38\u6578"},
    {"interface", "Java \u4ECB\u9762"},
    {"abstract-class", "Java \u6458\u8981\u985E\u5225"},
    {"class", "Java \u985E\u5225"},
    {"annotation", "Java \u8A3B\u89E3"},
    {"annotation-element", "Java \u8A3B\u89E3\u5143\u7D20"},
    {"instance-method", "Java \u57F7\u884C\u8655\u7406\u65B9\u6CD5"},
    {"static-method", "Java \u975C\u614B\u65B9\u6CD5"},
    {"instance-field", "Java \u57F7\u884C\u8655\u7406\u6B04\u4F4D"},
    {"static-field", "Java \u975C\u614B\u6B04\u4F4D"},
    {"constructor", "Java \u5EFA\u69CB\u5B50"},
    {"parameter", "Java \u53C3\u6578"},
    {"variable", "Java \u8B8A\u6578"},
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
