/*
 * Supplies the Italian texts, keyed by ReportBundle's constants. When ReportBundle.getBundle runs
 * with an Italian locale, ResourceBundle returns this class and gives it ReportBundle as its
 * parent, so any key absent here falls back to English. The key constants it declares repeat the
 * base values; its table uses ReportBundle's constants.
 */
package oracle.jdevimpl.audit.report;

import java.util.ListResourceBundle;

public class ReportBundle_it extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * A placeholder can sit anywhere in a pattern, following the word order of the language. For
     * example, format(CHOOSER_FILTER_OTHER_LABEL, "Java") gives "File Java", while the English
     * pattern gives "Java Files".
     */
    static final Object[][] contents = {
        { ReportBundle.APPLY_STYLE_SHEET_LABEL, "&Applica foglio di stile" },
        { ReportBundle.STYLE_SHEET_LABEL, "Foglio di &stile:" },
        { ReportBundle.CHOOSER_TITLE, "File di output" },
        { ReportBundle.OUTPUT_FILE_LABEL, "File di &output:" },
        { ReportBundle.TITLE_LABEL, "&Titolo:" },
        { ReportBundle.BROWSE_LABEL, "&Sfoglia..." },
        { ReportBundle.COMPLETED_MESSAGE, "Report \"{0}\" scritto in {1}" },
        { ReportBundle.EXCEPTION_TITLE, "Scrittura non riuscita" },
        { ReportBundle.EXCEPTION_MESSAGE, "Eccezione durante la scrittura di {0}: {1}" },
        { ReportBundle.TRANSFORMER_EXCEPTION_TITLE, "Trasformazione non riuscita" },
        { ReportBundle.TRANSFORMER_EXCEPTION_MESSAGE, "Eccezione durante la trasformazione di {0} con foglio di stile {1}: {2}" },
        { ReportBundle.CHOOSER_FILTER_HTML_LABEL, "File HTML" },
        { ReportBundle.CHOOSER_FILTER_XML_LABEL, "File XML" },
        { ReportBundle.CHOOSER_FILTER_TEXT_LABEL, "File di testo" },
        { ReportBundle.CHOOSER_FILTER_OTHER_LABEL, "File {0}" },
        { ReportBundle.CHOOSER_FILTER_ALL_LABEL, "Tutti i file" },
        { ReportBundle.AUDIT_DEFAULT_TITLE, "Risultato audit per {0}" },
        { ReportBundle.MULTIPLE_SELECTION_NAME, "Selezionati" },
    };

    /**
     * Same key strings as ReportBundle; a key renamed in only one class would no longer match.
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
