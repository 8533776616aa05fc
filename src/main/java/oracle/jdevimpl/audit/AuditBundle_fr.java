/*
 * Supplies French display text for the audit feature as a java.util.ListResourceBundle. The
 * contents table pairs each key with its translated string, and getContents hands that table to
 * the ResourceBundle machinery, which builds its key lookup from it. The public String constants
 * repeat the keys, so code can ask for a message by constant instead of typing the literal. Many
 * values carry {0}-style placeholders and come in families split by count, so which key applies
 * depends on the numbers being shown, and the arguments are filled in afterwards.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * The _fr suffix lets ResourceBundle.getBundle pick this class for French locales. A key missing
 * here is looked up in the parent bundle of the same base name, and a key found in no bundle makes
 * getString throw MissingResourceException.
 */
public class AuditBundle_fr extends ListResourceBundle
{
  /**
   * Returns the static table itself, not a copy, so every call sees the same array.
   * ListResourceBundle reads it when it first builds its lookup and answers later getObject calls
   * from that cached map.
   */
  public Object [][] getContents() { return contents; }

  /**
   * Each row is a two-element array of key then value, both strings. Values with placeholders
   * write an apostrophe as two, because java.text.MessageFormat treats a lone quote as the start
   * of quoted text. For example, "Exception d''audit ... : {0}" renders as "Exception d'audit ...
   * : " followed by the argument, whereas a single quote there would leave {0} unreplaced. Rows
   * without placeholders keep single apostrophes.
   */
  static final Object [][] contents = 
  {
    { "audit.addin.label", "Audit" },
    { "audit.addin.description", "Vérifiez que les fichiers de projet respectent un ensemble de règles personnalisé." },
    { "audit.addin.summary", "Vérifiez la conformité à des règles des fichiers de projet." },
    { "audit.label", "Audit..." },
    { "audit.selection.label", "Audit de {0}..." },
    { "audit.multiple.selection.label", "Sélectionnés" },
    { "audit.mnemonic", "T" },
    { "audit.not-auditable.title", "Fichier hors projet" },
    { "audit.not-auditable.file.message", "Fichier hors du contenu de projet de ''{0}''" },
    { "audit.not-auditable.files.message", "Fichiers hors du contenu de projet de ''{0}''" },
    { "audit.exception.title", "Exception d'audit inattendue" },
    { "audit.exception.message", "Exception d''audit inattendue lors de l''audit : {0}" },
    { "audit.tab.label", "Audit" },
    { "audit.tab.summary", "Audit de {0}" },
    { "audit.tab.help", "f1_aud_logviewer_dlg_html" },
    { "column.construct.label", "Construire" },
    { "column.construct.tip", "Construire ou émettre" },
    { "results.export.label", "Exporter..." },
    { "results.export.mnemonic", "E" },
    { "results.expand-all.label", "Tout développer" },
    { "results.expand-all.mnemonic", "D" },
    { "results.collapse-all.label", "Tout réduire" },
    { "results.collapse-all.mnemonic", "R" },
    { "results.show-anomalies.label", "Afficher uniquement les anomalies" },
    { "results.show-anomalies.mnemonic", "A" },
    { "results.show-suppressions.label", "Afficher les problèmes supprimés" },
    { "results.show-suppressions.mnemonic", "X" },
    { "results.goto-source.label", "Accéder à la source" },
    { "results.goto-source.mnemonic", "C" },
    { "results.goto-source.no-file.message", "Aucun fichier à modifier" },
    { "results.goto-source.uneditable-file.message", "Fichier {0} non modifiable" },
    { "results.about.label", "A propos de" },
    { "results.about.selection.label", "A propos de la règle \"{0}\"" },
    { "results.about.mnemonic", "O" },
    { "results.about.title", "A propos de la règle" },
    { "results.fix.label", "Correction" },
    { "results.fix.mnemonic", "F" },
    { "results.default-fix.label", "Appliquer les corrections par défaut" },
    { "results.default-fix.mnemonic", "A" },
    { "results.fix.context.label", "{0}" },
    { "results.fix.context.default.label", "{0} (valeur par défaut)" },
    { "results.fix.context.mnemonic", "A" },
    { "results.fix.exception.title", "Echec de l'application de correction" },
    { "results.fix.exception.message", "Echec de la correction {0} avec l''exception suivante : {1}" },
    { "results.fix.save.exception.title", "Echec de l'enregistrement" },
    { "results.fix.save.exception.message", "Echec de l''enregistrement de {0} avec l''exception suivante : {1}" },
    { "results.hide-issues.label", "Masquer les problèmes \"{0}\"" },
    { "results.hide-issues.mnemonic", "M" },
    { "results.unhide-all-issues.label", "Afficher les problèmes masqués" },
    { "results.unhide-all-issues.mnemonic", "A" },
    { "results.fixed.0.message", "Aucun problème n'a été corrigé" },
    { "results.fixed.1.message", "1 problème a été corrigé" },
    { "results.fixed.n.message", "{0} problèmes ont été corrigés" },
    { "results.tree.package.label", "package {0}" },
    { "results.tree.package.default.label", "(valeur par défaut)" },
    { "apply-default-fixes.label", "Appliquer les corrections par défaut" },
    { "documents-0", "aucun document" },
    { "documents-1", "1 document" },
    { "documents-n", "{0} documents" },
    { "documents-1-0", "1 document (aucun affiché)" },
    { "documents-n-0", "{0} documents (aucun affiché)" },
    { "documents-n-1", "{0} documents (1 affiché)" },
    { "documents-n-n", "{0} documents ({1} affichés)" },
    { "issues-0", "aucun problème" },
    { "issues-1", "1 problème" },
    { "issues-n", "{0} problèmes" },
    { "issues-1-0", "1 problème (aucun affiché)" },
    { "issues-n-0", "{0} problèmes (aucun affiché)" },
    { "issues-n-1", "{0} problèmes (1 affiché)" },
    { "issues-n-n", "{0} problèmes ({1} affichés)" },
    { "seconds-0", "1 seconde" },
    { "seconds-1", "1 seconde" },
    { "seconds-n", "{0} secondes" },
    { "results.summary.label", "{0}: {1}, {2}"},
    { "results.filter-by.audit.title", "Filtrer par" },
    { "results.filter-by.audit.help", "f1_aud_filterby_dlg_html" },
    { "audit.status.started", "Démarrage de l''audit : {0}" },
    { "audit.status.auditing", "Audit de {0}" },
    { "audit.status.completed", "Audit terminé" },
    { "audit.status.cancelled", "Audit annulé" },
    { "status.completed.detail", "{0}: {1}, {2}, {3}" },
    { "fix.confirm.dialog.title", "Confirmer l'application des corrections par défaut" },
    { "fix.confirm.dialog.apply-1-1-0.message", "L'audit appliquera 1 correction à 1 fichier." },
    { "fix.confirm.dialog.apply-1-1-1.message", "L'audit appliquera 1 correction à 1 fichier et l'enregistrera." },
    { "fix.confirm.dialog.apply-n-1-0.message", "L''audit appliquera {0} corrections à 1 fichier." },
    { "fix.confirm.dialog.apply-n-1-1.message", "L''audit appliquera {0} corrections à 1 fichier et l''enregistrera." },
    { "fix.confirm.dialog.apply-1-n.message", "L''audit appliquera 1 correction à {1} fichiers et enregistrera ceux qui n''étaient pas modifiés au début." },
    { "fix.confirm.dialog.apply-n-n.message", "L''audit appliquera {0} corrections à {1} fichiers et enregistrera ceux qui n''étaient pas modifiés au début." },
    { "fix.confirm.dialog.fixes.label", "Corrections :" },
    { "fix.confirm.dialog.files.label", "Fichiers :" },
    { "fix.confirm.dialog.ok.label", "Appliquer" },
    { "fix.confirm.dialog.cancel.label", "Annuler" },
    { "inspector.apply.exception.title", "Valeur modifiée non valide" },
    { "inspector.apply.exception.message", "La valeur modifiée de {0} n''est pas valide. A moins d''une correction, la valeur initiale continuera à être utilisée. Erreur : {1}" },
    { "build.log.auditing", "  audit de {0}" },
    { "transform.disabled.tip", "Désactivé car le fichier cible n'est pas modifiable" },
    { "transform.suppress.id.label", "Supprimer \"{0}\" par le nom JDeveloper ({1})" },
    { "transform.suppress.alias.label", "Supprimer \"{0}\" par le nom Javac ({1})" },
  };

  /**
   * Each constant below holds the key of one contents row and must equal it character for
   * character. Lookup is by exact string, so a typo only shows up as a MissingResourceException at
   * run time.
   */
  public static final String AUDIT_ADDIN_LABEL = "audit.addin.label";
  public static final String AUDIT_ADDIN_DESCRIPTION = "audit.addin.description";
  public static final String AUDIT_ADDIN_SUMMARY = "audit.addin.summary";
  public static final String AUDIT_LABEL = "audit.label";
  public static final String AUDIT_SELECTION_LABEL = "audit.selection.label";
  public static final String AUDIT_MULTIPLE_SELECTION_LABEL = "audit.multiple.selection.label";
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";
  /**
   * The not-auditable title pairs with a singular and a plural message. Both wrap the project name
   * in ''{0}'', which MessageFormat prints as the name between single quotes, so "App" gives "...
   * de 'App'".
   */
  public static final String AUDIT_NOT_AUDITABLE_TITLE = "audit.not-auditable.title";
  public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE = "audit.not-auditable.file.message";
  public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE = "audit.not-auditable.files.message";
  public static final String AUDIT_EXCEPTION_TITLE = "audit.exception.title";
  public static final String AUDIT_EXCEPTION_MESSAGE = "audit.exception.message";
  public static final String AUDIT_TAB_LABEL = "audit.tab.label";
  public static final String AUDIT_TAB_SUMMARY = "audit.tab.summary";
  /**
   * The values for AUDIT_TAB_HELP and RESULTS_FILTER_BY_AUDIT_HELP are identifier-like tokens
   * rather than French prose.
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
  public static final String RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE = "results.goto-source.no-file.message";
  public static final String RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE = "results.goto-source.uneditable-file.message";
  /**
   * RESULTS_ABOUT_SELECTION_LABEL wraps {0} in double quotes. These need only the Java string
   * escape, not MessageFormat doubling.
   */
  public static final String RESULTS_ABOUT_LABEL = "results.about.label";
  public static final String RESULTS_ABOUT_SELECTION_LABEL = "results.about.selection.label";
  public static final String RESULTS_ABOUT_MNEMONIC = "results.about.mnemonic";
  public static final String RESULTS_ABOUT_TITLE = "results.about.title";
  public static final String RESULTS_FIX_LABEL = "results.fix.label";
  public static final String RESULTS_FIX_MNEMONIC = "results.fix.mnemonic";
  public static final String RESULTS_DEFAULT_FIX_LABEL = "results.default-fix.label";
  public static final String RESULTS_DEFAULT_FIX_MNEMONIC = "results.default-fix.mnemonic";
  /**
   * RESULTS_FIX_CONTEXT_LABEL maps to the bare "{0}", so formatting it returns the argument
   * unchanged. The default variant appends "(valeur par défaut)" to that same argument.
   */
  public static final String RESULTS_FIX_CONTEXT_LABEL = "results.fix.context.label";
  public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL = "results.fix.context.default.label";
  public static final String RESULTS_FIX_CONTEXT_MNEMONIC = "results.fix.context.mnemonic";
  /**
   * The fix and save failure messages take two arguments: {0} for the fix or file named in the
   * sentence and {1} for the exception text. Passing them in the other order swaps them in the
   * printed message.
   */
  public static final String RESULTS_FIX_EXCEPTION_TITLE = "results.fix.exception.title";
  public static final String RESULTS_FIX_EXCEPTION_MESSAGE = "results.fix.exception.message";
  public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE = "results.fix.save.exception.title";
  public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE = "results.fix.save.exception.message";
  public static final String RESULTS_HIDE_ISSUES_LABEL = "results.hide-issues.label";
  public static final String RESULTS_HIDE_ISSUES_MNEMONIC = "results.hide-issues.mnemonic";
  public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL = "results.unhide-all-issues.label";
  public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC = "results.unhide-all-issues.mnemonic";
  /**
   * The fixed-count trio splits on 0, 1 and more. A count of 0 gives "Aucun problème n'a été
   * corrigé" and 1 gives the singular text. A count of 3 uses RESULTS_FIXED_N_MESSAGE with {0}=3,
   * giving "3 problèmes ont été corrigés".
   */
  public static final String RESULTS_FIXED_0_MESSAGE = "results.fixed.0.message";
  public static final String RESULTS_FIXED_1_MESSAGE = "results.fixed.1.message";
  public static final String RESULTS_FIXED_N_MESSAGE = "results.fixed.n.message";
  public static final String RESULTS_TREE_PACKAGE_LABEL = "results.tree.package.label";
  public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL = "results.tree.package.default.label";
  public static final String APPLY_DEFAULT_FIXES_LABEL = "apply-default-fixes.label";
  /**
   * In the DOCUMENTS and ISSUES families, the first suffix matches the total and the second
   * matches the number shown. For example, 5 documents with 2 shown fits DOCUMENTS_N_N with {0}=5
   * and {1}=2, giving "5 documents (2 affichés)". With 5 documents and none shown, DOCUMENTS_N_0
   * applies and needs only {0}.
   */
  public static final String DOCUMENTS_0 = "documents-0";
  public static final String DOCUMENTS_1 = "documents-1";
  public static final String DOCUMENTS_N = "documents-n";
  public static final String DOCUMENTS_1_0 = "documents-1-0";
  public static final String DOCUMENTS_N_0 = "documents-n-0";
  public static final String DOCUMENTS_N_1 = "documents-n-1";
  public static final String DOCUMENTS_N_N = "documents-n-n";
  /**
   * ISSUES_1_0 takes no argument, since both of its counts are written into the text. ISSUES_N_1
   * needs the total in {0} and spells out the single shown issue itself.
   */
  public static final String ISSUES_0 = "issues-0";
  public static final String ISSUES_1 = "issues-1";
  public static final String ISSUES_N = "issues-n";
  public static final String ISSUES_1_0 = "issues-1-0";
  public static final String ISSUES_N_0 = "issues-n-0";
  public static final String ISSUES_N_1 = "issues-n-1";
  public static final String ISSUES_N_N = "issues-n-n";
  /**
   * SECONDS_N takes the count in {0}, so 12 renders as "12 secondes". SECONDS_0 and SECONDS_1
   * carry no placeholder.
   */
  public static final String SECONDS_0 = "seconds-0";
  public static final String SECONDS_1 = "seconds-1";
  public static final String SECONDS_N = "seconds-n";
  /**
   * RESULTS_SUMMARY_LABEL fills three slots by position. If the argument array is shorter than
   * three, MessageFormat leaves the unfilled placeholder, such as "{2}", as literal text in the
   * output.
   */
  public static final String RESULTS_SUMMARY_LABEL = "results.summary.label";
  public static final String RESULTS_FILTER_BY_AUDIT_TITLE= "results.filter-by.audit.title";
  public static final String RESULTS_FILTER_BY_AUDIT_HELP = "results.filter-by.audit.help";
  public static final String AUDIT_STATUS_STARTED = "audit.status.started";
  public static final String AUDIT_STATUS_AUDITING = "audit.status.auditing";
  public static final String AUDIT_STATUS_COMPLETED = "audit.status.completed";
  public static final String AUDIT_STATUS_CANCELLED = "audit.status.cancelled";
  /**
   * STATUS_COMPLETED_DETAIL uses the same colon-then-commas layout as RESULTS_SUMMARY_LABEL but
   * needs four arguments instead of three.
   */
  public static final String STATUS_COMPLETED_DETAIL = "status.completed.detail";
  public static final String FIX_CONFIRM_DIALOG_TITLE = "fix.confirm.dialog.title";
  /**
   * The confirm-dialog messages split by fix count, by file count and, for a single file, by
   * whether it is saved. 1-1-0 and 1-1-1 differ only by "et l'enregistrera". Three fixes in one
   * saved file fit APPLY_N_1_1 with {0}=3, giving "L'audit appliquera 3 corrections à 1 fichier et
   * l'enregistrera."
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE = "fix.confirm.dialog.apply-1-1-0.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE = "fix.confirm.dialog.apply-1-1-1.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE = "fix.confirm.dialog.apply-n-1-0.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE = "fix.confirm.dialog.apply-n-1-1.message";
  /**
   * APPLY_1_N uses only {1}, the file count, so the argument array still needs a slot at index 0
   * even though the single fix is written into the text. For example, {1}=4 gives "1 correction à
   * 4 fichiers".
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE = "fix.confirm.dialog.apply-1-n.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE = "fix.confirm.dialog.apply-n-n.message";
  public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL = "fix.confirm.dialog.fixes.label";
  public static final String FIX_CONFIRM_DIALOG_FILES_LABEL = "fix.confirm.dialog.files.label";
  public static final String FIX_CONFIRM_DIALOG_OK_LABEL = "fix.confirm.dialog.ok.label";
  public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL = "fix.confirm.dialog.cancel.label";
  /**
   * The inspector message takes a name in {0} and the error text in {1}. Its apostrophes in
   * "n''est", "A moins d''une" and "d''une" are doubled because the value contains placeholders.
   */
  public static final String INSPECTOR_APPLY_EXCEPTION_TITLE = "inspector.apply.exception.title";
  public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE = "inspector.apply.exception.message";
  /**
   * BUILD_LOG_AUDITING keeps two leading spaces as part of its value, so trimming the string would
   * change the printed text.
   */
  public static final String BUILD_LOG_AUDITING = "build.log.auditing";
  public static final String TRANSFORM_DISABLED_TIP = "transform.disabled.tip";
  /**
   * The two suppress labels have the same shape: {0} names the item and {1} the name it is
   * suppressed by. Only their fixed wording, "JDeveloper" versus "Javac", tells them apart.
   */
  public static final String TRANSFORM_SUPPRESS_ID_LABEL = "transform.suppress.id.label";
  public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL = "transform.suppress.alias.label";
 }
