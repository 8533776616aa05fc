package oracle.jdeveloper.audit.analyzer;

import java.util.ListResourceBundle;

/**
 * Japanese bundle of display names for style categories, looked up by ListResourceBundle when the
 * locale is Japanese. Keys must match the base bundle and the key constants below, or lookups fall
 * back to the parent bundle or throw MissingResourceException. Each row is a key/value pair and
 * keys must not repeat. Values are written as Unicode escapes so the source stays ASCII.
 */
public class StyleCategoryBundle_ja extends ListResourceBundle 
{
   /**
    * Returns the contents.
    * @return Object[][] containing pairs of keys and values
    */
   public Object[][] getContents() 
   {
      // Returns the shared static array itself, not a copy. ListResourceBundle reads it once to
      // build its lookup table, so changing entries afterwards has no effect on a loaded bundle.
      return contents;
   }
   
   /**
    *  Contents of the map.
    */
   static final Object[][] contents = new Object[][] {
       {"error", "\u30A8\u30E9\u30FC"},
       {"warning", "\u8B66\u544A"},
       {"incomplete", "\u4E0D\u5B8C\u5168"},
       {"advisory", "\u30A2\u30C9\u30D0\u30A4\u30B6\u30EA"},
       {"assist", "\u30A2\u30B7\u30B9\u30C8"},
       {"deprecated", "\u975E\u63A8\u5968"},
       {"unused", "\u672A\u4F7F\u7528"},
       {"todo", "To Do"},
       {"constant", "Java\u5B9A\u6570"},
       {"interface", "Java\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9"},
       {"abstract-class", "Java\u62BD\u8C61\u30AF\u30E9\u30B9"},
       {"class", "Java\u30AF\u30E9\u30B9"},
       {"annotation", "Java\u6CE8\u91C8"},
       {"annotation-element", "Java\u6CE8\u91C8\u8981\u7D20"},
       {"instance-method", "Java\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u30FB\u30E1\u30BD\u30C3\u30C9"},
       {"static-method", "Java Static\u30E1\u30BD\u30C3\u30C9"},
       {"instance-field", "Java\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u30FB\u30D5\u30A3\u30FC\u30EB\u30C9"},
       {"static-field", "Java static\u30D5\u30A3\u30FC\u30EB\u30C9"},
       {"constructor", "Java\u30B3\u30F3\u30B9\u30C8\u30E9\u30AF\u30BF"},
       {"parameter", "Java\u30D1\u30E9\u30E1\u30FC\u30BF"},
       {"variable", "Java\u5909\u6570"}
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
