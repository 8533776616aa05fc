/*
 * Holds Simplified Chinese strings for the audit core, keyed by the same string constants as the
 * other locale bundles. ResourceBundle.getBundle can therefore pick this class when the requested
 * locale matches its zh_CN suffix. getContents hands the static contents table to
 * ListResourceBundle, which serves each getString call from it.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle_zh_CN extends ListResourceBundle {
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Keys are compile-time constants copied into callers when they compile, so changing a value
   * here requires recompiling those callers and editing the same key in the other locale bundles.
   */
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
  public static final String RESOLUTION_FAILED_ROOT_0 = "resolution-failed-root-0";
  public static final String RESOLUTION_FAILED_ROOT_1 = "resolution-failed-root-1";
  public static final String RESOLUTION_FAILED_ROOT_2 = "resolution-failed-root-2";
  public static final String RESOLUTION_FAILED_ROOT_3 = "resolution-failed-root-3";
  public static final String RESOLUTION_FAILED_ISSUE = "resolution-failed-issue";
  /**
   * BAD_INSTALL_MESSAGE and BAD_INSTALL_BUTTON_LABEL each take one argument as {0}; the message's
   * \n\n pairs put blank lines between its sentences and after the last one.
   */
  public static final String BAD_INSTALL_TITLE = "bad.install.title";
  public static final String BAD_INSTALL_MESSAGE = "bad.install.message";
  public static final String BAD_INSTALL_BUTTON_LABEL = "bad.install.button.label";

  /**
   * The {n} markers sit in different positions than in other locales, for example {1} after the
   * rule word in RESOLUTION_FAILED_ISSUE. Numbering, not position, binds each argument, so callers
   * pass the same argument order for every locale.
   */
  static final Object[][] contents = {
    {METRIC_SEVERITY_LABEL, "严重性"},
    {METRIC_SEVERITY_DESCRIPTION, "为此违规分配的严重性"},
    {METRIC_ISSUES_LABEL, "问题"},
    {METRIC_ISSUES_DESCRIPTION, "问题数"},
    {METRIC_VISIBLE_ISSUES_LABEL, "可见问题"},
    {METRIC_VISIBLE_ISSUES_DESCRIPTION, "可见问题数"},
    {METRIC_THRESHOLD_LABEL, "阈值(&T)"},

    {RULE_DEFAULT_TRANSFORM_NAME_LABEL, "默认修复程序(&U)"},
    {RULE_SEVERITY_LABEL, "严重性(&V)"},
    {RULE_STYLE_LABEL, "样式(&Y)"},
    {RULE_MESSAGES_LABEL, "消息(&M)"},

    {DEFAULT_TRANSFORM_NONE_LABEL, "无"},

    {PHASE_BACKGROUND_LABEL, "运行附加的后台分析"},

    {RESOLUTION_FAILED_ROOT_0, "\"{0}\" 未解析"},
    {RESOLUTION_FAILED_ROOT_1, "\"{0}\" 未解析, 但 \"{1}.{0}\" 将解析"},
    {RESOLUTION_FAILED_ROOT_2, "\"{0}\" 未解析, 但 \"{1}.{0}\" 或 \"{2}.{0}\" 将解析"},
    {RESOLUTION_FAILED_ROOT_3, "\"{0}\" 未解析, 但 \"{1}.{0}\", \"{2}.{0}\" 或 \"{3}.{0}\" 将解析"},
    {RESOLUTION_FAILED_ISSUE, "\"issue.{0}\" 未解析: 规则{1}未定义变量或参数 \"{0}\""},

    {BAD_INSTALL_TITLE, "安装无效"},
    {BAD_INSTALL_MESSAGE, "{0}的此安装缺少关键文件。\n\n请重新安装。\n\n"},
    {BAD_INSTALL_BUTTON_LABEL, "退出{0}"},
  };
}
