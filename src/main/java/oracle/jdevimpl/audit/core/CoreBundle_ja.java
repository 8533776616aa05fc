/*
 * Supplies Japanese texts for the audit core's keys as a ListResourceBundle, which
 * ResourceBundle.getBundle picks for a Japanese locale and base name
 * oracle.jdevimpl.audit.core.CoreBundle. getContents hands over the static table that maps keys to
 * texts, and the constants repeat the keys for callers.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle_ja extends ListResourceBundle
{
  /**
   * Returns the static table itself; ListResourceBundle reads each row as a String key followed by
   * its text.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Quotes around values are written as doubled apostrophes rather than double quotes, so they
   * come out right only through MessageFormat: with x and a, resolution-failed-root-1 renders as
   * 'x'は解決されていませんが、'a.x'は解決されます. Ampersands sit in a trailing parenthesised Latin letter, such as
   * しきい値(&T), instead of inside a word.
   */
  static final Object[][] contents =
  {
    {"metric.severity.label", "重大度"},
    {"metric.severity.description", "この違反に割り当てられた重大度"},

    {"metric.issues.label", "問題"},
    {"metric.issues.description", "問題の数"},

    {"metric.visible-issues.label", "明らかな問題"},
    {"metric.visible-issues.description", "明らかな問題の数"},

    {"metric.threshold.label", "しきい値(&T)"},

    {"rule.default-transform-name.label", "デフォルト修正(&U)"},
    {"rule.severity.label", "重大度(&V)"},
    {"rule.style.label", "スタイル(&Y)"},
    {"rule.messages.label", "メッセージ(&M)"},

    {"default.transform.none.label", "なし"},

    {"phase.background.label", "追加のバックグラウンド分析の実行中"},

    {"resolution-failed-root-0", "''{0}''は解決されていません"},
    {"resolution-failed-root-1", "''{0}''は解決されていませんが、''{1}.{0}''は解決されます"},
    {"resolution-failed-root-2", "''{0}''は解決されていませんが、''{1}.{0}''または''{2}.{0}''は解決されます"},
    {"resolution-failed-root-3", "''{0}''は解決されていませんが、''{1}.{0}''、''{2}.{0}''または''{3}.{0}''は解決されます"},
    {"resolution-failed-issue", "''issue.{0}''は解決されていません: ルール{1}によってバリエーションまたはパラメータ''{0}''が定義されていません"},

    {"bad.install.title", "無効なインストール"},
    {"bad.install.message",
      "{0}のこのインストールには、重要なファイルが欠落しています。\n\n"+
      "再インストールしてください。\n\n"},
    {"bad.install.button.label", "{0}の終了"}
  };

  /**
   * Keys are duplicated verbatim from the table; a mismatch sends the lookup past this bundle.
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

  /**
   * The number ending each RESOLUTION_FAILED_ROOT key equals the count of extra arguments after
   * {0}, from none up to three.
   */
  public static final String RESOLUTION_FAILED_ROOT_0 = "resolution-failed-root-0";
  public static final String RESOLUTION_FAILED_ROOT_1 = "resolution-failed-root-1";
  public static final String RESOLUTION_FAILED_ROOT_2 = "resolution-failed-root-2";
  public static final String RESOLUTION_FAILED_ROOT_3 = "resolution-failed-root-3";
  public static final String RESOLUTION_FAILED_ISSUE = "resolution-failed-issue";

  public static final String BAD_INSTALL_TITLE = "bad.install.title";
  public static final String BAD_INSTALL_MESSAGE = "bad.install.message";
  public static final String BAD_INSTALL_BUTTON_LABEL = "bad.install.button.label";
}
