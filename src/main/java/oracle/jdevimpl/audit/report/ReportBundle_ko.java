/*
 * Korean label, title and message texts for the audit report, found by key through
 * java.util.ResourceBundle. getContents gives ListResourceBundle the static key/value array, and
 * the String constants repeat each key so callers can name a key without a literal. Each key in
 * the array has a constant with the same text, so a new key belongs in both places and in the
 * sibling locale bundles.
 */
package oracle.jdevimpl.audit.report;

import java.util.ListResourceBundle;

public class ReportBundle_ko extends ListResourceBundle
{
  /**
   * Returns the static array itself, not a copy; ListResourceBundle reads it to build its key
   * lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }


  /**
   * Braced numbers are positional arguments chosen by index, not by where they sit: in
   * transformer-exception.message here {1} comes before {0}, so for arguments (report.xml,
   * audit.xsl, error) the style sheet name is printed first.
   */
  static final Object[][] contents =
  {
    {"apply-style-sheet.label", "스타일 시트 적용(&A)"},
    {"style-sheet.label", "스타일 시트(&S):"},
    {"chooser.title", "출력 파일"},
    {"output-file.label", "출력 파일(&O):"},
    {"title.label", "제목(&T):"},
    {"browse.label", "찾아보기(&B)..."},
    {"completed.message", "\"{0}\" 보고서가 {1}에 작성됨"},
    {"exception.title", "쓰기 실패"},
    {"exception.message", "{0} 쓰기 중 예외사항 발생: {1}"},
    {"transformer-exception.title", "변환 실패"},
    {"transformer-exception.message", "스타일 시트 {1}(으)로 {0} 변환 중 예외사항 발생: {2}"},
    {"chooser.filter.html.label", "HTML 파일"},
    {"chooser.filter.xml.label", "XML 파일"},
    {"chooser.filter.text.label", "텍스트 파일"},
    {"chooser.filter.other.label", "{0} 파일"},
    {"chooser.filter.all.label", "모든 파일"},
    {"audit.default-title", "{0}에 대한 감사 결과"},
    {"multiple.selection.name", "선택됨"}
  };


  /**
   * Each value equals a key in contents character for character; a mismatch only shows up at
   * lookup time.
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
