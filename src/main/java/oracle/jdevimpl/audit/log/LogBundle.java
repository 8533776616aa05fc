package oracle.jdevimpl.audit.log;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Text resources for the audit log page; the contents are the default, English, texts, and locale
 * variants supply the same keys.
 */
public class LogBundle extends ListResourceBundle {

  private static ResourceBundle instance;

  /**
   * The bundle is looked up lazily and then cached for the default locale at first use.
   */
  public static final ResourceBundle getBundle() {
    if (instance == null) {
      instance = ResourceBundle.getBundle("oracle.jdevimpl.audit.log.LogBundle");
    }
    return instance;
  }

  public static String get(String key) {
    // An unknown key throws MissingResourceException and does not return null.
    return getBundle().getString(key);
  }

  public static String res(String key) {
    return get(key);
  }

  /**
   * A MessageFormat pattern such as "failed: {0}" with the argument "x" gives "failed: x"; single
   * quotes in a pattern have to be doubled.
   */
  public static String format(String key, Object... arguments) {
    return MessageFormat.format(get(key), arguments);
  }

  @Override public Object[][] getContents() {
    return contents;
  }

  /**
   * An ampersand marks the mnemonic letter in the label that follows it.
   */
  final static Object[][] contents = {
    { "export.dialog.title", "Export Audit Results" },
    { "export.default-title", "Audit Results for {0}" },
    { "configure-hierarchy.tree.label", "Show Sources by &Type:" },
    { "configure-hierarchy.close.tip", "Close (Apply Changes)" },
    { "configure-hierarchy.containers.label", "Audit Core Types" },
    { "configure-hierarchy.containers.tip",
      "Applications (workspaces) and projects, directories and files that cannot be audited." },
    { "configure-hierarchy.empty-hierarchy.label", "Show Sources W&ithout Issues" },
    { "refresh.label", "Refresh" },
    { "cancel.label", "Cancel" },
    { "filter.tip", "Filter issues by severity or suppression status" },
    { "search.tip", "Filter issues by file name or path, Java package, or message content." },
    { "show-errors.label", "Show &Errors" },
    { "show-warnings.label", "Show &Warnings" },
    { "show-incompletes.label", "Show &Incompletes" },
    { "show-advisories.label", "Show &Advisories" },
    { "show-hierarchy.label", "Show Source &Hierarchy" },
    { "configure-hierarchy.label", "&Configure Source Hierarchy" },
    { "show-suppressions.label", "Show &Suppressed Issues" },
    { "refresh.locations-changed.title", "Refresh Locations Changed" },
    { "refresh.locations-changed.message",
      "The type of the files changed or they were removed from the project. Run the original Audit command again." },
    { "refresh.exception.title", "Refresh Unexpected Exception" },
    { "refresh.exception.message", "Unexpected exception during refresh: {0}" },
    { "search.name.label", "File Name" },
    { "search.path.label", "File Path" },
    { "search.package.label", "Package" },
    { "search.message.label", "Message" },
  };

  /**
   * These constants repeat the keys above and must be kept in step with them by hand.
   */
  public static final String EXPORT_DIALOG_TITLE = "export.dialog.title";
  public static final String EXPORT_DEFAULT_TITLE = "export.default-title";
  public static final String CONFIGURE_HIERARCHY_TREE_LABEL = "configure-hierarchy.tree.label";
  public static final String CONFIGURE_HIERARCHY_CLOSE_TIP = "configure-hierarchy.close.tip";
  public static final String CONFIGURE_HIERARCHY_CONTAINERS_LABEL = "configure-hierarchy.containers.label";
  public static final String CONFIGURE_HIERARCHY_CONTAINERS_TIP = "configure-hierarchy.containers.tip";
  public static final String CONFIGURE_HIERARCHY_EMPTY_HIERARCHY_LABEL = "configure-hierarchy.empty-hierarchy.label";
  public static final String REFRESH_LABEL = "refresh.label";
  public static final String CANCEL_LABEL = "cancel.label";
  public static final String FILTER_TIP = "filter.tip";
  public static final String SEARCH_TIP = "search.tip";
  public static final String SHOW_ERRORS_LABEL = "show-errors.label";
  public static final String SHOW_WARNINGS_LABEL = "show-warnings.label";
  public static final String SHOW_INCOMPLETES_LABEL = "show-incompletes.label";
  public static final String SHOW_ADVISORIES_LABEL = "show-advisories.label";
  public static final String SHOW_HIERARCHY_LABEL = "show-hierarchy.label";
  public static final String CONFIGURE_HIERARCHY_LABEL = "configure-hierarchy.label";
  public static final String SHOW_SUPPRESSIONS_LABEL = "show-suppressions.label";
  public static final String REFRESH_LOCATIONS_CHANGED_TITLE = "refresh.locations-changed.title";
  public static final String REFRESH_LOCATIONS_CHANGED_MESSAGE = "refresh.locations-changed.message";
  public static final String REFRESH_EXCEPTION_TITLE = "refresh.exception.title";
  public static final String REFRESH_EXCEPTION_MESSAGE = "refresh.exception.message";
  public static final String SEARCH_NAME_LABEL = "search.name.label";
  public static final String SEARCH_PATH_LABEL = "search.path.label";
  public static final String SEARCH_PACKAGE_LABEL = "search.package.label";
  public static final String SEARCH_MESSAGE_LABEL = "search.message.label";
}
