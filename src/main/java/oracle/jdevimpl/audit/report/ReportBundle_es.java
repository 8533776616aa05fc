/*
 * Supplies the Spanish texts, keyed by ReportBundle's constants. When ReportBundle.getBundle runs
 * with a Spanish locale, ResourceBundle returns this class and gives it ReportBundle as its
 * parent, so a key missing here resolves to the English text. The key constants it declares repeat
 * the base key values; its table uses ReportBundle's own constants.
 */
package oracle.jdevimpl.audit.report;

import java.util.ListResourceBundle;

public class ReportBundle_es extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Accented letters are written directly rather than as Unicode escapes, so the compiler must
     * read the source in the matching encoding. For example, format(CHOOSER_FILTER_OTHER_LABEL,
     * "Java") gives "Java Archivos".
     */
    static final Object[][] contents = {
        { ReportBundle.APPLY_STYLE_SHEET_LABEL, "&Aplicar Hoja de Estilos" },
        { ReportBundle.STYLE_SHEET_LABEL, "&Hoja de Estilos:" },
        { ReportBundle.CHOOSER_TITLE, "Archivo de Salida" },
        { ReportBundle.OUTPUT_FILE_LABEL, "&Archivo de Salida:" },
        { ReportBundle.TITLE_LABEL, "&Título:" },
        { ReportBundle.BROWSE_LABEL, "E&xaminar..." },
        { ReportBundle.COMPLETED_MESSAGE, "El informe \"{0}\" se ha escrito en {1}" },
        { ReportBundle.EXCEPTION_TITLE, "Fallo de Escritura" },
        { ReportBundle.EXCEPTION_MESSAGE, "Excepción al escribir {0}: {1}" },
        { ReportBundle.TRANSFORMER_EXCEPTION_TITLE, "Fallo de Transformación" },
        { ReportBundle.TRANSFORMER_EXCEPTION_MESSAGE, "Excepción al transformar {0} con la hoja de estilos {1}: {2}" },
        { ReportBundle.CHOOSER_FILTER_HTML_LABEL, "Archivos HTML" },
        { ReportBundle.CHOOSER_FILTER_XML_LABEL, "Archivos XML" },
        { ReportBundle.CHOOSER_FILTER_TEXT_LABEL, "Archivos de Texto" },
        { ReportBundle.CHOOSER_FILTER_OTHER_LABEL, "{0} Archivos" },
        { ReportBundle.CHOOSER_FILTER_ALL_LABEL, "Todos los Archivos" },
        { ReportBundle.AUDIT_DEFAULT_TITLE, "Resultados de Auditoría para {0}" },
        { ReportBundle.MULTIPLE_SELECTION_NAME, "Seleccionado" },
    };

    /**
     * Same strings as the base keys; keep them identical, or code using these constants would look
     * up keys the tables do not hold.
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
