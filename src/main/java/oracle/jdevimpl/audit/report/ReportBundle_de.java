/*
 * Supplies the German texts, keyed by ReportBundle's constants. When ReportBundle.getBundle runs
 * with a German locale, ResourceBundle returns this class and gives it ReportBundle as its parent,
 * so any key missing here falls back to the English text. The key constants it declares repeat the
 * base values; its table uses ReportBundle's constants instead.
 */
package oracle.jdevimpl.audit.report;

import java.util.ListResourceBundle;

public class ReportBundle_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Umlauts are written as Unicode escapes, so the source does not depend on file encoding. The
     * placeholder indices match the English patterns. For example, format(AUDIT_DEFAULT_TITLE,
     * "App") gives "Auditergebnisse für App".
     */
    static final Object[][] contents = {
        { ReportBundle.APPLY_STYLE_SHEET_LABEL, "Stylesheet &anwenden" },
        { ReportBundle.STYLE_SHEET_LABEL, "&Stylesheet:" },
        { ReportBundle.CHOOSER_TITLE, "Ausgabedatei" },
        { ReportBundle.OUTPUT_FILE_LABEL, "&Ausgabedatei:" },
        { ReportBundle.TITLE_LABEL, "&Titel:" },
        { ReportBundle.BROWSE_LABEL, "&Durchsuchen..." },
        { ReportBundle.COMPLETED_MESSAGE, "Bericht \"{0}\" wurde in {1} geschrieben" },
        { ReportBundle.EXCEPTION_TITLE, "Schreibvorgang nicht erfolgreich" },
        { ReportBundle.EXCEPTION_MESSAGE, "Ausnahme beim Schreiben von {0}: {1}" },
        { ReportBundle.TRANSFORMER_EXCEPTION_TITLE, "Transformation nicht erfolgreich" },
        { ReportBundle.TRANSFORMER_EXCEPTION_MESSAGE, "Ausnahme bei der Transformation von {0} mit Stylesheet {1}: {2}" },
        { ReportBundle.CHOOSER_FILTER_HTML_LABEL, "HTML-Dateien" },
        { ReportBundle.CHOOSER_FILTER_XML_LABEL, "XML-Dateien" },
        { ReportBundle.CHOOSER_FILTER_TEXT_LABEL, "Textdateien" },
        { ReportBundle.CHOOSER_FILTER_OTHER_LABEL, "{0} Dateien" },
        { ReportBundle.CHOOSER_FILTER_ALL_LABEL, "Alle Dateien" },
        { ReportBundle.AUDIT_DEFAULT_TITLE, "Auditergebnisse f\u00fcr {0}" },
        { ReportBundle.MULTIPLE_SELECTION_NAME, "Ausgew\u00e4hlt" },
    };

    /**
     * These duplicates hold the same strings as ReportBundle's keys, so a change to a key has to
     * be made in both places to keep lookups matching.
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
