/*
 * Holds the default English texts for audit reports and gives static access to the bundle for the
 * current locale. getBundle loads the bundle once through ResourceBundle.getBundle and caches it
 * in a static field. For a German default locale, for example, the lookup returns ReportBundle_de,
 * with this class as the parent that supplies any key it lacks. The locale bundles build their
 * tables from the key constants declared here. get looks up a text, res does the same, and format
 * fills the {n} placeholders of a text with MessageFormat.
 */
package oracle.jdevimpl.audit.report;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * ReportBundle contains the Strings for audit reports.
 */
public class ReportBundle extends ListResourceBundle {
    /**
     * Set on the first getBundle call and then kept, so a later change of the default locale does
     * not change which bundle is returned.
     */
    private static ResourceBundle instance;
    
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            // The base name must equal this class's fully qualified name so the JDK finds it and
            // its _de, _es, _fr, _it, _ja and _en subclasses.
            instance = ResourceBundle.getBundle("oracle.jdevimpl.audit.report.ReportBundle");
        }
        return instance;
    }
    
    public static String get(String key) {
        // getString throws MissingResourceException when neither the chosen bundle nor its parents
        // define the key.
        return getBundle().getString(key);
    }

    public static String res(String key) {
        return get(key);
    }

    public static String format(String key, Object... params) {
        // Example: format(COMPLETED_MESSAGE, "Audit", "out.html") gives Report "Audit" written to
        // out.html. MessageFormat treats a single quote as a quote character, so patterns must
        // double it.
        return MessageFormat.format(get(key), params);
    }

    /*
     * ListResourceBundle implementation
     */

    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    }

    /**
     * Each row pairs a key with its text. The constants named here are declared below, but they
     * are compile-time constants qualified by the class name, so the forward reference is legal.
     */
    static final Object[][] contents = {
        { ReportBundle.APPLY_STYLE_SHEET_LABEL, "&Apply Style Sheet" },
        { ReportBundle.STYLE_SHEET_LABEL, "&Style Sheet:" },
        { ReportBundle.CHOOSER_TITLE, "Output File" },
        { ReportBundle.OUTPUT_FILE_LABEL, "&Output File:" },
        { ReportBundle.TITLE_LABEL, "&Title:" },
        { ReportBundle.BROWSE_LABEL, "&Browse..." },
        { ReportBundle.COMPLETED_MESSAGE, "Report \"{0}\" written to {1}" },
        { ReportBundle.EXCEPTION_TITLE, "Write Failed" },
        { ReportBundle.EXCEPTION_MESSAGE, "Exception writing {0}: {1}" },
        { ReportBundle.TRANSFORMER_EXCEPTION_TITLE, "Transformation Failed" },
        { ReportBundle.TRANSFORMER_EXCEPTION_MESSAGE, "Exception transforming {0} with style sheet {1}: {2}" },
        { ReportBundle.CHOOSER_FILTER_HTML_LABEL, "HTML Files" },
        { ReportBundle.CHOOSER_FILTER_XML_LABEL, "XML Files" },
        { ReportBundle.CHOOSER_FILTER_TEXT_LABEL, "Text Files" },
        { ReportBundle.CHOOSER_FILTER_OTHER_LABEL, "{0} Files" },
        { ReportBundle.CHOOSER_FILTER_ALL_LABEL, "All Files" },
        { ReportBundle.AUDIT_DEFAULT_TITLE, "Audit Results for {0}" },
        { ReportBundle.MULTIPLE_SELECTION_NAME, "Selected" },
    };
    
    /**
     * These key strings are what getString matches on; every locale table indexes its texts by
     * these same constants.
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
