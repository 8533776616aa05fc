package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

/**
 * Brazilian Portuguese bundle of display names for style categories, chosen by ListResourceBundle
 * for the pt_BR locale before falling back to pt and then the base bundle. Keys must match the
 * base bundle and the constants below. Accented letters are written as Unicode escapes so the
 * source stays ASCII.
 */
public class StyleCategoryBundle_pt_BR extends ListResourceBundle 
{
  /**
   * Returns the contents.
   * @return Object[][] containing pairs of keys and values
   */
  public Object[][] getContents() 
  {
    // Returns the shared static array without copying it. ListResourceBundle caches a table built
    // from it, so the array should be treated as read-only.
    return contents;
  }

  /**
   *  Contents of the map.
   */
  static final Object[][] contents =
    new Object[][] { 
    {"error", "Erro"},
    {"warning", "Advert\u00EAncia"},
    {"incomplete", "Incompleto"},
    {"advisory", "Recomenda\u00E7\u00E3o"},
    {"assist", "Auxiliar"},
    {"deprecated", "Obsoleto"},
    {"unused", "N\u00E3o utilizado"},
    {"todo", "Tarefa"},
    {"constant", "Constante de Java"},
    {"interface", "Interface para Java"},
    {"abstract-class", "Classe Java Abstrata"},
    {"class", "Classe Java"},
    {"annotation", "Anota\u00E7\u00E3o Java"},
    {"annotation-element", "Elemento de Anota\u00E7\u00E3o Java"},
    {"instance-method", "M\u00E9todo de Inst\u00E2ncia Java"},
    {"static-method", "M\u00E9todo Est\u00E1tico Java"},
    {"instance-field", "Campo de Inst\u00E2ncia Java"},
    {"static-field", "Campo Est\u00E1tico Java"},
    {"constructor", "Construtor Java"},
    {"parameter", "Par\u00E2metro Java"},
    {"variable", "Vari\u00E1vel Java"},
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
