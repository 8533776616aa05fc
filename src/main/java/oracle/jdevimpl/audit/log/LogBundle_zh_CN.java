package oracle.jdevimpl.audit.log;

import java.util.ListResourceBundle;

/**
 * Translatable strings.
 */
public class LogBundle_zh_CN extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this and builds its lookup table from the returned array the first
   * time a key is requested.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, so anything that changes an entry changes it for
    // every later lookup of this bundle.
    return contents;
  }

  /**
   * Each row is a key and its translated text. Keys must match the constants below and the base
   * bundle; a key missing here falls back to the parent bundle's text.
   */
  static final Object[][] contents = {

    {"export.dialog.title", "\u5bfc\u51fa\u5ba1\u8ba1\u7ed3\u679c"}, // Export Audit Results
    {"export.default-title", "{0} \u7684\u5ba1\u8ba1\u7ed3\u679c"}, // Audit Results for {0}

    {"configure-hierarchy.tree.label", "\u6309\u7c7b\u578b\u663e\u793a\u6e90(&T):"}, // Show Sources by Type:
    {"configure-hierarchy.close.tip", "\u5173\u95ed (\u5e94\u7528\u66f4\u6539)"}, // Close (Apply Changes)

    {"configure-hierarchy.containers.label", "\u5ba1\u8ba1\u6838\u5fc3\u7c7b\u578b"}, // Audit Core Types
    {"configure-hierarchy.containers.tip", "JDeveloper \u5e94\u7528\u7a0b\u5e8f (\u5de5\u4f5c\u533a) \u548c\u9879\u76ee, \u76ee\u5f55\u4ee5\u53ca\u4e0d\u53ef\u5ba1\u8ba1\u7684\u6587\u4ef6\u3002"}, // JDeveloper Applications (Workspaces) and Projects, Directories, and Files that are Not Auditable.
    {"configure-hierarchy.empty-hierarchy.label", "\u663e\u793a\u6ca1\u6709\u95ee\u9898\u7684\u6e90(&I)"}, // Show Sources Without Violations

    {"refresh.label", "\u5237\u65b0"}, // Refresh
    {"cancel.label", "C"}, // C
    {"filter.tip", "\u6309\u4e25\u91cd\u6027\u6216\u9690\u85cf\u72b6\u6001\u8fc7\u6ee4\u95ee\u9898"}, // Filter Violations by Severity or Suppressed Status
    {"search.tip", "\u6309\u6587\u4ef6\u540d\u6216\u8def\u5f84, Java \u7a0b\u5e8f\u5305\u6216\u8005\u6d88\u606f\u5185\u5bb9\u8fc7\u6ee4\u95ee\u9898\u3002"}, // Filter Violations by File Name or Path, Java Package, or Message Content.

    {"show-errors.label", "\u663e\u793a\u9519\u8bef(&E)"}, // Show &Errors
    {"show-warnings.label", "\u663e\u793a\u8b66\u544a(&W)"}, // Show &Warnings
    {"show-incompletes.label", "\u663e\u793a\u672a\u5b8c\u6210\u9879(&I)"}, // Show &Incompletes
    {"show-advisories.label", "\u663e\u793a\u6307\u5bfc(&A)"}, // Show &Advisories
    {"show-hierarchy.label", "\u663e\u793a\u6e90\u5c42\u6b21(&H)"}, // S&how Sources Hierarchically
    {"configure-hierarchy.label", "\u914d\u7f6e\u6e90\u5c42\u6b21(&C)"}, // Configure Sources Hierarchy
    {"show-suppressions.label", "\u663e\u793a\u9690\u85cf\u7684\u95ee\u9898(&S)"}, // Show Suppressed &Violations

    {"refresh.locations-changed.title", "\u5237\u65b0\u4f4d\u7f6e\u5df2\u66f4\u6539"}, // Refresh Locations Changed
    {"refresh.locations-changed.message", "\u6587\u4ef6\u5c1a\u672a\u66f4\u6539\u7c7b\u578b\u6216\u5df2\u4ece\u5176\u9879\u76ee\u4e2d\u5220\u9664\u3002\u8bf7\u91cd\u65b0\u8fd0\u884c\u539f\u59cb\u5ba1\u8ba1\u547d\u4ee4\u3002"}, // The file has not changed type or has been removed from its project. Please re-run the original audit command.
    {"refresh.exception.title", "\u5237\u65b0\u610f\u5916\u7684\u5f02\u5e38\u9519\u8bef"}, // Unexpected Exception Refreshing
    {"refresh.exception.message", "\u5237\u65b0\u671f\u95f4\u51fa\u73b0\u610f\u5916\u7684\u5f02\u5e38\u9519\u8bef: {0}"}, // An unexpected exception occurred during the refresh: {0}

    {"search.name.label", "\u6587\u4ef6\u540d"}, // File Name
    {"search.path.label", "\u6587\u4ef6\u8def\u5f84"}, // File Path
    {"search.package.label", "\u7a0b\u5e8f\u5305"}, // Package
    {"search.message.label", "\u6d88\u606f"}, // Message

  };

  /**
   * Key constants, kept in step with the rows in the contents array so callers can look up strings
   * without spelling keys by hand.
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
