/*
 * Supplies the Japanese texts, keyed by ReportBundle's constants. When ReportBundle.getBundle runs
 * with a Japanese locale, ResourceBundle returns this class and gives it ReportBundle as its
 * parent, so any missing key falls back to English. The key constants it declares repeat the base
 * values and are not used by its table.
 */
package oracle.jdevimpl.audit.report;

import java.util.ListResourceBundle;

public class ReportBundle_ja extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * The '&' letters appear in parentheses after the Japanese text. MessageFormat fills
     * placeholders by index, so order may change: format(TRANSFORMER_EXCEPTION_MESSAGE, "a.xml",
     * "s.xsl", "err") gives "スタイル・シートs.xslでのa.xml変換中の例外: err". The characters are written
     * directly, so the source encoding matters.
     */
    static final Object[][] contents = {
        { ReportBundle.APPLY_STYLE_SHEET_LABEL, "スタイルシートの適用(&A)" },
        { ReportBundle.STYLE_SHEET_LABEL, "スタイルシート(&S):" },
        { ReportBundle.CHOOSER_TITLE, "出力ファイル" },
        { ReportBundle.OUTPUT_FILE_LABEL, "出力ファイル(&O):" },
        { ReportBundle.TITLE_LABEL, "タイトル(&T):" },
        { ReportBundle.BROWSE_LABEL, "参照(&B)..." },
        { ReportBundle.COMPLETED_MESSAGE, "レポート\"{0}\"が{1}に書き込まれました" },
        { ReportBundle.EXCEPTION_TITLE, "書込みに失敗しました" },
        { ReportBundle.EXCEPTION_MESSAGE, "{0}書込み中の例外: {1}" },
        { ReportBundle.TRANSFORMER_EXCEPTION_TITLE, "変換失敗" },
        { ReportBundle.TRANSFORMER_EXCEPTION_MESSAGE, "スタイル・シート{1}での{0}変換中の例外: {2}" },
        { ReportBundle.CHOOSER_FILTER_HTML_LABEL, "HTMLファイル" },
        { ReportBundle.CHOOSER_FILTER_XML_LABEL, "XMLファイル" },
        { ReportBundle.CHOOSER_FILTER_TEXT_LABEL, "テキスト・ファイル" },
        { ReportBundle.CHOOSER_FILTER_OTHER_LABEL, "{0}個のファイル" },
        { ReportBundle.CHOOSER_FILTER_ALL_LABEL, "すべてのファイル" },
        { ReportBundle.AUDIT_DEFAULT_TITLE, "{0}の監査結果" },
        { ReportBundle.MULTIPLE_SELECTION_NAME, "選択済" },
    };

    /**
     * Duplicates of the base key strings; they must stay equal to ReportBundle's.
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
