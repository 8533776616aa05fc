/*
 * Supplies the French texts, keyed by ReportBundle's constants. When ReportBundle.getBundle runs
 * with a French locale, ResourceBundle returns this class and gives it ReportBundle as its parent,
 * so any key absent here falls back to English. The key constants it declares repeat the base
 * values and are not used by its own table.
 */
package oracle.jdevimpl.audit.report;

import java.util.ListResourceBundle;

public class ReportBundle_fr extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * In the patterns that have placeholders, apostrophes are doubled because MessageFormat treats
     * a single quote as a quote character. For example, format(AUDIT_DEFAULT_TITLE, "App") gives
     * "Résultats d'audit pour App". Accented letters appear directly in the source.
     */
    static final Object[][] contents = {
        { ReportBundle.APPLY_STYLE_SHEET_LABEL, "&Appliquer une feuille de style" },
        { ReportBundle.STYLE_SHEET_LABEL, "&Feuille de style :" },
        { ReportBundle.CHOOSER_TITLE, "Fichier de sortie" },
        { ReportBundle.OUTPUT_FILE_LABEL, "Fichier de s&ortie :" },
        { ReportBundle.TITLE_LABEL, "&Titre :" },
        { ReportBundle.BROWSE_LABEL, "&Parcourir..." },
        { ReportBundle.COMPLETED_MESSAGE, "Rapport \"{0}\" écrit sur {1}" },
        { ReportBundle.EXCEPTION_TITLE, "Echec de l'écriture" },
        { ReportBundle.EXCEPTION_MESSAGE, "Exception lors de l''écriture de {0} : {1}" },
        { ReportBundle.TRANSFORMER_EXCEPTION_TITLE, "Echec de la transformation" },
        { ReportBundle.TRANSFORMER_EXCEPTION_MESSAGE, "Exception lors de la transformation de {0} avec la feuille de style {1} : {2}" },
        { ReportBundle.CHOOSER_FILTER_HTML_LABEL, "Fichiers HTML" },
        { ReportBundle.CHOOSER_FILTER_XML_LABEL, "Fichiers XML" },
        { ReportBundle.CHOOSER_FILTER_TEXT_LABEL, "Fichiers texte" },
        { ReportBundle.CHOOSER_FILTER_OTHER_LABEL, "{0} fichiers" },
        { ReportBundle.CHOOSER_FILTER_ALL_LABEL, "Tous les fichiers" },
        { ReportBundle.AUDIT_DEFAULT_TITLE, "Résultats d''audit pour {0}" },
        { ReportBundle.MULTIPLE_SELECTION_NAME, "Sélectionné" },
    };

    /**
     * Copies of the base key strings; they must stay equal to ReportBundle's for lookups to match.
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
