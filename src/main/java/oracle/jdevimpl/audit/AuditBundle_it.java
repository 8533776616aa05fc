/*
 * Supplies the Italian display text for an audit feature as a java.util.ListResourceBundle. Each
 * row of the contents table pairs a string key with one of these values: a translated message, a
 * menu label, a one-letter mnemonic or a help identifier. ResourceBundle's lookup calls
 * getContents to read that table, and the class holds no other logic. The public String constants
 * repeat each key, so callers can name an entry without retyping the literal. Several keys form
 * families whose suffix encodes a count, so a caller picks the zero, singular or plural wording
 * before filling the {n} placeholders.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by its _it suffix for an Italian locale. A key not
 * found here is then looked up in the parent bundle, if one exists.
 */
public class AuditBundle_it extends ListResourceBundle
{
  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle reads it to
   * build its key lookup, so every row must be a two-element array whose first element is a String
   * key.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
    {
      { "audit.addin.label", "Esegui audit" },
      { "audit.addin.description", "Verifica la conformit\u00E0 dei file di progetto con un set personalizzabile di regole." },
      { "audit.addin.summary", "Verifica la conformit\u00E0 dei file di progetto con le regole." },
      { "audit.label", "Esegui audit..." },
      { "audit.selection.label", "Esegui audit di {0}..." },
      { "audit.multiple.selection.label", "Selezionato" },
      { "audit.mnemonic", "T" },
      { "audit.not-auditable.title", "File esterno a progetto" },
      { "audit.not-auditable.file.message", "File non incluso nel contenuto del progetto di ''{0}''" },
      { "audit.not-auditable.files.message", "File non inclusi nel contenuto del progetto di ''{0}''" },
      { "audit.exception.title", "Eccezione di audit imprevista" },
      { "audit.exception.message", "Eccezione imprevista durante l''audit: {0}" },
      { "audit.tab.label", "Esegui audit" },
      { "audit.tab.summary", "Esegui audit di {0}" },
      { "audit.tab.help", "f1_aud_logviewer_dlg_html" },
      { "column.construct.label", "Costrutto" },
      { "column.construct.tip", "Costrutto o problema" },
      { "results.export.label", "Esporta..." },
      { "results.export.mnemonic", "E" },
      { "results.expand-all.label", "Espandi tutto" },
      { "results.expand-all.mnemonic", "X" },
      { "results.collapse-all.label", "Comprimi tutto" },
      { "results.collapse-all.mnemonic", "L" },
      { "results.show-anomalies.label", "Mostra solo anomalie" },
      { "results.show-anomalies.mnemonic", "A" },
      { "results.show-suppressions.label", "Mostra problemi eliminati" },
      { "results.show-suppressions.mnemonic", "X" },
      { "results.goto-source.label", "Vai a origine" },
      { "results.goto-source.mnemonic", "G" },
      { "results.goto-source.no-file.message", "Nessun file da modificare" },
      { "results.goto-source.uneditable-file.message", "File {0} non modificabile" },
      { "results.about.label", "Informazioni" },
      { "results.about.selection.label", "Informazioni sulla regola \"{0}\"" },
      { "results.about.mnemonic", "O" },
      { "results.about.title", "Informazioni sulla regola" },
      { "results.fix.label", "Correzione" },
      { "results.fix.mnemonic", "F" },
      { "results.default-fix.label", "Applica correzioni predefinite" },
      { "results.default-fix.mnemonic", "A" },
      { "results.fix.context.label", "{0}" },
      { "results.fix.context.default.label", "{0} (predefinito)" },
      { "results.fix.context.mnemonic", "A" },
      { "results.fix.exception.title", "Applicazione della correzione non riuscita" },
      { "results.fix.exception.message", "Correzione di {0} non riuscita con eccezione: {1}" },
      { "results.fix.save.exception.title", "Salvataggio non riuscito" },
      { "results.fix.save.exception.message", "Salvataggio di {0} non riuscito con eccezione: {1}" },
      { "results.hide-issues.label", "Nascondi problemi \"{0}\"" },
      { "results.hide-issues.mnemonic", "H" },
      { "results.unhide-all-issues.label", "Mostra problemi nascosti" },
      { "results.unhide-all-issues.mnemonic", "S" },
      { "results.fixed.0.message", "Nessun problema corretto" },
      { "results.fixed.1.message", "Un problema corretto" },
      { "results.fixed.n.message", "Corretti {0} problemi" },
      { "results.tree.package.label", "package {0}" },
      { "results.tree.package.default.label", "(predefinito)" },
      { "apply-default-fixes.label", "Applica correzioni predefinite" },
      { "documents-0", "nessun documento" },
      { "documents-1", "1 documento" },
      { "documents-n", "{0} documenti" },
      { "documents-1-0", "1 documento (nessuno visualizzato)" },
      { "documents-n-0", "{0} documenti (nessuno visualizzato)" },
      { "documents-n-1", "{0} documenti (1 visualizzato)" },
      { "documents-n-n", "{0} documenti ({1} visualizzati)" },
      { "issues-0", "nessun problema" },
      { "issues-1", "1 problema" },
      { "issues-n", "{0} problemi" },
      { "issues-1-0", "1 problema (nessuno visualizzato)" },
      { "issues-n-0", "{0} problemi (nessuno visualizzato)" },
      { "issues-n-1", "{0} problemi (1 visualizzato)" },
      { "issues-n-n", "{0} problemi ({1} visualizzati)" },
      { "seconds-0", "1 secondo" },
      { "seconds-1", "1 secondo" },
      { "seconds-n", "{0} secondi" },
      { "results.summary.label", "{0}: {1}, {2}" },
      { "results.filter-by.audit.title", "Filtra per" },
      { "results.filter-by.audit.help", "f1_aud_filterby_dlg_html" },
      { "audit.status.started", "Audit a partire da {0}" },
      { "audit.status.auditing", "Esecuzione dell''audit di {0} in corso" },
      { "audit.status.completed", "Audit completato" },
      { "audit.status.cancelled", "Audit annullato" },
      { "status.completed.detail", "{0}: {1}, {2}, {3}" },
      { "fix.confirm.dialog.title", "Conferma applicazione correzioni predefinite" },
      { "fix.confirm.dialog.apply-1-1-0.message", "L'audit applicher\u00E0 1 correzione a 1 file." },
      { "fix.confirm.dialog.apply-1-1-1.message", "L'audit applicher\u00E0 1 correzione a 1 file e salver\u00E0 il file." },
      { "fix.confirm.dialog.apply-n-1-0.message", "L''audit applicher\u00E0 {0} correzioni a 1 file." },
      { "fix.confirm.dialog.apply-n-1-1.message", "L''audit applicher\u00E0 {0} correzioni a 1 file e salver\u00E0 il file." },
      { "fix.confirm.dialog.apply-1-n.message", "L''audit applicher\u00E0 1 correzione a {1} file e salver\u00E0 qualsiasi file non corretto da usare per iniziare." },
      { "fix.confirm.dialog.apply-n-n.message", "L''audit applicher\u00E0 {0} correzioni a {1} file e salver\u00E0 qualsiasi file non corretto da usare per iniziare." },
      { "fix.confirm.dialog.fixes.label", "Correzioni:" },
      { "fix.confirm.dialog.files.label", "File:" },
      { "fix.confirm.dialog.ok.label", "Applica" },
      { "fix.confirm.dialog.cancel.label", "Annulla" },
      { "inspector.apply.exception.title", "Valore modificato non valido" },
      { "inspector.apply.exception.message", "Il valore modificato per {0} non \u00E8 valido. Se non viene corretto, verr\u00E0 utilizzato il valore originale. Errore: {1}" },
      { "build.log.auditing", "  esecuzione dell''audit di {0}" },
      { "transform.disabled.tip", "Disabilitato perch\u00E9 il file di destinazione non \u00E8 modificabile" },
      { "transform.suppress.id.label", "Elimina \"{0}\" in base a nome JDeveloper ({1})" },
      { "transform.suppress.alias.label", "Elimina \"{0}\" in base a nome Javac ({1})" } };

  /**
   * Each constant's value is exactly one key in contents. These are compile-time constants, so
   * callers embed the literal. Renaming a key therefore means changing this constant, its row in
   * contents and recompiling callers. Otherwise getString throws MissingResourceException when no
   * parent bundle supplies the key.
   */
  public static final String AUDIT_ADDIN_LABEL = "audit.addin.label";
  public static final String AUDIT_ADDIN_DESCRIPTION = "audit.addin.description";
  public static final String AUDIT_ADDIN_SUMMARY = "audit.addin.summary";
  public static final String AUDIT_LABEL = "audit.label";
  public static final String AUDIT_SELECTION_LABEL = "audit.selection.label";
  public static final String AUDIT_MULTIPLE_SELECTION_LABEL = "audit.multiple.selection.label";
  /**
   * Mnemonic entries hold a single letter and pair with the label key that shares their prefix.
   */
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";
  public static final String AUDIT_NOT_AUDITABLE_TITLE = "audit.not-auditable.title";
  /**
   * The file and files variants differ only in grammatical number, so a caller picks one by how
   * many files it reports. Both quote their single argument {0}.
   */
  public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE = "audit.not-auditable.file.message";
  public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE = "audit.not-auditable.files.message";
  public static final String AUDIT_EXCEPTION_TITLE = "audit.exception.title";
  public static final String AUDIT_EXCEPTION_MESSAGE = "audit.exception.message";
  public static final String AUDIT_TAB_LABEL = "audit.tab.label";
  public static final String AUDIT_TAB_SUMMARY = "audit.tab.summary";
  /**
   * The value is a help-topic identifier rather than Italian prose, the same kind of value as
   * RESULTS_FILTER_BY_AUDIT_HELP.
   */
  public static final String AUDIT_TAB_HELP = "audit.tab.help";
  public static final String COLUMN_CONSTRUCT_LABEL = "column.construct.label";
  public static final String COLUMN_CONSTRUCT_TIP = "column.construct.tip";
  public static final String RESULTS_EXPORT_LABEL = "results.export.label";
  public static final String RESULTS_EXPORT_MNEMONIC = "results.export.mnemonic";
  public static final String RESULTS_EXPAND_ALL_LABEL = "results.expand-all.label";
  public static final String RESULTS_EXPAND_ALL_MNEMONIC = "results.expand-all.mnemonic";
  public static final String RESULTS_COLLAPSE_ALL_LABEL = "results.collapse-all.label";
  public static final String RESULTS_COLLAPSE_ALL_MNEMONIC = "results.collapse-all.mnemonic";
  public static final String RESULTS_SHOW_ANOMALIES_LABEL = "results.show-anomalies.label";
  public static final String RESULTS_SHOW_ANOMALIES_MNEMONIC = "results.show-anomalies.mnemonic";
  public static final String RESULTS_SHOW_SUPPRESSIONS_LABEL = "results.show-suppressions.label";
  public static final String RESULTS_SHOW_SUPPRESSIONS_MNEMONIC = "results.show-suppressions.mnemonic";
  public static final String RESULTS_GOTO_SOURCE_LABEL = "results.goto-source.label";
  public static final String RESULTS_GOTO_SOURCE_MNEMONIC = "results.goto-source.mnemonic";
  /**
   * The no-file message takes no argument, while the uneditable-file message below puts its single
   * argument {0} where the file is named.
   */
  public static final String RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE = "results.goto-source.no-file.message";
  public static final String RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE = "results.goto-source.uneditable-file.message";
  public static final String RESULTS_ABOUT_LABEL = "results.about.label";
  public static final String RESULTS_ABOUT_SELECTION_LABEL = "results.about.selection.label";
  public static final String RESULTS_ABOUT_MNEMONIC = "results.about.mnemonic";
  public static final String RESULTS_ABOUT_TITLE = "results.about.title";
  public static final String RESULTS_FIX_LABEL = "results.fix.label";
  public static final String RESULTS_FIX_MNEMONIC = "results.fix.mnemonic";
  public static final String RESULTS_DEFAULT_FIX_LABEL = "results.default-fix.label";
  public static final String RESULTS_DEFAULT_FIX_MNEMONIC = "results.default-fix.mnemonic";
  /**
   * The plain context label is just {0}, and the default variant appends a marker after it. Both
   * take the same one argument, so switching keys changes only the suffix.
   */
  public static final String RESULTS_FIX_CONTEXT_LABEL = "results.fix.context.label";
  public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL = "results.fix.context.default.label";
  public static final String RESULTS_FIX_CONTEXT_MNEMONIC = "results.fix.context.mnemonic";
  public static final String RESULTS_FIX_EXCEPTION_TITLE = "results.fix.exception.title";
  public static final String RESULTS_FIX_EXCEPTION_MESSAGE = "results.fix.exception.message";
  public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE = "results.fix.save.exception.title";
  public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE = "results.fix.save.exception.message";
  public static final String RESULTS_HIDE_ISSUES_LABEL = "results.hide-issues.label";
  public static final String RESULTS_HIDE_ISSUES_MNEMONIC = "results.hide-issues.mnemonic";
  public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL = "results.unhide-all-issues.label";
  public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC = "results.unhide-all-issues.mnemonic";
  /**
   * Three keys cover zero, one and many fixed issues. A caller uses the 0 key for none, the 1 key
   * for one, and the n key otherwise, passing the count as {0}; for example, 7 gives "Corretti 7
   * problemi".
   */
  public static final String RESULTS_FIXED_0_MESSAGE = "results.fixed.0.message";
  public static final String RESULTS_FIXED_1_MESSAGE = "results.fixed.1.message";
  public static final String RESULTS_FIXED_N_MESSAGE = "results.fixed.n.message";
  public static final String RESULTS_TREE_PACKAGE_LABEL = "results.tree.package.label";
  public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL = "results.tree.package.default.label";
  public static final String APPLY_DEFAULT_FIXES_LABEL = "apply-default-fixes.label";
  /**
   * The two-part keys pair a total with a shown count: {0} is the total and {1} the number
   * displayed. For example, 5 documents with 2 shown use DOCUMENTS_N_N and read "5 documenti (2
   * visualizzati)". A total of 1 with none shown uses DOCUMENTS_1_0, which takes no argument.
   */
  public static final String DOCUMENTS_0 = "documents-0";
  public static final String DOCUMENTS_1 = "documents-1";
  public static final String DOCUMENTS_N = "documents-n";
  public static final String DOCUMENTS_1_0 = "documents-1-0";
  public static final String DOCUMENTS_N_0 = "documents-n-0";
  public static final String DOCUMENTS_N_1 = "documents-n-1";
  public static final String DOCUMENTS_N_N = "documents-n-n";
  /**
   * Issue counts follow the same scheme as the document keys. For example, ISSUES_N_1 with {0}=4
   * reads "4 problemi (1 visualizzato)", with the shown count fixed in the text.
   */
  public static final String ISSUES_0 = "issues-0";
  public static final String ISSUES_1 = "issues-1";
  public static final String ISSUES_N = "issues-n";
  public static final String ISSUES_1_0 = "issues-1-0";
  public static final String ISSUES_N_0 = "issues-n-0";
  public static final String ISSUES_N_1 = "issues-n-1";
  public static final String ISSUES_N_N = "issues-n-n";
  /**
   * A count of 1 uses SECONDS_1, and larger counts use SECONDS_N with the number in {0}; for
   * example, 3 gives "3 secondi".
   */
  public static final String SECONDS_0 = "seconds-0";
  public static final String SECONDS_1 = "seconds-1";
  public static final String SECONDS_N = "seconds-n";
  /**
   * Takes three arguments laid out as "{0}: {1}, {2}". STATUS_COMPLETED_DETAIL below follows the
   * same pattern with a fourth argument.
   */
  public static final String RESULTS_SUMMARY_LABEL = "results.summary.label";
  public static final String RESULTS_FILTER_BY_AUDIT_TITLE = "results.filter-by.audit.title";
  public static final String RESULTS_FILTER_BY_AUDIT_HELP = "results.filter-by.audit.help";
  /**
   * The started and auditing messages each take one argument; the completed and cancelled messages
   * take none.
   */
  public static final String AUDIT_STATUS_STARTED = "audit.status.started";
  public static final String AUDIT_STATUS_AUDITING = "audit.status.auditing";
  public static final String AUDIT_STATUS_COMPLETED = "audit.status.completed";
  public static final String AUDIT_STATUS_CANCELLED = "audit.status.cancelled";
  public static final String STATUS_COMPLETED_DETAIL = "status.completed.detail";
  public static final String FIX_CONFIRM_DIALOG_TITLE = "fix.confirm.dialog.title";
  /**
   * These keys encode counts. The first part is the number of fixes, the second the number of
   * files, and a trailing 0 or 1, used only for a single file, selects whether the text also
   * mentions saving that file. In every variant {0} is the fix count and {1} the file count.
   * APPLY_1_N therefore reads its file count from {1}, and a caller must still pass the fix count
   * first. For 3 fixes in 2 files, APPLY_N_N reads "L'audit applicherà 3 correzioni a 2 file".
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE = "fix.confirm.dialog.apply-1-1-0.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE = "fix.confirm.dialog.apply-1-1-1.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE = "fix.confirm.dialog.apply-n-1-0.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE = "fix.confirm.dialog.apply-n-1-1.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE = "fix.confirm.dialog.apply-1-n.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE = "fix.confirm.dialog.apply-n-n.message";
  /**
   * The fixes and files labels head the two lists in the confirmation dialog. The ok and cancel
   * labels name its two buttons.
   */
  public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL = "fix.confirm.dialog.fixes.label";
  public static final String FIX_CONFIRM_DIALOG_FILES_LABEL = "fix.confirm.dialog.files.label";
  public static final String FIX_CONFIRM_DIALOG_OK_LABEL = "fix.confirm.dialog.ok.label";
  public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL = "fix.confirm.dialog.cancel.label";
  public static final String INSPECTOR_APPLY_EXCEPTION_TITLE = "inspector.apply.exception.title";
  /**
   * Takes two arguments: {0} appears where the edited item is named, and {1} follows the "Errore:"
   * label at the end.
   */
  public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE = "inspector.apply.exception.message";
  /**
   * The value keeps two leading spaces as part of the text, so any caller printing it gets that
   * indent without adding its own.
   */
  public static final String BUILD_LOG_AUDITING = "build.log.auditing";
  public static final String TRANSFORM_DISABLED_TIP = "transform.disabled.tip";
  /**
   * The two suppress labels share one shape: {0} appears in quotes and {1} in parentheses. They
   * differ only in which naming scheme the text refers to, matching the id and alias parts of
   * their keys.
   */
  public static final String TRANSFORM_SUPPRESS_ID_LABEL = "transform.suppress.id.label";
  public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL = "transform.suppress.alias.label";
}
