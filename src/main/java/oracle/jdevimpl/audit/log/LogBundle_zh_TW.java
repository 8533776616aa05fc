package oracle.jdevimpl.audit.log;

import java.util.ListResourceBundle;

/**
 * Translatable strings.
 */
public class LogBundle_zh_TW extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this and builds its lookup table from the returned array on first
   * use.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array directly; changing an entry affects all later lookups.
    return contents;
  }

  /**
   * Rows pair a key with its Traditional Chinese text. Every key has to match the base bundle; a
   * key that is absent falls back to the parent bundle.
   */
  static final Object[][] contents = {

    {"export.dialog.title", "\u532f\u51fa\u7a3d\u6838\u7d50\u679c"}, // Export Audit Results
    {"export.default-title", "{0} \u7684\u7a3d\u6838\u7d50\u679c"}, // Audit Results for {0}

    {"configure-hierarchy.tree.label", "\u4f9d\u985e\u578b\u986f\u793a\u4f86\u6e90(&T):"}, // Show Sources by Type:
    {"configure-hierarchy.close.tip", "\u95dc\u9589 (\u5957\u7528\u8b8a\u66f4)"}, // Close (Apply Changes)

    {"configure-hierarchy.containers.label", "\u7a3d\u6838\u6838\u5fc3\u985e\u578b"}, // Audit Core Types
    {"configure-hierarchy.containers.tip", "JDeveloper \u61c9\u7528\u7a0b\u5f0f (\u5de5\u4f5c\u5340) \u548c\u5c08\u6848\u3001\u76ee\u9304\u4ee5\u53ca\u7121\u6cd5\u7a3d\u6838\u7684\u6a94\u6848."}, // JDeveloper Applications (Workspaces) and Projects, Directories, and Files that are Not Auditable.
    {"configure-hierarchy.empty-hierarchy.label", "\u986f\u793a\u6c92\u6709\u554f\u984c\u7684\u4f86\u6e90(&I)"}, // Show Sources Without Violations

    {"refresh.label", "\u91cd\u65b0\u6574\u7406"}, // Refresh
    {"cancel.label", "C"}, // C
    {"filter.tip", "\u4f9d\u56b4\u91cd\u5ea6\u6216\u96b1\u85cf\u72c0\u614b\u7be9\u9078\u554f\u984c"}, // Filter Violations by Severity or Suppressed Status
    {"search.tip", "\u4f9d\u6a94\u6848\u540d\u7a31\u6216\u8def\u5f91\u3001Java \u5957\u88dd\u7a0b\u5f0f\u6216\u8005\u8a0a\u606f\u5167\u5bb9\u7be9\u9078\u554f\u984c."}, // Filter Violations by File Name or Path, Java Package, or Message Content.

    {"show-errors.label", "\u986f\u793a\u932f\u8aa4(&E)"}, // Show &Errors
    {"show-warnings.label", "\u986f\u793a\u8b66\u544a(&W)"}, // Show &Warnings
    {"show-incompletes.label", "\u986f\u793a\u672a\u5b8c\u6210\u9805\u76ee(&I)"}, // Show &Incompletes
    {"show-advisories.label", "\u986f\u793a\u5efa\u8b70(&A)"}, // Show &Advisories
    {"show-hierarchy.label", "\u986f\u793a\u4f86\u6e90\u968e\u5c64(&H)"}, // S&how Sources Hierarchically
    {"configure-hierarchy.label", "\u8a2d\u5b9a\u4f86\u6e90\u968e\u5c64(&C)"}, // Configure Sources Hierarchy
    {"show-suppressions.label", "\u986f\u793a\u96b1\u85cf\u7684\u554f\u984c(&S)"}, // Show Suppressed &Violations

    {"refresh.locations-changed.title", "\u91cd\u65b0\u6574\u7406\u5df2\u8b8a\u66f4\u7684\u4f4d\u7f6e"}, // Refresh Locations Changed
    {"refresh.locations-changed.message", "\u6a94\u6848\u985e\u578b\u5df2\u8b8a\u66f4\u6216\u5df2\u81ea\u5176\u6240\u5c6c\u5c08\u6848\u79fb\u9664. \u8acb\u91cd\u65b0\u57f7\u884c\u539f\u59cb\u7684\u300c\u7a3d\u6838\u300d\u547d\u4ee4."}, // The file has changed type or has been removed from its project. Please re-run the original audit command.
    {"refresh.exception.title", "\u91cd\u65b0\u6574\u7406\u672a\u9810\u671f\u7684\u7570\u5e38\u72c0\u6cc1"}, // Unexpected Exception Refreshing
    {"refresh.exception.message", "\u91cd\u65b0\u6574\u7406\u6642\u767c\u751f\u672a\u9810\u671f\u7684\u7570\u5e38\u72c0\u6cc1: {0}"}, // An unexpected exception occurred during the refresh: {0}

    {"search.name.label", "\u6a94\u6848\u540d\u7a31"}, // File Name
    {"search.path.label", "\u6a94\u6848\u8def\u5f91"}, // File Path
    {"search.package.label", "\u5957\u88dd\u7a0b\u5f0f"}, // Package
    {"search.message.label", "\u8a0a\u606f"}, // Message

  };

  /**
   * Key constants that must match the rows above, letter for letter.
   */
  public static final String EXPORT_DIALOG_TITLE = "export.dialog.title";
  public static final String EXPORT_DEFAULT_TITLE = "export.default-title";
  public static final String CONFIGURE_HIERARCHY_TREE_LABEL = "configure-hierarchy.tree.label";
  public static final String CONFIGURE_HIERARCHY_CLOSE_TIP = "configure-hierarchy.close.tip";
  public static final String CONFIGURE_HIERARCHY_CONTAINERS_LABEL = "configure-hierarchy.containers.label";
  public static final String CONFIGURE_HIERARCHY_CONTAINERS_TIP = "configure-hierarchy.containers.tip";
  public static final String CONFIGURE_HIERARCHY_EMPTY_HIERARCHY_LABEL =
    "configure-hierarchy.empty-hierarchy.label";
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
  public static final String REFRESH_LOCATIONS_CHANGED_TITLE =
    "refresh.locations-changed.title";
  public static final String REFRESH_LOCATIONS_CHANGED_MESSAGE =
    "refresh.locations-changed.message";
  public static final String REFRESH_EXCEPTION_TITLE = "refresh.exception.title";
  public static final String REFRESH_EXCEPTION_MESSAGE = "refresh.exception.message";
  public static final String SEARCH_NAME_LABEL = "search.name.label";
  public static final String SEARCH_PATH_LABEL = "search.path.label";
  public static final String SEARCH_PACKAGE_LABEL = "search.package.label";
  public static final String SEARCH_MESSAGE_LABEL = "search.message.label";

}
