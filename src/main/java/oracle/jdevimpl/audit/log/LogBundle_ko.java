/*
 * Supplies Korean-locale text for the audit log user interface as a ListResourceBundle, with the
 * same keys and constants as the other locale bundles and values written as Unicode escapes.
 * getContents exposes the static key/value table, ResourceBundle builds its lookup map from it on
 * first use, and getBundle chooses this class by its _ko suffix. A key missing here falls back to
 * the parent bundle when one is set. The constants let callers name keys without repeating the
 * literal strings.
 */
package oracle.jdevimpl.audit.log;

import java.util.ListResourceBundle;

/**
 * The resources used while generating an audit log.
 */
public class LogBundle_ko extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it once when the
   * first key is requested and caches the result, so later changes to the array are not seen by
   * lookups.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are key/value pairs in that order. ListResourceBundle rejects a null key or value with
   * NullPointerException when loading, and a duplicated key would keep only the later row's value.
   * The export default title and the refresh exception message contain a {0} slot that the caller
   * must fill with one argument. Row order does not affect lookups because the rows end up in a
   * map.
   */
  static final Object[][] contents =
    new Object[][]
    {
      { "export.dialog.title",                  "\uAC10\uC0AC \uACB0\uACFC \uC775\uC2A4\uD3EC\uD2B8" },
      { "export.default-title",                 "{0}\uC5D0 \uB300\uD55C \uAC10\uC0AC \uACB0\uACFC" },
      { "configure-hierarchy.tree.label",       "\uC720\uD615\uBCC4 \uC18C\uC2A4 \uD45C\uC2DC(&T):" },
      { "configure-hierarchy.close.tip",        "\uB2EB\uAE30(\uBCC0\uACBD\uC0AC\uD56D \uC801\uC6A9)" },
      { "configure-hierarchy.containers.label", "\uCF54\uC5B4 \uC720\uD615 \uAC10\uC0AC" },
      { "configure-hierarchy.containers.tip",   "JDeveloper \uC560\uD50C\uB9AC\uCF00\uC774\uC158(\uC791\uC5C5 \uC601\uC5ED) \uBC0F \uD504\uB85C\uC81D\uD2B8, \uB514\uB809\uD1A0\uB9AC \uBC0F \uAC10\uC0AC\uD560 \uC218 \uC5C6\uB294 \uD30C\uC77C\uC785\uB2C8\uB2E4." },
      { "configure-hierarchy.empty-hierarchy.label", "\uBB38\uC81C\uAC00 \uC5C6\uB294 \uC18C\uC2A4 \uD45C\uC2DC(&I)" },
      { "refresh.label",                        "\uC0C8\uB85C\uACE0\uCE68" },
      { "cancel.label",                         "C" },
      { "filter.tip",                           "\uC2EC\uAC01\uB3C4 \uB610\uB294 \uC228\uAE40 \uC0C1\uD0DC\uBCC4\uB85C \uBB38\uC81C \uD544\uD130\uB9C1" },
      { "search.tip",                           "\uD30C\uC77C \uC774\uB984 \uB610\uB294 \uACBD\uB85C, Java \uD328\uD0A4\uC9C0 \uB610\uB294 \uBA54\uC2DC\uC9C0 \uCF58\uD150\uCE20\uBCC4\uB85C \uBB38\uC81C\uB97C \uD544\uD130\uB9C1\uD569\uB2C8\uB2E4." },
      { "show-errors.label",                    "\uC624\uB958 \uD45C\uC2DC(&E)" },
      { "show-warnings.label",                  "\uACBD\uACE0 \uD45C\uC2DC(&W)" },
      { "show-incompletes.label",               "\uBBF8\uC644\uB8CC \uD45C\uC2DC(&I)" },
      { "show-advisories.label",                "\uAD8C\uACE0 \uC0AC\uD56D \uD45C\uC2DC(&A)" },
      { "show-hierarchy.label",                 "\uC18C\uC2A4 \uACC4\uCE35 \uD45C\uC2DC(&H)" },
      { "configure-hierarchy.label",            "\uC18C\uC2A4 \uACC4\uCE35 \uAD6C\uC131(&C)" },
      { "show-suppressions.label",              "\uC228\uACA8\uC9C4 \uBB38\uC81C \uD45C\uC2DC(&S)" },
      { "refresh.locations-changed.title",      "\uBCC0\uACBD\uB41C \uC704\uCE58 \uC0C8\uB85C\uACE0\uCE68" },
      { "refresh.locations-changed.message",    "\uD30C\uC77C \uC720\uD615\uC774 \uBCC0\uACBD\uB418\uC5C8\uAC70\uB098 \uD30C\uC77C\uC774 \uD574\uB2F9 \uD504\uB85C\uC81D\uD2B8\uC5D0\uC11C \uC81C\uAC70\uB418\uC5C8\uC2B5\uB2C8\uB2E4. \uC6D0\uB798 \uAC10\uC0AC \uBA85\uB839\uC744 \uC7AC\uC2E4\uD589\uD558\uC2ED\uC2DC\uC624." },
      { "refresh.exception.title",              "\uC608\uC0C1\uCE58 \uC54A\uC740 \uC0C8\uB85C\uACE0\uCE68 \uC608\uC678\uC0AC\uD56D" },
      { "refresh.exception.message",            "\uC0C8\uB85C \uACE0\uCE58\uB294 \uC911 \uC608\uC0C1\uCE58 \uC54A\uC740 \uC608\uC678\uC0AC\uD56D \uBC1C\uC0DD: {0}" },
      { "search.name.label",                    "\uD30C\uC77C \uC774\uB984" },
      { "search.path.label",                    "\uD30C\uC77C \uACBD\uB85C" },
      { "search.package.label",                 "\uD328\uD0A4\uC9C0" },
      { "search.message.label",                 "\uBA54\uC2DC\uC9C0" },
    };

  /**
   * The constants below match the 26 keys of contents one for one. Since they are compile-time
   * constants, a change to any value reaches callers only after those callers are recompiled.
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
   * The show-* and configure-hierarchy label values above keep an ampersand and an ASCII letter in
   * parentheses as plain text next to the escaped text, while filter.tip and search.tip have none.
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
   * These refresh keys pair a dialog title with its message. The locations-changed message takes
   * no argument, while the exception message expects one for its {0}.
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
