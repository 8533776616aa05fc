/*
 * Supplies Japanese-locale text for the audit log user interface through the standard
 * ListResourceBundle mechanism. A static two-column table pairs each lookup key with its value,
 * written as Unicode escapes so the source stays ASCII. getContents hands that table to
 * ResourceBundle, which turns it into a key map on first use. ResourceBundle.getBundle picks this
 * class by its _ja suffix for a Japanese locale, and a key not found here is looked up in the
 * parent bundle when one is set. The public String constants repeat the keys so callers need not
 * spell them out.
 */
package oracle.jdevimpl.audit.log;

import java.util.ListResourceBundle;

/**
 * The resources used while generating an audit log.
 */
public class LogBundle_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily on the first lookup and copies the pairs into its own
   * map, so changing the array afterwards has no effect on lookups. The same static array comes
   * back on every call rather than a copy.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row must be exactly a key followed by its value. A null in either place makes
   * ListResourceBundle throw NullPointerException while building its map, and if a key appeared
   * twice the later row would replace the earlier one. Values holding {0}, here the export default
   * title and the refresh exception message, expect one argument that the caller substitutes
   * before display. The comma after the last row is legal Java and adds no element.
   */
  static final Object[][] contents =
    new Object[][]
    {
      { "export.dialog.title",                  "\u76E3\u67FB\u7D50\u679C\u306E\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8" },
      { "export.default-title",                 "{0}\u306E\u76E3\u67FB\u7D50\u679C" },
      { "configure-hierarchy.tree.label",       "\u30BF\u30A4\u30D7\u5225\u306B\u30BD\u30FC\u30B9\u3092\u8868\u793A(&T):" },
      { "configure-hierarchy.close.tip",        "\u9589\u3058\u308B(\u5909\u66F4\u306E\u9069\u7528)" },
      { "configure-hierarchy.containers.label", "\u76E3\u67FB\u30B3\u30A2\u30FB\u30BF\u30A4\u30D7" },
      { "configure-hierarchy.containers.tip",   "JDeveloper\u30A2\u30D7\u30EA\u30B1\u30FC\u30b7\u30E7\u30F3(\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9)\u304A\u3088\u3073\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u3001\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u304A\u3088\u3073\u76E3\u67FB\u4E0D\u80FD\u30D5\u30A1\u30A4\u30EB\u3002" },
      { "configure-hierarchy.empty-hierarchy.label", "\u554F\u984C\u306E\u306A\u3044\u30BD\u30FC\u30B9\u3092\u8868\u793A(&I)" },
      { "refresh.label",                        "\u30EA\u30D5\u30ec\u30C3\u30B7\u30E5" },
      { "cancel.label",                         "C" },
      { "filter.tip",                           "\u91CD\u5927\u5EA6\u307E\u305F\u306F\u6291\u5236\u30B9\u30C6\u30FC\u30BF\u30B9\u306B\u3088\u308B\u554F\u984C\u306E\u30D5\u30A3\u30EB\u30BF" },
      { "search.tip",                           "\u30D5\u30A1\u30A4\u30EB\u540D\u307E\u305F\u306F\u30D1\u30B9\u3001Java\u30D1\u30C3\u30B1\u30FC\u30B8\u3001\u307E\u305F\u306F\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u5185\u5BB9\u3067\u554F\u984C\u3092\u30D5\u30A3\u30EB\u30BF\u3057\u307E\u3059\u3002" },
      { "show-errors.label",                    "\u30A8\u30E9\u30FC\u306E\u8868\u793A(&E)" },
      { "show-warnings.label",                  "\u8B66\u544A\u306E\u8868\u793A(&W)" },
      { "show-incompletes.label",               "\u672A\u5B8C\u4E86\u306E\u3082\u306E\u3092\u8868\u793A(&I)" },
      { "show-advisories.label",                "\u30A2\u30C9\u30D0\u30A4\u30B6\u306E\u8868\u793A(&A)" },
      { "show-hierarchy.label",                 "\u30BD\u30FC\u30B9\u968E\u5C64\u306E\u8868\u793A(&H)" },
      { "configure-hierarchy.label",            "\u30BD\u30FC\u30B9\u968E\u5C64\u306E\u69CB\u6210(&C)" },
      { "show-suppressions.label",              "\u6291\u5236\u3055\u308C\u305F\u554F\u984C\u306E\u8868\u793A(&S)" },
      { "refresh.locations-changed.title",      "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u306e\u5834\u6240\u306e\u5909\u66f4" },
      { "refresh.locations-changed.message",    "\u30d5\u30a1\u30a4\u30eb\u306e\u30bf\u30a4\u30d7\u304c\u5909\u66f4\u3055\u308c\u305f\u304b\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u304b\u3089\u524A\u9664\u3055\u308C\u307E\u3057\u305F\u3002\u5143\u306EAudit\u30B3\u30DE\u30F3\u30C9\u3092\u518d\u5B9F\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
      { "refresh.exception.title",              "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u306E\u4E88\u671F\u3057\u306A\u3044\u4F8B\u5916" },
      { "refresh.exception.message",            "\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u4E2D\u306B\u4E88\u671F\u3057\u306A\u3044\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F: {0}" },
      { "search.name.label",                    "\u30d5\u30a1\u30a4\u30EB\u540D" },
      { "search.path.label",                    "\u30d5\u30a1\u30a4\u30EB\u30fb\u30d1\u30b9" },
      { "search.package.label",                 "\u30d1\u30c3\u30B1\u30FC\u30B8" },
      { "search.message.label",                 "\u30E1\u30C3\u30BB\u30FC\u30B8" },
    };

  /**
   * Each of the 26 constants below names exactly one of the 26 keys in contents, so a renamed key
   * must change in both places. As compile-time constants they are copied into the classes that
   * use them, and those classes need recompiling when a value changes.
   */
  public static final String EXPORT_DIALOG_TITLE             = "export.dialog.title";
  public static final String EXPORT_DEFAULT_TITLE            = "export.default-title";
  public static final String CONFIGURE_HIERARCHY_TREE_LABEL         = "configure-hierarchy.tree.label";
  public static final String CONFIGURE_HIERARCHY_CLOSE_TIP          = "configure-hierarchy.close.tip";
  public static final String CONFIGURE_HIERARCHY_CONTAINERS_LABEL   = "configure-hierarchy.containers.label";
  public static final String CONFIGURE_HIERARCHY_CONTAINERS_TIP     = "configure-hierarchy.containers.tip";
  public static final String CONFIGURE_HIERARCHY_EMPTY_HIERARCHY_LABEL =
    "configure-hierarchy.empty-hierarchy.label";
  public static final String REFRESH_LABEL                  = "refresh.label";
  public static final String CANCEL_LABEL                   = "cancel.label";

  /**
   * Several label values in contents, such as the show-* ones, keep an ampersand before an ASCII
   * letter in parentheses as plain text among the escapes. The two tips named here carry none.
   */
  public static final String FILTER_TIP                     = "filter.tip";
  public static final String SEARCH_TIP                     = "search.tip";
  public static final String SHOW_ERRORS_LABEL              = "show-errors.label";
  public static final String SHOW_WARNINGS_LABEL            = "show-warnings.label";
  public static final String SHOW_INCOMPLETES_LABEL         = "show-incompletes.label";
  public static final String SHOW_ADVISORIES_LABEL          = "show-advisories.label";
  public static final String SHOW_HIERARCHY_LABEL           = "show-hierarchy.label";
  public static final String CONFIGURE_HIERARCHY_LABEL      = "configure-hierarchy.label";
  public static final String SHOW_SUPPRESSIONS_LABEL        = "show-suppressions.label";

  // refresh
  
  public static final String REFRESH_LOCATIONS_CHANGED_TITLE = 
    "refresh.locations-changed.title";
  /**
   * The locations-changed and exception keys form title/message pairs; only the exception message
   * takes a {0} argument.
   */
  public static final String REFRESH_LOCATIONS_CHANGED_MESSAGE =
    "refresh.locations-changed.message";
  public static final String REFRESH_EXCEPTION_TITLE =
    "refresh.exception.title";
  public static final String REFRESH_EXCEPTION_MESSAGE =
    "refresh.exception.message";
  
  public static final String SEARCH_NAME_LABEL              = "search.name.label";
  public static final String SEARCH_PATH_LABEL              = "search.path.label";
  public static final String SEARCH_PACKAGE_LABEL           = "search.package.label";
  public static final String SEARCH_MESSAGE_LABEL           = "search.message.label";
}
