package oracle.ide.audit;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese bundle for the audit framework, picked by ResourceBundle lookup for the zh_CN
 * locale. It holds the same keys and constants as the other locale bundles, and only the values
 * differ.
 */
public class AuditBundle_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle builds its lookup from the array returned here. Any key left out of it
   * cannot be resolved from this bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the shared static table directly, not a copy.
    return contents;
  }

  /**
   * Rows are key and value pairs whose keys must match the constants below. Brace markers such as
   * {analyzer}, {method}, {0} and {2} must stay unchanged in the Chinese text, even where word
   * order moves them. The "extension-owner" value is kept untranslated, and the mnemonic stays the
   * Latin letter "D".
   */
  static final Object[][] contents = {
  // LOCALIZE THIS
    {"extension-name",          "审计核心框架"},
    // DO NOT TRANSLATE THIS
    {"extension-owner",         "Oracle"},
    // LOCALIZE THIS
    {"audit.label",             "审计..."},
    // LOCALIZE THIS
    {"audit.mnemonic",          "D"},
    // LOCALIZE THIS
    {"composite-dependency-description", "'{'{0}'}' 中的任何一个"},
    // LOCALIZE THIS
    {"preferences.label",       "审计"},
    // LOCALIZE THIS
    {"profiles.label",          "概要文件"},
    // LOCALIZE THIS
    {"preferences.search.tags", "审计, 概要文件, 规则, 智能提示, 代码完成, 编译规则, 度量"}, // LOCALIZE THIS
    {"undefined.label",         "未定义"},
    // LOCALIZE THIS
    {"undefined.description",   "未声明有效类别的规则或度量。"},
    // LOCALIZE THIS
    {"internal.label",          "审计"},
    // LOCALIZE THIS
    {"internal.description",    "审计预定义的规则和列。"},
    // LOCALIZE THIS
    {"analyzer-exception.label", "分析程序初始化异常错误"},
    {"analyzer-exception.description",
     // LOCALIZE THIS
     "审计使用此伪规则报告审计分析程序初始化失败。该消息应提供有关特定错误的其他信息。"},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"analyzer-exception.message",
     // LOCALIZE THIS
     "内部：分析程序 {analyzer} 初始化失败：{method} 上的 {exception}"},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"analyzer-exception.binding.message",
     // LOCALIZE THIS
     "内部：分析程序 {analyzer} 初始化失败：{message}"},
    // LOCALIZE THIS
    {"traversal-exception.label", "遍历异常错误"},
    {"traversal-exception.description",
     // LOCALIZE THIS
     "审计使用此伪规则将意外的异常错误（很可能来自审计框架）作为审计违规加以报告。该消息应提供有关特定错误的其他信息。"},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"traversal-exception.message",
     // LOCALIZE THIS
     "内部：遍历失败：{method} 上的 {exception}"},
    // LOCALIZE THIS
    {"visitor-exception.label", "Visitor 异常错误"},
    {"visitor-exception.description",
     // LOCALIZE THIS
     "审计使用此伪规则将由分析程序 enter 或 exit 方法引发的异常错误作为审计违规加以报告。该消息应提供有关特定错误的其他信息。"},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {
     // LOCALIZE THIS
     "visitor-exception.message",
     "内部: {exception} 位于 {method} (来自 {analyzerClass}.{analyzerMethod}(AuditContext,{analyzerArgument}) )"},
    // LOCALIZE THIS
    {"disabled-rules.label", "已禁用规则"},
    {"disabled-rules.description",
     // LOCALIZE THIS
     "审计使用此伪规则汇总在分析程序由于出现异常错误而失败并被禁用后所禁用的规则。"},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"disabled-rules.message",
     // LOCALIZE THIS
     "已禁用规则: {rules} (分析程序 {analyzerClass} 失败)"},
    // LOCALIZE THIS
    {"disabled-metrics.label", "已禁用度量"},
    {"disabled-metrics.description",
     // LOCALIZE THIS
     "审计使用此伪规则汇总在分析程序由于出现异常错误而失败并被禁用后所禁用的度量。"},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"disabled-metrics.message",
     // LOCALIZE THIS
     "已禁用度量: {metrics} (分析程序 {analyzerClass} 失败)"},
    // LOCALIZE THIS
    {"disabled-suppression-schemes.label", "隐藏方案已禁用"},
    {"disabled-suppression-schemes.description",
     // LOCALIZE THIS
     "审计使用此伪规则汇总在分析程序由于出现异常错误而失败并被禁用后所禁用的隐藏方案。"},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"disabled-suppression-schemes.message",
     // LOCALIZE THIS
     "隐藏方案已禁用: {schemes} (分析程序 {analyzerClass} 失败)"},
    // LOCALIZE THIS
    {"model-error.label", "模型不可访问"},
    {"model-error.description",
     // LOCALIZE THIS
     "审计使用此伪规则来报告具有不可访问内容的模型。该消息应提供有关特定错误的其他信息。"},
    // LOCALIZE THIS
    {"model-error.message", "{message}"},
    // LOCALIZE THIS
    {"unauditable-file.label", "不可审计的文件"},
    {"unauditable-file.tip", "大于最大大小的文件"}, // LOCALIZE THIS
    {"unauditable-file.description",
     // LOCALIZE THIS
     "审计使用此伪规则来报告因大于“审计首选项”面板中指定的“最大文件大小”而未进行审计的文件。"},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETER IN THE FOLLOWING
    // IS IMPORTANT.
    {"unauditable-file.message", "未审计 ''{0}'' (大于最大文件大小 {2}Mb)"},
    // column labels
    // LOCALIZE THIS
    {"severity.label",          "严重性"},
    // LOCALIZE THIS
    {"severity.description",    "问题的严重性, 或包含的最坏问题的严重性"},
    // LOCALIZE THIS
    {"issues.label",            "问题"},
    // LOCALIZE THIS
    {"issues.description",      "问题数"},
    // LOCALIZE THIS
    {"visible-issues.label",    "可见问题"},
    // LOCALIZE THIS
    {"visible-issues.description", "可见问题数"}
  };

  // CONSTANTS

  public static final String EXTENSION_NAME = "extension-name";
  /**
   * These constants duplicate the literal keys in the table above, so any change to a key must be
   * made in both places and in every locale bundle.
   */
  public static final String EXTENSION_OWNER = "extension-owner";
  public static final String AUDIT_LABEL = "audit.label";
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";
  public static final String COMPOSITE_DEPENDENCY_DESCRIPTION = "composite-dependency-description";
  public static final String PREFERENCES_LABEL = "preferences.label";
  public static final String PROFILES_LABEL = "profiles.label";
  /**
   * This value is a single comma-separated string of search tags.
   */
  public static final String PREFERENCES_SEARCH_TAGS = "preferences.search.tags";
  public static final String UNDEFINED_LABEL = "undefined.label";
  public static final String UNDEFINED_DESCRIPTION = "undefined.description";
  public static final String INTERNAL_LABEL = "internal.label";
  public static final String INTERNAL_DESCRIPTION = "internal.description";
  public static final String ANALYZER_EXCEPTION_LABEL = "analyzer-exception.label";
  public static final String ANALYZER_EXCEPTION_DESCRIPTION = "analyzer-exception.description";
  /**
   * The Chinese word order places {method} before {exception}, but the markers themselves are
   * unchanged.
   */
  public static final String ANALYZER_EXCEPTION_MESSAGE = "analyzer-exception.message";
  public static final String ANALYZER_EXCEPTION_BINDING_MESSAGE = "analyzer-exception.binding.message";
  public static final String TRAVERSAL_EXCEPTION_LABEL = "traversal-exception.label";
  public static final String TRAVERSAL_EXCEPTION_DESCRIPTION = "traversal-exception.description";
  public static final String TRAVERSAL_EXCEPTION_MESSAGE = "traversal-exception.message";
  public static final String VISITOR_EXCEPTION_LABEL = "visitor-exception.label";
  public static final String VISITOR_EXCEPTION_DESCRIPTION = "visitor-exception.description";
  /**
   * The message keeps the literal AuditContext token and the {analyzerClass}.{analyzerMethod} call
   * shape with the other markers.
   */
  public static final String VISITOR_EXCEPTION_MESSAGE = "visitor-exception.message";
  public static final String DISABLED_RULES_LABEL = "disabled-rules.label";
  public static final String DISABLED_RULES_DESCRIPTION = "disabled-rules.description";
  public static final String DISABLED_RULES_MESSAGE = "disabled-rules.message";
  public static final String DISABLED_METRICS_LABEL = "disabled-metrics.label";
  public static final String DISABLED_METRICS_DESCRIPTION = "disabled-metrics.description";
  public static final String DISABLED_METRICS_MESSAGE = "disabled-metrics.message";
  public static final String DISABLED_SUPPRESSION_SCHEMES_LABEL = "disabled-suppression-schemes.label";
  public static final String DISABLED_SUPPRESSION_SCHEMES_DESCRIPTION = "disabled-suppression-schemes.description";
  public static final String DISABLED_SUPPRESSION_SCHEMES_MESSAGE = "disabled-suppression-schemes.message";
  public static final String MODEL_ERROR_LABEL = "model-error.label";
  public static final String MODEL_ERROR_DESCRIPTION = "model-error.description";
  /**
   * The value is only the marker {message}, so all of the text comes from the caller.
   */
  public static final String MODEL_ERROR_MESSAGE = "model-error.message";
  public static final String UNAUDITABLE_FILE_LABEL = "unauditable-file.label";
  public static final String UNAUDITABLE_FILE_TIP = "unauditable-file.tip";
  public static final String UNAUDITABLE_FILE_DESCRIPTION = "unauditable-file.description";
  /**
   * The pattern uses {0} for the quoted file name and {2} for the size limit. The doubled single
   * quotes print as single quotes after MessageFormat-style formatting.
   */
  public static final String UNAUDITABLE_FILE_MESSAGE = "unauditable-file.message";
  public static final String SEVERITY_LABEL = "severity.label";
  public static final String SEVERITY_DESCRIPTION = "severity.description";
  public static final String ISSUES_LABEL = "issues.label";
  public static final String ISSUES_DESCRIPTION = "issues.description";
  public static final String VISIBLE_ISSUES_LABEL = "visible-issues.label";
  public static final String VISIBLE_ISSUES_DESCRIPTION = "visible-issues.description";
}
