/*
 * Supplies German text for the Audit bundle family, which ResourceBundle.getBundle selects when
 * the requested locale's language is German, such as de or de_DE with no more specific class
 * available. Each row is keyed through AuditBundle's constants, so each translation replaces the
 * base text for the same key string. The base AuditBundle, set as this bundle's parent by
 * getBundle, would supply any key missing here. The values keep the base placeholders ({0}, quoted
 * braces and named ones such as {analyzer}) so the same caller arguments fill either language.
 * Code normally reaches these strings through AuditBundle.get, res or format rather than by using
 * this class directly.
 */
package oracle.ide.audit;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than AuditBundle, so it inherits neither the static
 * helpers nor the base rows. Fallback to base text comes only from the parent link that
 * ResourceBundle.getBundle sets, not from Java inheritance, and AuditBundle.getBundle is what
 * loads this class.
 */
public class AuditBundle_de extends ListResourceBundle {

    /**
     * Key strings that repeat the same-named constants of AuditBundle character for character.
     * ResourceBundle matches keys by string value, so a lookup through either constant reaches the
     * same row. A caller using these fields finds the German text only while they stay equal to
     * AuditBundle's.
     */
    public static final String EXTENSION_NAME = "extension-name"; // NOI18N
    public static final String EXTENSION_OWNER = "extension-owner"; // NOI18N
    public static final String AUDIT_LABEL = "audit.label"; // NOI18N
    public static final String AUDIT_MNEMONIC = "audit.mnemonic"; // NOI18N
    /**
     * The German pattern keeps the quoted braces of the base, so format with "a, b" yields "eine
     * der {a, b}".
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
     * The message keys in this and the following groups keep exactly the base's named
     * placeholders, such as {analyzer}, {exception}, {method}, {rules}, {metrics} and {schemes}.
     * Any translation edit must keep those names unchanged so the same substitution works in both
     * languages. MessageFormat rejects such non-numeric names, so these strings are read with get
     * rather than format.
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
    /**
     * Severity, issue and visible-issue rows hold the German column captions and descriptions for
     * the same keys as the base table.
     */
    public static final String SEVERITY_LABEL = "severity.label"; // NOI18N
    public static final String SEVERITY_DESCRIPTION = "severity.description"; // NOI18N
    public static final String ISSUES_LABEL = "issues.label"; // NOI18N
    public static final String ISSUES_DESCRIPTION = "issues.description"; // NOI18N
    public static final String VISIBLE_ISSUES_LABEL = "visible-issues.label"; // NOI18N
    public static final String VISIBLE_ISSUES_DESCRIPTION = "visible-issues.description"; // NOI18N

    /**
     * Rows of {key, value} pairs that ListResourceBundle copies into its lookup map on first
     * access, throwing NullPointerException for a null key or value. Every key of the base table
     * has a German row here, so German lookups of these keys never reach the parent. A key added
     * to AuditBundle without a matching row here shows its English text to German users. Several
     * rows, such as those for EXTENSION_OWNER, AUDIT_MNEMONIC and MODEL_ERROR_MESSAGE, repeat the
     * base text verbatim, so this bundle answers them itself.
     */
    static final Object[][] contents =
    {
        { AuditBundle.EXTENSION_NAME                  , "Audit von Core Framework" },
        { AuditBundle.EXTENSION_OWNER                 , "Oracle" },
        { AuditBundle.AUDIT_LABEL                     , "Audit..." },
        { AuditBundle.AUDIT_MNEMONIC                  , "D" },
        { AuditBundle.COMPOSITE_DEPENDENCY_DESCRIPTION, "eine der '{'{0}'}'" },
        { AuditBundle.PREFERENCES_LABEL               , "Audit" },
        { AuditBundle.PROFILES_LABEL                  , "Profile" },
        { AuditBundle.PREFERENCES_SEARCH_TAGS         , "Audit, Profile, Regeln, Code Assist, Codeergänzung, Kompilierungsregeln, Metriken" },
        { AuditBundle.UNDEFINED_LABEL                 , "Undefiniert" },
        { AuditBundle.UNDEFINED_DESCRIPTION           , "Regeln oder Metriken, die keine gültige Kategorie deklarieren." },
        { AuditBundle.INTERNAL_LABEL                  , "Audit" },
        { AuditBundle.INTERNAL_DESCRIPTION            , "Von Audit vordefinierte Regeln und Spalten." },
        { AuditBundle.ANALYZER_EXCEPTION_LABEL        , "Analyzer-Initialisierungsausnahme" },
        { AuditBundle.ANALYZER_EXCEPTION_DESCRIPTION  , "Diese Pseudoregel wird von Audit verwendet, um die nicht " +
                                                        "erfolgreiche Initialisierung eines Audit-Analyzers zu melden. " +
                                                        "Diese Meldung sollte zusätzliche Informationen zum jeweiligen " +
                                                        "Fehler angeben." },
        { AuditBundle.ANALYZER_EXCEPTION_MESSAGE      , "INTERN: Initialisierung nicht erfolgreich für Analyzer {analyzer}: {exception} bei {method}" },
        { AuditBundle.ANALYZER_EXCEPTION_BINDING_MESSAGE  , "INTERN: Initialisierung nicht erfolgreich für Analyzer {analyzer}: {message}" },
        { AuditBundle.TRAVERSAL_EXCEPTION_LABEL       , "Durchlaufausnahme" },
        { AuditBundle.TRAVERSAL_EXCEPTION_DESCRIPTION , "Diese Pseudoregel wird von Audit verwendet, um eine " +
                                                        "unerwartete Ausnahme (höchstwahrscheinlich vom Audit-Framework) " +
                                                        "als Auditverletzung zu melden. Die Meldung sollte zusätzliche " +
                                                        "Informationen zum jeweiligen Fehler angeben." },
        { AuditBundle.TRAVERSAL_EXCEPTION_MESSAGE     , "INTERN: Durchlauf nicht erfolgreich: {exception} in {method}" },
        { AuditBundle.VISITOR_EXCEPTION_LABEL         , "Besucherausnahme" },
        { AuditBundle.VISITOR_EXCEPTION_DESCRIPTION   , "Diese Pseudoregel wird von Audit verwendet, um eine " +
                                                        "Ausnahme, die von einer Analyzer-Enter- oder "  +
                                                        "-Exit-Methode ausgelöst wurde, als Auditverletzung zu melden. " +
                                                        "Diese Meldung sollte zusätzliche Informationen zum jeweiligen " +
                                                        "Fehler angeben." },
        { AuditBundle.VISITOR_EXCEPTION_MESSAGE       , "INTERN: {exception} in {method} (von {analyzerClass}.{analyzerMethod}(AuditContext,{analyzerArgument}) )" },
        { AuditBundle.DISABLED_RULES_LABEL            , "Deaktivierte Regeln" },
        { AuditBundle.DISABLED_RULES_DESCRIPTION      , "Mit dieser Pseudoregel fasst Audit die Regeln zusammen, " +
                                                        "die deaktiviert werden, nachdem ein Analyzer mit einer " +
                                                        "Ausnahme nicht erfolgreich war und deaktiviert wurde." },
        { AuditBundle.DISABLED_RULES_MESSAGE          , "Deaktivierte Regeln: {rules} (Fehler in Analyzer {analyzerClass})" },
        { AuditBundle.DISABLED_METRICS_LABEL          , "Metriken deaktiviert" },
        { AuditBundle.DISABLED_METRICS_DESCRIPTION    , "Mit dieser Pseudoregel fasst Audit die Metriken " +
                                                        "zusammen, die deaktiviert werden, nachdem ein Analyzer " +
                                                        "mit einer Ausnahme nicht erfolgreich war und deaktiviert wurde." },
        { AuditBundle.DISABLED_METRICS_MESSAGE        , "Deaktivierte Metriken: {metrics} (Fehler in Analyzer {analyzerClass})" },
        { AuditBundle.DISABLED_SUPPRESSION_SCHEMES_LABEL, "Deaktivierte Unterdrückungsschemas" },
        { AuditBundle.DISABLED_SUPPRESSION_SCHEMES_DESCRIPTION,
                                                        "Mit dieser Pseudoregel fasst Audit die Unterdrückungsschemas " +
                                                        "zusammen, die deaktiviert werden, nachdem ein Analyzer mit " +
                                                        "einer Ausnahme nicht erfolgreich war und deaktiviert wurde." },
        { AuditBundle.DISABLED_SUPPRESSION_SCHEMES_MESSAGE, 
                                                        "Deaktivierte Unterdrückungsschemas: {schemes} (Analyzer {analyzerClass} nicht erfolgreich)" },
        { AuditBundle.MODEL_ERROR_LABEL               , "Modell nicht zugänglich" },
        { AuditBundle.MODEL_ERROR_DESCRIPTION         , "Diese Pseudoregel wird von Audit verwendet, um ein Modell " +
                                                        "mit nicht zugänglichem Inhalt zu melden. Die Meldung sollte " +
                                                        "zusätzliche Informationen zum jeweiligen Fehler angeben." },
        { AuditBundle.MODEL_ERROR_MESSAGE             , "{message}" },
        { AuditBundle.UNAUDITABLE_FILE_LABEL          , "Datei nicht mit Audit prüfbar" },
        { AuditBundle.UNAUDITABLE_FILE_TIP            , "Datei größer als die maximale Größe" },
        { AuditBundle.UNAUDITABLE_FILE_DESCRIPTION    , "Diese Pseudoregel wird von Audit verwendet, um Dateien " +
                                                        "anzugeben, die nicht geprüft werden konnten, " +
                                                        "weil sie größer sind als die maximale in den " +
                                                        "Auditvoreinstellungen angegebene Dateigröße." },
        { AuditBundle.UNAUDITABLE_FILE_MESSAGE        , "\"{0}\" nicht mit Audit geprüft (größer als die maximale Dateigröße von {2}MB)" },
        { AuditBundle.SEVERITY_LABEL                  , "Dringlichkeit" },
        { AuditBundle.SEVERITY_DESCRIPTION            , "Schwere des Problems oder Schwere des am schlechtesten enthaltenen Problems" },
        { AuditBundle.ISSUES_LABEL                    , "Probleme" },
        { AuditBundle.ISSUES_DESCRIPTION              , "Anzahl Probleme" },
        { AuditBundle.VISIBLE_ISSUES_LABEL            , "Sichtbare Probleme" },
        { AuditBundle.VISIBLE_ISSUES_DESCRIPTION      , "Anzahl der sichtbaren Probleme" },
    };

    /**
     * Returns the shared static array itself; ListResourceBundle calls it when it first builds
     * this bundle's lookup.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
