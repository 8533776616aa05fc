/*
 * Traditional Chinese texts for the audit report's labels, titles and messages, found by key
 * through java.util.ResourceBundle. ListResourceBundle reads the static key/value array via
 * getContents, and the String constants repeat every key so callers need not write literals. The
 * array and the constants hold the same keys one to one, and the sibling locale bundles carry the
 * same key set.
 */
package oracle.jdevimpl.audit.report;

import java.util.ListResourceBundle;

public class ReportBundle_zh_TW extends ListResourceBundle
{
  /**
   * Gives back the shared static array itself rather than a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }


  /**
   * chooser.filter.other.label takes the file kind as {0}, so an argument of CSV yields CSV 檔案;
   * transformer-exception.message places {1} before {0}, so values are matched by index.
   */
  static final Object[][] contents =
  {
    {"apply-style-sheet.label", "套用樣式表(&A)"},
    {"style-sheet.label", "樣式表(&S):"},
    {"chooser.title", "輸出檔案"},
    {"output-file.label", "輸出檔案(&O):"},
    {"title.label", "標題(&T):"},
    {"browse.label", "瀏覽(&B)..."},
    {"completed.message", "已將報告 \"{0}\" 寫入 {1}"},
    {"exception.title", "寫入失敗"},
    {"exception.message", "寫入 {0} 時發生異常狀況: {1}"},
    {"transformer-exception.title", "轉換失敗"},
    {"transformer-exception.message", "使用樣式表 {1} 轉換 {0} 時發生異常狀況: {2}"},
    {"chooser.filter.html.label", "HTML 檔案"},
    {"chooser.filter.xml.label", "XML 檔案"},
    {"chooser.filter.text.label", "文字檔案"},
    {"chooser.filter.other.label", "{0} 檔案"},
    {"chooser.filter.all.label", "所有檔案"},
    {"audit.default-title", "{0} 的稽核結果"},
    {"multiple.selection.name", "已選取"}
  };


  /**
   * Each constant must spell its array key exactly, since a mismatch fails only at lookup time.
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
