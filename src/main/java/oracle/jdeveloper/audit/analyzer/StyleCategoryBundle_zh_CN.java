package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese bundle of display names for style categories, picked for the zh_CN locale.
 * Every key must match the base bundle and the key constants below, and must appear only once.
 * Values are Unicode escapes so the file stays ASCII.
 */
public class StyleCategoryBundle_zh_CN extends ListResourceBundle 
{
  /**
   * Returns the contents.
   * @return Object[][] containing pairs of keys and values
   */
  public Object[][] getContents() 
  {
    // Returns the static array itself. ListResourceBundle builds its lookup table from it once, so
    // changes made after loading are ignored.
    return contents;
  }

  /**
   *  Contents of the map.
   */
  static final Object[][] contents =
    new Object[][] { 
    {"error", "\u9519\u8BEF"},
    {"warning", "\u8B66\u544A"},
    {"incomplete", "\u672A\u5B8C\u6210"},
    {"advisory", "\u6307\u5BFC"},
    {"assist", "\u534F\u52A9"},
    {"deprecated", "\u5DF2\u8FC7\u65F6"},
    {"unused", "\u672A\u4F7F\u7528"},
    {"todo", "\u4EFB\u52A1"},
    {"constant", "Java \u5E38\u91CF"},
    {"interface", "Java \u63A5\u53E3"},
    {"abstract-class", "Java \u62BD\u8C61\u7C7B"},
    {"class", "Java \u7C7B"},
    {"annotation", "Java \u6CE8\u89E3"},
    {"annotation-element", "Java \u6CE8\u89E3\u5143\u7D20"},
    {"instance-method", "Java \u5B9E\u4F8B\u65B9\u6CD5"},
    {"static-method", "Java \u9759\u6001\u65B9\u6CD5"},
    {"instance-field", "Java \u5B9E\u4F8B\u5B57\u6BB5"},
    {"static-field", "Java \u9759\u6001\u5B57\u6BB5"},
    {"constructor", "Java \u6784\u9020\u5668"},
    {"parameter", "Java \u53C2\u6570"},
    {"variable", "Java \u53D8\u91CF"},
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
