/*
 * Simplified Chinese texts for the audit report's labels, titles and messages, served by key
 * through java.util.ResourceBundle. getContents supplies the static key/value array that
 * ListResourceBundle indexes, and the String constants repeat each key for callers. Every key in
 * the array has a constant with the same text; the two lists and the other locale bundles must
 * stay in step when keys change.
 */
package oracle.jdevimpl.audit.report;

import java.util.ListResourceBundle;

public class ReportBundle_zh_CN extends ListResourceBundle
{
  /**
   * Returns the same static array each time; ListResourceBundle builds its lookup table from it.
   */
  public Object[][] getContents()
  {
    return contents;
  }


  /**
   * Argument order can differ from English: transformer-exception.message names the style sheet
   * {1} before the input {0}, so callers must pass values by index; audit.default-title likewise
   * puts {0} first.
   */
  static final Object[][] contents =
  {
    {"apply-style-sheet.label", "应用样式表(&A)"},
    {"style-sheet.label", "样式表(&S):"},
    {"chooser.title", "输出文件"},
    {"output-file.label", "输出文件(&O):"},
    {"title.label", "标题(&T):"},
    {"browse.label", "浏览(&B)..."},
    {"completed.message", "报告 \"{0}\" 已写入到{1}"},
    {"exception.title", "写入失败"},
    {"exception.message", "写入{0}时出现异常错误: {1}"},
    {"transformer-exception.title", "转换失败"},
    {"transformer-exception.message", "使用样式表{1}转换{0}时出现异常错误: {2}"},
    {"chooser.filter.html.label", "HTML 文件"},
    {"chooser.filter.xml.label", "XML 文件"},
    {"chooser.filter.text.label", "文本文件"},
    {"chooser.filter.other.label", "{0}文件"},
    {"chooser.filter.all.label", "所有文件"},
    {"audit.default-title", "{0} 的审计结果"},
    {"multiple.selection.name", "所选"}
  };


  /**
   * Key names for the entries above; a constant whose text differs from its array key would fail
   * only when looked up.
   */
  public static final String APPLY_STYLE_SHEET_LABEL = "apply-style-sheet.label";
  public static final String STYLE_SHEET_LABEL = "style-sheet.label";
  public static final String CHOOSER_TITLE = "chooser.title";
  public static final String OUTPUT_FILE_LABEL = "output-file.label";
  public static final String TITLE_LABEL = "title.label";
  public static final String BROWSE_LABEL = "browse.label";
  public static final String COMPLETED_MESSAGE = "completed.message";
  public static final String EXCEPTION_TITLE = "exception.title";
  public static final String EXCEPTION_MESSAGE = "exception.message";
  public static final String TRANSFORMER_EXCEPTION_TITLE = "transformer-exception.title";
  public static final String TRANSFORMER_EXCEPTION_MESSAGE = "transformer-exception.message";
  public static final String CHOOSER_FILTER_HTML_LABEL = "chooser.filter.html.label";
  public static final String CHOOSER_FILTER_XML_LABEL = "chooser.filter.xml.label";
  public static final String CHOOSER_FILTER_TEXT_LABEL = "chooser.filter.text.label";
  public static final String CHOOSER_FILTER_OTHER_LABEL = "chooser.filter.other.label";
  public static final String CHOOSER_FILTER_ALL_LABEL = "chooser.filter.all.label";
  public static final String AUDIT_DEFAULT_TITLE = "audit.default-title";
  public static final String MULTIPLE_SELECTION_NAME = "multiple.selection.name";
}
