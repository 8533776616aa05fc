/*
 * Supplies the German display strings for the audit feature through the standard
 * ListResourceBundle mechanism. The class defines the lookup keys as public string constants and
 * maps each key to its German text in the contents table. ListResourceBundle calls getContents
 * once to build its lookup map and answers later lookups from that map. Many texts carry {0}, {1}
 * placeholders in MessageFormat syntax. A few entries hold help topic identifiers or single-letter
 * mnemonics rather than prose.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * Suppose this class is loaded through ResourceBundle.getBundle under the base name AuditBundle.
 * Then a key missing from this table is looked up in the parent bundle for the more general
 * locale.
 */
public class AuditBundle_de extends ListResourceBundle {

    /**
     * ListResourceBundle reads the returned pairs once, on the first lookup, into a hash map. A
     * change made to the array after that would not show in lookups. A null key or value in the
     * table makes that load throw NullPointerException. If a key appeared twice, the later pair
     * would win.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a new array on each call.
        return contents;
    }

    /**
     * Each row is a {key, value} pair, with the key in column 0 and the German text in column 1.
     * The keys are constants declared further down. These forward references read real values
     * because compile-time constant strings are inlined, so no row sees a null key during class
     * initialization. Adjacent literals joined with + form one constant string. Doubled
     * apostrophes such as ''{0}'' format to one single quote on each side of the argument. For
     * example, AUDIT_NOT_AUDITABLE_FILE_MESSAGE with {0}=Demo gives Datei nicht in Projektinhalt
     * von 'Demo'.
     */
    final static Object[][] contents = 
    {
        { AuditBundle_de.AUDIT_ADDIN_LABEL, 
          "Audit" },
        { AuditBundle_de.AUDIT_ADDIN_DESCRIPTION,
          "Prüfen Sie," +
            " ob Projektdateien mit einem anpassbaren Regelset konform sind." },
        { AuditBundle_de.AUDIT_ADDIN_SUMMARY, 
          "Prüft Regelcompliance der Projektdateien" },

        { AuditBundle_de.AUDIT_LABEL, 
          "Audit..." },
        { AuditBundle_de.AUDIT_SELECTION_LABEL, 
          "Audit {0}..." },
        { AuditBundle_de.AUDIT_MULTIPLE_SELECTION_LABEL, 
          "Ausgewählt" },
        { AuditBundle_de.AUDIT_MNEMONIC, 
          "G" },

        { AuditBundle_de.AUDIT_NOT_AUDITABLE_TITLE, 
          "Datei außerhalb des Projekts" },
        { AuditBundle_de.AUDIT_NOT_AUDITABLE_FILE_MESSAGE,
          "Datei nicht in Projektinhalt von ''{0}''" },
        { AuditBundle_de.AUDIT_NOT_AUDITABLE_FILES_MESSAGE,
          "Dateien nicht in Projektinhalt von ''{0}''" },
        { AuditBundle_de.AUDIT_EXCEPTION_TITLE, 
          "Unerwartete Ausnahme bei Audit" },
        { AuditBundle_de.AUDIT_EXCEPTION_MESSAGE, 
          "Unerwartete Ausnahme bei Audit: {0}" },

        { AuditBundle_de.AUDIT_TAB_LABEL,
          "Audit" },
        { AuditBundle_de.AUDIT_TAB_SUMMARY,
          "Audit {0}" },
        { AuditBundle_de.AUDIT_TAB_HELP, 
          "f1_aud_logviewer_dlg_html" },

        { AuditBundle_de.COLUMN_CONSTRUCT_LABEL, 
          "Erstellen" },
        { AuditBundle_de.COLUMN_CONSTRUCT_TIP, 
          "Erstellen oder absetzen" },

        { AuditBundle_de.RESULTS_EXPORT_LABEL, 
          "Exportieren..." },
        { AuditBundle_de.RESULTS_EXPORT_MNEMONIC, 
          "E" },

        { AuditBundle_de.RESULTS_EXPAND_ALL_LABEL, 
          "Alles einblenden" },
        { AuditBundle_de.RESULTS_EXPAND_ALL_MNEMONIC, 
          "i" },

        { AuditBundle_de.RESULTS_COLLAPSE_ALL_LABEL, 
          "Alles ausblenden" },
        { AuditBundle_de.RESULTS_COLLAPSE_ALL_MNEMONIC, 
          "u" },

        { AuditBundle_de.RESULTS_SHOW_ANOMALIES_LABEL, 
          "Nur Anomalien anzeigen" },
        { AuditBundle_de.RESULTS_SHOW_ANOMALIES_MNEMONIC, 
          "A" },
 
        { AuditBundle_de.RESULTS_SHOW_SUPPRESSIONS_LABEL, 
          "Unterdrückte Probleme einblenden" },
        { AuditBundle_de.RESULTS_SHOW_SUPPRESSIONS_MNEMONIC, 
          "X" },

        { AuditBundle_de.RESULTS_GOTO_SOURCE_LABEL,
          "Gehe zu Quelle" },
        { AuditBundle_de.RESULTS_GOTO_SOURCE_MNEMONIC, 
          "G" },

        { AuditBundle_de.RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE, 
          "Keine Datei zur Bearbeitung" },
        { AuditBundle_de.RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE, 
          "Datei {0} kann nicht bearbeitet werden" },

        { AuditBundle_de.RESULTS_ABOUT_LABEL, 
          "Info" },
        { AuditBundle_de.RESULTS_ABOUT_SELECTION_LABEL, 
          "Info zu \"{0}\"-Regel" },
        { AuditBundle_de.RESULTS_ABOUT_MNEMONIC, 
          "O" },
        { AuditBundle_de.RESULTS_ABOUT_TITLE,
          "Info zu Regel" },

        { AuditBundle_de.RESULTS_FIX_LABEL, 
          "Korrektur" },
        { AuditBundle_de.RESULTS_FIX_MNEMONIC, 
          "w" },
        { AuditBundle_de.RESULTS_DEFAULT_FIX_LABEL, 
          "Standardkorrekturen anwenden" },
        { AuditBundle_de.RESULTS_DEFAULT_FIX_MNEMONIC, 
          "a" },

        { AuditBundle_de.RESULTS_FIX_CONTEXT_LABEL, 
          "{0}" },
        { AuditBundle_de.RESULTS_FIX_CONTEXT_DEFAULT_LABEL, 
          "{0} (Standard)" },
        { AuditBundle_de.RESULTS_FIX_CONTEXT_MNEMONIC, 
          "a" },

        { AuditBundle_de.RESULTS_FIX_EXCEPTION_TITLE,
          "Korrektur konnte nicht angewendet werden" },
        { AuditBundle_de.RESULTS_FIX_EXCEPTION_MESSAGE,
          "Korrektur {0} nicht erfolgreich mit Ausnahme: {1}" },
        { AuditBundle_de.RESULTS_FIX_SAVE_EXCEPTION_TITLE,
          "Speichern nicht erfolgreich" },
        { AuditBundle_de.RESULTS_FIX_SAVE_EXCEPTION_MESSAGE,
          "Speichern von {0} nicht erfolgreich mit Ausnahme: {1}" },

        { AuditBundle_de.RESULTS_HIDE_ISSUES_LABEL, 
          "\"{0}\"-Probleme ausblenden" },
        { AuditBundle_de.RESULTS_HIDE_ISSUES_MNEMONIC, 
          "u" },

        { AuditBundle_de.RESULTS_UNHIDE_ALL_ISSUES_LABEL, 
          "Ausgeblendete Probleme einblenden " },
        { AuditBundle_de.RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC, 
          "i" },

        { AuditBundle_de.RESULTS_FIXED_0_MESSAGE,
          "Keine Probleme behoben" },
        { AuditBundle_de.RESULTS_FIXED_1_MESSAGE,
          "1 Problem behoben" },
        { AuditBundle_de.RESULTS_FIXED_N_MESSAGE,
          "{0} Probleme behoben" },

        { AuditBundle_de.RESULTS_TREE_PACKAGE_LABEL,
          "Package {0}" },
        { AuditBundle_de.RESULTS_TREE_PACKAGE_DEFAULT_LABEL,
          "(Standard)" },

        { AuditBundle_de.APPLY_DEFAULT_FIXES_LABEL, 
          "Standardkorrekturen anwenden" },

        { AuditBundle_de.DOCUMENTS_0,
          "keine Dokumente" },
        { AuditBundle_de.DOCUMENTS_1,
          "1 Dokument" },
        { AuditBundle_de.DOCUMENTS_N,
          "{0} Dokumente" },

        { AuditBundle_de.DOCUMENTS_1_0,
          "1 Dokument (keines angezeigt)" },
        { AuditBundle_de.DOCUMENTS_N_0,
          "{0} Dokumente (keines angezeigt)" },
        { AuditBundle_de.DOCUMENTS_N_1,
          "{0} Dokumente (1 angezeigt)" },
        { AuditBundle_de.DOCUMENTS_N_N,
          "{0} Dokumente ({1} angezeigt)" },

        { AuditBundle_de.ISSUES_0,
          "keine Probleme" },
        { AuditBundle_de.ISSUES_1,
          "1 Problem" },
        { AuditBundle_de.ISSUES_N,
          "{0} Probleme" },

        { AuditBundle_de.ISSUES_1_0,
          "1 Problem (keines angezeigt)" },
        { AuditBundle_de.ISSUES_N_0,
          "{0} Probleme (keines angezeigt)" },
        { AuditBundle_de.ISSUES_N_1,
          "{0} Probleme (1 angezeigt)" },
        { AuditBundle_de.ISSUES_N_N,
          "{0} Probleme ({1} angezeigt)" },

        { AuditBundle_de.SECONDS_0,
          "1 Sekunde" },
        { AuditBundle_de.SECONDS_1,
          "1 Sekunde" },
        { AuditBundle_de.SECONDS_N,
          "{0} Sekunden" },

        { AuditBundle_de.RESULTS_SUMMARY_LABEL,
          "{0}: {1}, {2}" },

        { AuditBundle_de.RESULTS_FILTER_BY_AUDIT_TITLE,
          "Filtern nach" },
        { AuditBundle_de.RESULTS_FILTER_BY_AUDIT_HELP, 
          "f1_aud_filterby_dlg_html" },

        { AuditBundle_de.AUDIT_STATUS_STARTED,
          "Auditstart am {0}" },
        { AuditBundle_de.AUDIT_STATUS_AUDITING,
          "Auditing von {0}" },
        { AuditBundle_de.AUDIT_STATUS_COMPLETED,
          "Audit abgeschlossen" },
        { AuditBundle_de.AUDIT_STATUS_CANCELLED,
          "Audit abgebrochen" },

        { AuditBundle_de.STATUS_COMPLETED_DETAIL, 
          "{0}: {1}, {2}, {3}" },

        { AuditBundle_de.FIX_CONFIRM_DIALOG_TITLE,
          "Anwenden von Standardkorrekturen bestätigen" },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE,
          "Audit spielt 1 Korrektur in 1 Datei ein." },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE,
          "Audit spielt 1 Korrektur in 1 Datei ein und speichert diese." },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE,
          "Audit spielt {0} Korrekturen in 1 Datei ein." },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE,
          "Audit spielt {0} Korrekturen in 1 Datei ein und speichert diese." },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE,
          "Audit spielt 1 Korrektur in {1} Dateien ein" +
            " und speichert die Dateien, die zu Beginn" +
            " keine \"Dirty\" Dateien waren." },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE,
          "Audit spielt {0} Korrekturen in {1} Dateien ein" +
            " und speichert die Dateien, die zu Beginn" +
            " keine \"Dirty\" Dateien waren." },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_FIXES_LABEL,
          "Korrekturen:" },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_FILES_LABEL,
          "Dateien:" },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_OK_LABEL,
          "Anwenden" },
        { AuditBundle_de.FIX_CONFIRM_DIALOG_CANCEL_LABEL,
          "Abbrechen" },

        { AuditBundle_de.INSPECTOR_APPLY_EXCEPTION_TITLE,
          "Geänderter Wert nicht gültig" },
        { AuditBundle_de.INSPECTOR_APPLY_EXCEPTION_MESSAGE,
          "Der geänderte Wert für {0} ist nicht gültig." +
            " Wenn er nicht korrigiert wird, wird weiter der Originalwert verwendet." +
            " Fehler: {1}" },

        { AuditBundle_de.BUILD_LOG_AUDITING,
          "  Auditing von {0}" },

        { AuditBundle_de.TRANSFORM_DISABLED_TIP, 
          "Deaktiviert, weil Zieldatei nicht geändert werden kann" },
        { AuditBundle_de.TRANSFORM_SUPPRESS_ID_LABEL, 
          "\"{0}\" nach JDeveloper-Name ({1}) unterdrücken" },
        { AuditBundle_de.TRANSFORM_SUPPRESS_ALIAS_LABEL, 
          "\"{0}\" nach javac-Name ({1}) unterdrücken" }
    };

    /**
     * Keys for the extension's label, description and summary; their texts contain no
     * placeholders.
     */
    public static final String AUDIT_ADDIN_LABEL =
        "audit.addin.label";
    public static final String AUDIT_ADDIN_DESCRIPTION =
        "audit.addin.description";
    public static final String AUDIT_ADDIN_SUMMARY =
        "audit.addin.summary";

    public static final String AUDIT_LABEL =
        "audit.label";
    /**
     * The text takes one argument placed between Audit and the ellipsis, so {0}=Foo.java gives
     * Audit Foo.java...
     */
    public static final String AUDIT_SELECTION_LABEL =
        "audit.selection.label";
    public static final String AUDIT_MULTIPLE_SELECTION_LABEL =
        "audit.multiple.selection.label";
    /**
     * Each mnemonic value in the table is a single character, not a word.
     */
    public static final String AUDIT_MNEMONIC = 
        "audit.mnemonic";

    /**
     * The singular and plural not-auditable messages differ only in Datei versus Dateien. Both
     * quote their one argument with doubled apostrophes.
     */
    public static final String AUDIT_NOT_AUDITABLE_TITLE =
        "audit.not-auditable.title";
    public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE =
        "audit.not-auditable.file.message";
    public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE =
        "audit.not-auditable.files.message";
    public static final String AUDIT_EXCEPTION_TITLE =
        "audit.exception.title";
    /**
     * One argument follows the colon, so {0}=boom gives Unerwartete Ausnahme bei Audit: boom.
     */
    public static final String AUDIT_EXCEPTION_MESSAGE =
        "audit.exception.message";

    public static final String AUDIT_TAB_LABEL =
        "audit.tab.label";
    /**
     * {0} follows the word Audit, e.g. {0}=src gives Audit src.
     */
    public static final String AUDIT_TAB_SUMMARY =
        "audit.tab.summary";
    /**
     * The value is a help topic identifier rather than prose, so it is left untranslated.
     * RESULTS_FILTER_BY_AUDIT_HELP follows the same pattern.
     */
    public static final String AUDIT_TAB_HELP = 
        "audit.tab.help";

    public static final String COLUMN_CONSTRUCT_LABEL =
        "column.construct.label";
    public static final String COLUMN_CONSTRUCT_TIP =
        "column.construct.tip";


    public static final String RESULTS_EXPORT_LABEL =
        "results.export.label";
    public static final String RESULTS_EXPORT_MNEMONIC =
        "results.export.mnemonic";

    public static final String RESULTS_EXPAND_ALL_LABEL =
        "results.expand-all.label";
    public static final String RESULTS_EXPAND_ALL_MNEMONIC =
        "results.expand-all.mnemonic";

    public static final String RESULTS_COLLAPSE_ALL_LABEL =
        "results.collapse-all.label";
    public static final String RESULTS_COLLAPSE_ALL_MNEMONIC =
        "results.collapse-all.mnemonic";

    public static final String RESULTS_SHOW_ANOMALIES_LABEL =
        "results.show-anomalies.label";
    public static final String RESULTS_SHOW_ANOMALIES_MNEMONIC =
        "results.show-anomalies.mnemonic";

    public static final String RESULTS_SHOW_SUPPRESSIONS_LABEL =
        "results.show-suppressions.label";
    public static final String RESULTS_SHOW_SUPPRESSIONS_MNEMONIC =
        "results.show-suppressions.mnemonic";

    public static final String RESULTS_GOTO_SOURCE_LABEL =
        "results.goto-source.label";
    public static final String RESULTS_GOTO_SOURCE_MNEMONIC =
        "results.goto-source.mnemonic";

    public static final String RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE =
        "results.goto-source.no-file.message";
    /**
     * The text takes one argument, the file, e.g. {0}=a.xml gives Datei a.xml kann nicht
     * bearbeitet werden.
     */
    public static final String RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE =
        "results.goto-source.uneditable-file.message";

    public static final String RESULTS_ABOUT_LABEL =
        "results.about.label";
    /**
     * {0} is wrapped in escaped double quotes inside the Java literal, so {0}=Naming gives Info zu
     * "Naming"-Regel.
     */
    public static final String RESULTS_ABOUT_SELECTION_LABEL =
        "results.about.selection.label";
    public static final String RESULTS_ABOUT_MNEMONIC =
        "results.about.mnemonic";
    public static final String RESULTS_ABOUT_TITLE =
        "results.about.title";

    public static final String RESULTS_FIX_LABEL =
        "results.fix.label";
    public static final String RESULTS_FIX_MNEMONIC =
        "results.fix.mnemonic";
    public static final String RESULTS_DEFAULT_FIX_LABEL =
        "results.default-fix.label";
    public static final String RESULTS_DEFAULT_FIX_MNEMONIC =
        "results.default-fix.mnemonic";

    /**
     * The plain context label is just its argument, and the default variant appends (Standard). A
     * fix named X therefore shows as X or X (Standard).
     */
    public static final String RESULTS_FIX_CONTEXT_LABEL =
        "results.fix.context.label";
    public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL =
        "results.fix.context.default.label";
    public static final String RESULTS_FIX_CONTEXT_MNEMONIC =
        "results.fix.context.mnemonic";

    public static final String RESULTS_FIX_EXCEPTION_TITLE =
        "results.fix.exception.title";
    /**
     * Two arguments: {0} comes before nicht erfolgreich and {1} after the colon. For example, A
     * and B give Korrektur A nicht erfolgreich mit Ausnahme: B.
     */
    public static final String RESULTS_FIX_EXCEPTION_MESSAGE =
        "results.fix.exception.message";
    public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE =
        "results.fix.save.exception.title";
    /**
     * Same two-argument layout as the fix message, with the saved item as {0} and the exception
     * text as {1}.
     */
    public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE =
        "results.fix.save.exception.message";

    /**
     * The argument is quoted with escaped double quotes, e.g. {0}=Naming gives "Naming"-Probleme
     * ausblenden.
     */
    public static final String RESULTS_HIDE_ISSUES_LABEL =
        "results.hide-issues.label";
    public static final String RESULTS_HIDE_ISSUES_MNEMONIC =
        "results.hide-issues.mnemonic";

    public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL =
        "results.unhide-all-issues.label";
    public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC =
        "results.unhide-all-issues.mnemonic";

    /**
     * Three keys cover counts of zero, one and more. Only the N text has a placeholder, so 5 gives
     * 5 Probleme behoben, while the 0 and 1 texts are fixed.
     */
    public static final String RESULTS_FIXED_0_MESSAGE =
        "results.fixed.0.message";
    public static final String RESULTS_FIXED_1_MESSAGE =
        "results.fixed.1.message";
    public static final String RESULTS_FIXED_N_MESSAGE =
        "results.fixed.n.message";

    /**
     * {0} fills in the package name. The default-package text has no placeholder and reads
     * (Standard).
     */
    public static final String RESULTS_TREE_PACKAGE_LABEL =
        "results.tree.package.label";
    public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL =
        "results.tree.package.default.label";

    public static final String APPLY_DEFAULT_FIXES_LABEL =
        "apply-default-fixes.label";

    /**
     * Same zero, one and many split as the fixed messages. Only DOCUMENTS_N formats a number, e.g.
     * {0}=3 gives 3 Dokumente.
     */
    public static final String DOCUMENTS_0 =
        "documents-0";
    public static final String DOCUMENTS_1 =
        "documents-1";
    public static final String DOCUMENTS_N =
        "documents-n";

    /**
     * In these two-part keys, the first part is the total and the second the shown count, as their
     * texts show. DOCUMENTS_N_N with {0}=7 and {1}=3 gives 7 Dokumente (3 angezeigt).
     * DOCUMENTS_N_1 uses only {0}.
     */
    public static final String DOCUMENTS_1_0 =
        "documents-1-0";
    public static final String DOCUMENTS_N_0 =
        "documents-n-0";
    public static final String DOCUMENTS_N_1 =
        "documents-n-1";
    public static final String DOCUMENTS_N_N =
        "documents-n-n";

    /**
     * The ISSUES keys mirror the DOCUMENTS keys, with Problem and Probleme in place of Dokument
     * and Dokumente.
     */
    public static final String ISSUES_0 =
        "issues-0";
    public static final String ISSUES_1 =
        "issues-1";
    public static final String ISSUES_N =
        "issues-n";

    /**
     * Same total-and-shown layout as the two-part DOCUMENTS keys, e.g. ISSUES_N_0 with {0}=4 gives
     * 4 Probleme (keines angezeigt).
     */
    public static final String ISSUES_1_0 =
        "issues-1-0";
    public static final String ISSUES_N_0 =
        "issues-n-0";
    public static final String ISSUES_N_1 =
        "issues-n-1";
    public static final String ISSUES_N_N =
        "issues-n-n";

    /**
     * Only SECONDS_N takes a placeholder, so {0}=12 gives 12 Sekunden.
     */
    public static final String SECONDS_0 = 
        "seconds-0";
    public static final String SECONDS_1 = 
        "seconds-1";
    public static final String SECONDS_N = 
        "seconds-n";

    /**
     * Three arguments joined as {0}: {1}, {2}, so A, B and C give A: B, C.
     */
    public static final String RESULTS_SUMMARY_LABEL =
        "results.summary.label";

    public static final String RESULTS_FILTER_BY_AUDIT_TITLE =
        "results.filter-by.audit.title";
    public static final String RESULTS_FILTER_BY_AUDIT_HELP = 
        "results.filter-by.audit.help";

    /**
     * The started and auditing texts take one argument each. The completed and cancelled texts
     * take none.
     */
    public static final String AUDIT_STATUS_STARTED =
        "audit.status.started";
    public static final String AUDIT_STATUS_AUDITING =
        "audit.status.auditing";
    public static final String AUDIT_STATUS_COMPLETED =
        "audit.status.completed";
    public static final String AUDIT_STATUS_CANCELLED =
        "audit.status.cancelled";

    /**
     * Four arguments in the pattern {0}: {1}, {2}, {3}, one more than RESULTS_SUMMARY_LABEL.
     */
    public static final String STATUS_COMPLETED_DETAIL =
        "status.completed.detail";

    public static final String FIX_CONFIRM_DIALOG_TITLE =
        "fix.confirm.dialog.title";
    /**
     * The keys after the title encode the fix count, then the file count, and for single-file
     * forms a final 0 or 1. The 1 variants add und speichert diese. The multi-file texts take the
     * fix count as {0} and the file count as {1}, so N_N with 4 and 2 gives Audit spielt 4
     * Korrekturen in 2 Dateien ein. The 1_N text uses only {1}.
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE =
        "fix.confirm.dialog.apply-1-1-0.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE =
        "fix.confirm.dialog.apply-1-1-1.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE =
        "fix.confirm.dialog.apply-n-1-0.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE =
        "fix.confirm.dialog.apply-n-1-1.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE =
        "fix.confirm.dialog.apply-1-n.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE =
        "fix.confirm.dialog.apply-n-n.message";
    /**
     * Field labels for the confirmation dialog, each ending in a colon.
     */
    public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL =
        "fix.confirm.dialog.fixes.label";
    public static final String FIX_CONFIRM_DIALOG_FILES_LABEL =
        "fix.confirm.dialog.files.label";
    /**
     * Button texts for the same dialog: Anwenden to confirm and Abbrechen to cancel.
     */
    public static final String FIX_CONFIRM_DIALOG_OK_LABEL =
        "fix.confirm.dialog.ok.label";
    public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL =
        "fix.confirm.dialog.cancel.label";

    public static final String INSPECTOR_APPLY_EXCEPTION_TITLE =
        "inspector.apply.exception.title";
    /**
     * Two arguments: {0} is the item whose changed value was rejected, and {1} is the error text
     * after Fehler:. The middle sentence says the original value stays in use until the value is
     * corrected.
     */
    public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE =
        "inspector.apply.exception.message";

    /**
     * The value starts with two spaces, so {0}=Foo yields a line indented by two spaces reading
     * Auditing von Foo.
     */
    public static final String BUILD_LOG_AUDITING =
        "build.log.auditing";

    /**
     * The value is a tooltip-style sentence without placeholders.
     */
    public static final String TRANSFORM_DISABLED_TIP =
        "transform.disabled.tip";
    /**
     * Both suppress labels take two arguments: {0} quoted with escaped double quotes and {1} in
     * parentheses. For example, R and r1 give "R" nach JDeveloper-Name (r1) unterdrücken.
     */
    public static final String TRANSFORM_SUPPRESS_ID_LABEL =
        "transform.suppress.id.label";
    public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL =
        "transform.suppress.alias.label";
}
