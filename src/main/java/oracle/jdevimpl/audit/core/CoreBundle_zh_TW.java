/*
 * Provides Traditional Chinese text for the audit core's metric columns, rule settings, background
 * phase, resolution errors and install error dialog. Keys are declared as public constants and
 * paired with translations in contents, which getContents returns for ListResourceBundle to index.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle_zh_TW extends ListResourceBundle {
  /**
   * Returns contents directly. Because ListResourceBundle indexes the array once, edits made to it
   * after the first lookup would not be seen through this bundle.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  public static final String METRIC_SEVERITY_LABEL = "metric.severity.label";
  public static final String METRIC_SEVERITY_DESCRIPTION = "metric.severity.description";
  public static final String METRIC_ISSUES_LABEL = "metric.issues.label";
  public static final String METRIC_ISSUES_DESCRIPTION = "metric.issues.description";
  public static final String METRIC_VISIBLE_ISSUES_LABEL = "metric.visible-issues.label";
  public static final String METRIC_VISIBLE_ISSUES_DESCRIPTION = "metric.visible-issues.description";
  public static final String METRIC_THRESHOLD_LABEL = "metric.threshold.label";
  public static final String RULE_DEFAULT_TRANSFORM_NAME_LABEL = "rule.default-transform-name.label";
  public static final String RULE_SEVERITY_LABEL = "rule.severity.label";
  public static final String RULE_STYLE_LABEL = "rule.style.label";
  public static final String RULE_MESSAGES_LABEL = "rule.messages.label";
  public static final String DEFAULT_TRANSFORM_NONE_LABEL = "default.transform.none.label";
  public static final String PHASE_BACKGROUND_LABEL = "phase.background.label";
  /**
   * The highest marker equals the suffix: ROOT_3 uses {0} to {3}, so the caller must pass four
   * arguments. The first argument is the name that each of the other three is joined to by a dot.
   */
  public static final String RESOLUTION_FAILED_ROOT_0 = "resolution-failed-root-0";
  public static final String RESOLUTION_FAILED_ROOT_1 = "resolution-failed-root-1";
  public static final String RESOLUTION_FAILED_ROOT_2 = "resolution-failed-root-2";
  public static final String RESOLUTION_FAILED_ROOT_3 = "resolution-failed-root-3";
  public static final String RESOLUTION_FAILED_ISSUE = "resolution-failed-issue";
  public static final String BAD_INSTALL_TITLE = "bad.install.title";
  public static final String BAD_INSTALL_MESSAGE = "bad.install.message";
  public static final String BAD_INSTALL_BUTTON_LABEL = "bad.install.button.label";

  /**
   * If these patterns go through java.text.MessageFormat, the escaped double quotes print as
   * written. A single quote added to any value, however, would be treated as quoting and must be
   * doubled.
   */
  static final Object[][] contents = {
    {METRIC_SEVERITY_LABEL, "嚴重度"},
    {METRIC_SEVERITY_DESCRIPTION, "指定給此違規的嚴重度"},
    {METRIC_ISSUES_LABEL, "問題"},
    {METRIC_ISSUES_DESCRIPTION, "問題數目"},
    {METRIC_VISIBLE_ISSUES_LABEL, "可見問題"},
    {METRIC_VISIBLE_ISSUES_DESCRIPTION, "可見問題的數目"},
    {METRIC_THRESHOLD_LABEL, "臨界值(&T)"},

    {RULE_DEFAULT_TRANSFORM_NAME_LABEL, "預設修正項目(&U)"},
    {RULE_SEVERITY_LABEL, "嚴重度(&V)"},
    {RULE_STYLE_LABEL, "樣式(&Y)"},
    {RULE_MESSAGES_LABEL, "訊息(&M)"},

    {DEFAULT_TRANSFORM_NONE_LABEL, "無"},

    {PHASE_BACKGROUND_LABEL, "正在執行其他背景分析"},

    {RESOLUTION_FAILED_ROOT_0, "未解析 \"{0}\""},
    {RESOLUTION_FAILED_ROOT_1, "未解析 \"{0}\", 但將解析 \"{1}.{0}\""},
    {RESOLUTION_FAILED_ROOT_2, "未解析 \"{0}\", 但將解析 \"{1}.{0}\" 或 \"{2}.{0}\""},
    {RESOLUTION_FAILED_ROOT_3, "未解析 \"{0}\", 但將解析 \"{1}.{0}\"、\"{2}.{0}\" 或 \"{3}.{0}\""},
    {RESOLUTION_FAILED_ISSUE, "未解析 \"issue.{0}\": 規則 {1} 未定義變數或參數 \"{0}\""},

    {BAD_INSTALL_TITLE, "無效的安裝"},
    {BAD_INSTALL_MESSAGE, "{0} 的這個安裝遺漏重要的檔案.\n\n請重新安裝.\n\n"},
    {BAD_INSTALL_BUTTON_LABEL, "結束 {0}"},
  };
}
