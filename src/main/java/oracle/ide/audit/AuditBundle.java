/*
 * Holds the default English text of the Audit framework's labels, descriptions and messages as a
 * ListResourceBundle keyed by the string constants declared here. Callers use the static helpers.
 * getBundle loads the locale-specific bundle family once and caches it. get and res fetch a string
 * by key, and format passes that string to MessageFormat with the caller's arguments. Locale
 * classes such as AuditBundle_de supply translated rows under the same key strings, and
 * ResourceBundle falls back to these base rows for any key a chosen variant lacks.
 */
package oracle.ide.audit;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Base bundle of the family named by this class's fully qualified name. ResourceBundle.getBundle
 * finds locale variants by appending suffixes such as _de or _en to that name, so renaming or
 * moving this class also changes which variant classes it can find.
 */
public class AuditBundle extends ListResourceBundle {

    /**
     * Resource keys. Lookup matches on the string value, not on the constant, so each value here
     * must equal the key used for the same row in every locale variant's table.
     */
    public static final String EXTENSION_NAME = "extension-name"; // NOI18N
    public static final String EXTENSION_OWNER = "extension-owner"; // NOI18N
    public static final String AUDIT_LABEL = "audit.label"; // NOI18N
    public static final String AUDIT_MNEMONIC = "audit.mnemonic"; // NOI18N
    /**
     * The value is a MessageFormat pattern whose quoted braces print literally, so
     * format(COMPOSITE_DEPENDENCY_DESCRIPTION, "a, b") yields "any of {a, b}".
     */
    public static final String COMPOSITE_DEPENDENCY_DESCRIPTION = "composite-dependency-description"; // NOI18N
    public static final String PREFERENCES_LABEL = "preferences.label"; // NOI18N
    public static final String PROFILES_LABEL = "profiles.label"; // NOI18N
    public static final String PREFERENCES_SEARCH_TAGS = "preferences.search.tags"; // NOI18N
    public static final String UNDEFINED_LABEL = "undefined.label"; // NOI18N
    public static final String UNDEFINED_DESCRIPTION = "undefined.description"; // NOI18N
    public static final String INTERNAL_LABEL = "internal.label"; // NOI18N
    public static final String INTERNAL_DESCRIPTION = "internal.description"; // NOI18N
    /**
     * The message values in this and the following groups use named placeholders such as
     * {analyzer}, {exception} and {method} instead of numeric indexes. MessageFormat accepts only
     * numeric argument indexes inside braces, so handing these keys to format raises
     * IllegalArgumentException. Read them with get instead.
     */
    public static final String ANALYZER_EXCEPTION_LABEL = "analyzer-exception.label"; // NOI18N
    public static final String ANALYZER_EXCEPTION_DESCRIPTION = "analyzer-exception.description"; // NOI18N
    public static final String ANALYZER_EXCEPTION_MESSAGE = "analyzer-exception.message"; // NOI18N
    public static final String ANALYZER_EXCEPTION_BINDING_MESSAGE = "analyzer-exception.binding.message"; // NOI18N
    public static final String TRAVERSAL_EXCEPTION_LABEL = "traversal-exception.label"; // NOI18N
    public static final String TRAVERSAL_EXCEPTION_DESCRIPTION = "traversal-exception.description"; // NOI18N
    public static final String TRAVERSAL_EXCEPTION_MESSAGE = "traversal-exception.message"; // NOI18N
    public static final String VISITOR_EXCEPTION_LABEL = "visitor-exception.label"; // NOI18N
    public static final String VISITOR_EXCEPTION_DESCRIPTION = "visitor-exception.description"; // NOI18N
    public static final String VISITOR_EXCEPTION_MESSAGE = "visitor-exception.message"; // NOI18N
    public static final String DISABLED_RULES_LABEL = "disabled-rules.label"; // NOI18N
    public static final String DISABLED_RULES_DESCRIPTION = "disabled-rules.description"; // NOI18N
    public static final String DISABLED_RULES_MESSAGE = "disabled-rules.message"; // NOI18N
    public static final String DISABLED_METRICS_LABEL = "disabled-metrics.label"; // NOI18N
    public static final String DISABLED_METRICS_DESCRIPTION = "disabled-metrics.description"; // NOI18N
    public static final String DISABLED_METRICS_MESSAGE = "disabled-metrics.message"; // NOI18N
    public static final String DISABLED_SUPPRESSION_SCHEMES_LABEL = "disabled-suppression-schemes.label"; // NOI18N
    public static final String DISABLED_SUPPRESSION_SCHEMES_DESCRIPTION = "disabled-suppression-schemes.description"; // NOI18N
    public static final String DISABLED_SUPPRESSION_SCHEMES_MESSAGE = "disabled-suppression-schemes.message"; // NOI18N
    public static final String MODEL_ERROR_LABEL = "model-error.label"; // NOI18N
    public static final String MODEL_ERROR_DESCRIPTION = "model-error.description"; // NOI18N
    public static final String MODEL_ERROR_MESSAGE = "model-error.message"; // NOI18N
    public static final String UNAUDITABLE_FILE_LABEL = "unauditable-file.label"; // NOI18N
    public static final String UNAUDITABLE_FILE_TIP = "unauditable-file.tip"; // NOI18N
    public static final String UNAUDITABLE_FILE_DESCRIPTION = "unauditable-file.description"; // NOI18N
    public static final String UNAUDITABLE_FILE_MESSAGE = "unauditable-file.message"; // NOI18N
    public static final String SEVERITY_LABEL = "severity.label"; // NOI18N
    public static final String SEVERITY_DESCRIPTION = "severity.description"; // NOI18N
    public static final String ISSUES_LABEL = "issues.label"; // NOI18N
    public static final String ISSUES_DESCRIPTION = "issues.description"; // NOI18N
    public static final String VISIBLE_ISSUES_LABEL = "visible-issues.label"; // NOI18N
    public static final String VISIBLE_ISSUES_DESCRIPTION = "visible-issues.description"; // NOI18N

    /**
     * Cached bundle, null until the first getBundle call. It is loaded for the default locale in
     * effect at that moment and reused afterwards, so later changes to the default locale do not
     * change the strings returned.
     */
    private static ResourceBundle instance;

    /**
     * Loads lazily through ResourceBundle.getBundle with the default locale. With a de_DE default
     * this picks AuditBundle_de; with a locale that has no matching class, such as fr_FR, it ends
     * at this base class. Rows missing from the chosen variant resolve through its parent chain.
     * Throws MissingResourceException if no bundle of this name is found.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            instance = ResourceBundle.getBundle(AuditBundle.class.getName());
        }
        return instance;
    }

    /**
     * Returns the string for key from the cached bundle. ResourceBundle.getString throws
     * MissingResourceException when no bundle in the chain has the key, and ClassCastException
     * when the stored value is not a String.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    /**
     * Gives the same result as get under another name; both read the one cached bundle.
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Looks the pattern up with get, then MessageFormat.format substitutes args by numeric index,
     * formatting numbers and dates for the default locale. An index with no matching argument
     * stays in the output as written, so format(key) with no args leaves "{0}" in place.
     * Apostrophes in a pattern act as quote marks.
     */
    public static String format(String key, Object... args) {
        return MessageFormat.format(get(key), args);
    }

    /**
     * Rows of {key, value} pairs served by getContents. ListResourceBundle copies them into a map
     * on first lookup and throws NullPointerException if any key or value is null. A repeated key
     * keeps the value of the later row. Every value here is a String, which get requires.
     */
    static final Object[][] contents =
    {
        { EXTENSION_NAME                      , "Audit Core Framework" },
        { EXTENSION_OWNER                     , "Oracle" },
        { AUDIT_LABEL                         , "Audit..." },
        { AUDIT_MNEMONIC                      , "D" },
        { COMPOSITE_DEPENDENCY_DESCRIPTION    , "any of '{'{0}'}'" },
        { PREFERENCES_LABEL                   , "Audit" },
        { PROFILES_LABEL                      , "Profiles" },
        { PREFERENCES_SEARCH_TAGS             , "audit, profiles, rules, code assist, code completion, compile rules, metrics" },
        { UNDEFINED_LABEL                     , "Undefined" },
        { UNDEFINED_DESCRIPTION               , "Rules or metrics which do not declare a valid category." },
        { INTERNAL_LABEL                      , "Audit" },
        { INTERNAL_DESCRIPTION                , "Rules and columns predefined by Audit." },
        { ANALYZER_EXCEPTION_LABEL            , "Analyzer Initialization Exception" },
        { ANALYZER_EXCEPTION_DESCRIPTION      , "This pseudo-rule is used by Audit to report the failure of an Audit " +
                                                "analyzer to initialize. The message should provide additional " +
                                                "information about the specific error." },
        { ANALYZER_EXCEPTION_MESSAGE          , "INTERNAL: Initialization failed for analyzer {analyzer}: {exception} at {method}" },
        { ANALYZER_EXCEPTION_BINDING_MESSAGE  , "INTERNAL: Initialization failed for analyzer {analyzer}: {message}" },
        { TRAVERSAL_EXCEPTION_LABEL           , "Traversal Exception" },
        { TRAVERSAL_EXCEPTION_DESCRIPTION     , "This pseudo-rule is used by Audit to report an unexpected exception " +
                                                "(most likely from the Audit framework) as an Audit violation. The " +
                                                "message should provide additional information about the specific error." },
        { TRAVERSAL_EXCEPTION_MESSAGE         , "INTERNAL: Traversal failed: {exception} at {method}" },
        { VISITOR_EXCEPTION_LABEL             , "Visitor Exception" },
        { VISITOR_EXCEPTION_DESCRIPTION       , "This pseudo-rule is used by Audit to report an exception thrown from " +
                                                "an analyzer enter or exit method as an Audit violation. The message " +
                                                "should provide additional information about the specific error." },
        { VISITOR_EXCEPTION_MESSAGE           , "INTERNAL: {exception} at {method} (from {analyzerClass}.{analyzerMethod}(AuditContext,{analyzerArgument}) )" },
        { DISABLED_RULES_LABEL                , "Rules Disabled" },
        { DISABLED_RULES_DESCRIPTION          , "This pseudo-rule is used by Audit to summarize the rules disabled " +
                                                "after an analyzer failed with an exception and was disabled." },
        { DISABLED_RULES_MESSAGE              , "Rules disabled: {rules} (analyzer {analyzerClass} failed)" },
        { DISABLED_METRICS_LABEL              , "Metrics Disabled" },
        { DISABLED_METRICS_DESCRIPTION        , "This pseudo-rule is used by Audit to summarize the metrics disabled " +
                                                "after an analyzer failed with an exception and was disabled." },
        { DISABLED_METRICS_MESSAGE            , "Metrics disabled: {metrics} (analyzer {analyzerClass} failed)" },
        { DISABLED_SUPPRESSION_SCHEMES_LABEL  , "Suppression Schemes Disabled" },
        { DISABLED_SUPPRESSION_SCHEMES_DESCRIPTION  , "This pseudo-rule is used by Audit to summarize the suppression " +
                                                "schemes disabled after an analyzer failed with an exception and was disabled." },
        { DISABLED_SUPPRESSION_SCHEMES_MESSAGE, "Suppression schemes disabled: {schemes} (analyzer {analyzerClass} failed)" },
        { MODEL_ERROR_LABEL                   , "Model Inaccessible" },
        { MODEL_ERROR_DESCRIPTION             , "This pseudo-rule is used by Audit to report a model with " +
                                                "inaccessible content. The message should provide additional " +
                                                "information about the specific error." },
        { MODEL_ERROR_MESSAGE                 , "{message}" },
        { UNAUDITABLE_FILE_LABEL              , "Unauditable File" },
        { UNAUDITABLE_FILE_TIP                , "File larger than maximum size" },
        { UNAUDITABLE_FILE_DESCRIPTION        , "This pseudo-rule is used by Audit to report a file that was not " +
                                                "audited because it is larger than the Maximum File Size specified " +
                                                "in the Audit Preferences panel." },
        { UNAUDITABLE_FILE_MESSAGE            , "'{0}' not audited (larger than Maximum File Size of {2}Mb)" },
        { SEVERITY_LABEL                      , "Severity" },
        { SEVERITY_DESCRIPTION                , "Severity of issue, or severity of worst contained issue" },
        { ISSUES_LABEL                        , "Issues" },
        { ISSUES_DESCRIPTION                  , "Number of issues" },
        { VISIBLE_ISSUES_LABEL                , "Visible Issues" },
        { VISIBLE_ISSUES_DESCRIPTION          , "Number of visible issues" },
    };

    /**
     * Returns the shared static array itself. ListResourceBundle reads it once to build its
     * lookup. AuditBundle_en inherits this method and therefore serves exactly these rows.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
