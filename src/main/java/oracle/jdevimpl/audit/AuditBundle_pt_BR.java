/*
 * Supplies the Brazilian Portuguese texts for the audit feature's menus, result viewer, dialogs,
 * status line, inspector and build log as a ListResourceBundle. getContents hands back one static
 * table that pairs each key constant declared at the bottom of the class with its translated
 * string, and ResourceBundle lookups made with those same constants resolve through that table.
 * Many values are message patterns with numbered placeholders, and families of keys with count
 * suffixes let a caller pick a pattern already worded for zero, one or many items. The table and
 * the constants are static and fixed when the class initializes, so instances hold no state of
 * their own.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix is what ResourceBundle.getBundle matches against a locale with language pt and
 * country BR when it searches for bundles of this base name, so the class name must keep that form
 * for these translations to be found.
 */
public class AuditBundle_pt_BR extends ListResourceBundle {
    /**
     * ListResourceBundle reads this array when it first builds its lookup map and then keeps that
     * map, so every key and every value in the table must be non-null or that first lookup throws
     * NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so anything that writes into
        // the returned rows changes the table for every user of this class.
        return contents;
    }

    // Keys are qualified because the constants are declared after this table
    static final Object[][] contents = {

        // Menu Item
        { AuditBundle_pt_BR.AUDIT_ADDIN_LABEL, "Auditoria" },
        { AuditBundle_pt_BR.AUDIT_ADDIN_DESCRIPTION, 
          "Verifique se os arquivos do projeto estão de acordo com um grupo de regras personalizáveis." },
        { AuditBundle_pt_BR.AUDIT_ADDIN_SUMMARY, "Verifique o cumprimento da regra dos arquivos de projeto." },
        { AuditBundle_pt_BR.AUDIT_LABEL, "Auditoria..." },
        { AuditBundle_pt_BR.AUDIT_SELECTION_LABEL, "Auditar {0}..." },
        { AuditBundle_pt_BR.AUDIT_MULTIPLE_SELECTION_LABEL, "Selecionado" },

        { AuditBundle_pt_BR.AUDIT_MNEMONIC, "T" },

        // Error Dialogs
        { AuditBundle_pt_BR.AUDIT_NOT_AUDITABLE_TITLE, "Arquivar Fora do Projeto" },
        { AuditBundle_pt_BR.AUDIT_NOT_AUDITABLE_FILE_MESSAGE,
          "O arquivo não está no conteúdo do projeto de ''{0}''" },
        { AuditBundle_pt_BR.AUDIT_NOT_AUDITABLE_FILES_MESSAGE,
          "Os arquivos não estão no conteúdo do projeto de ''{0}''" },
        { AuditBundle_pt_BR.AUDIT_EXCEPTION_TITLE, "Exceção Inesperada de Auditoria" },
        { AuditBundle_pt_BR.AUDIT_EXCEPTION_MESSAGE, "Exceção inesperada durante a auditoria: {0}" },

        // Audit Log Viewer
        { AuditBundle_pt_BR.AUDIT_TAB_LABEL, "Auditoria" },
        { AuditBundle_pt_BR.AUDIT_TAB_SUMMARY, "Auditar {0}" },
        { AuditBundle_pt_BR.AUDIT_TAB_HELP, "f1_aud_logviewer_dlg_html" },

        { AuditBundle_pt_BR.COLUMN_CONSTRUCT_LABEL, "Construir" },
        { AuditBundle_pt_BR.COLUMN_CONSTRUCT_TIP, "Construção ou problema" },

        { AuditBundle_pt_BR.RESULTS_EXPORT_LABEL, "Exportar..." },
        { AuditBundle_pt_BR.RESULTS_EXPORT_MNEMONIC, "E" },
        { AuditBundle_pt_BR.RESULTS_EXPAND_ALL_LABEL, "Expandir Tudo" },
        { AuditBundle_pt_BR.RESULTS_EXPAND_ALL_MNEMONIC, "X" },
        { AuditBundle_pt_BR.RESULTS_COLLAPSE_ALL_LABEL, "Contrair Tudo" },
        { AuditBundle_pt_BR.RESULTS_COLLAPSE_ALL_MNEMONIC, "L" },
        { AuditBundle_pt_BR.RESULTS_SHOW_ANOMALIES_LABEL, "Mostrar Somente Anomalias" },
        { AuditBundle_pt_BR.RESULTS_SHOW_ANOMALIES_MNEMONIC, "A" },
        { AuditBundle_pt_BR.RESULTS_SHOW_SUPPRESSIONS_LABEL, "Mostrar Problemas Suprimidos" },
        { AuditBundle_pt_BR.RESULTS_SHOW_SUPPRESSIONS_MNEMONIC, "X" },

        { AuditBundle_pt_BR.RESULTS_GOTO_SOURCE_LABEL, "Ir para a Origem" },
        { AuditBundle_pt_BR.RESULTS_GOTO_SOURCE_MNEMONIC, "G" },
        { AuditBundle_pt_BR.RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE, "Nenhum arquivo para editar" },
        { AuditBundle_pt_BR.RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE,
          "Arquivo {0} não editável" },

        { AuditBundle_pt_BR.RESULTS_ABOUT_LABEL, "Sobre" },
        { AuditBundle_pt_BR.RESULTS_ABOUT_SELECTION_LABEL, "Sobre a Regra \"{0}\"" },
        { AuditBundle_pt_BR.RESULTS_ABOUT_MNEMONIC, "O" },
        { AuditBundle_pt_BR.RESULTS_ABOUT_TITLE, "Sobre a Regra" },

        { AuditBundle_pt_BR.RESULTS_FIX_LABEL, "Corrigir" },
        { AuditBundle_pt_BR.RESULTS_FIX_MNEMONIC, "F" },
        { AuditBundle_pt_BR.RESULTS_DEFAULT_FIX_LABEL, "Aplicar Correções Padrão" },
        { AuditBundle_pt_BR.RESULTS_DEFAULT_FIX_MNEMONIC, "A" },
        { AuditBundle_pt_BR.RESULTS_FIX_CONTEXT_LABEL, "{0}" },
        { AuditBundle_pt_BR.RESULTS_FIX_CONTEXT_DEFAULT_LABEL, "{0} (Padrão)" },
        { AuditBundle_pt_BR.RESULTS_FIX_CONTEXT_MNEMONIC, "A" },
        { AuditBundle_pt_BR.RESULTS_FIX_EXCEPTION_TITLE, "Falha ao Aplicar Correção" },
        { AuditBundle_pt_BR.RESULTS_FIX_EXCEPTION_MESSAGE,
          "Falha na correção {0}, com a exceção: {1}" },
        { AuditBundle_pt_BR.RESULTS_FIX_SAVE_EXCEPTION_TITLE, "Falha no Salvamento" },
        { AuditBundle_pt_BR.RESULTS_FIX_SAVE_EXCEPTION_MESSAGE,
          "Falha ao salvar {0}, com a exceção: {1}" },

        { AuditBundle_pt_BR.RESULTS_HIDE_ISSUES_LABEL, "Ocultar \"{0}\" Problemas" },
        { AuditBundle_pt_BR.RESULTS_HIDE_ISSUES_MNEMONIC, "H" },
        { AuditBundle_pt_BR.RESULTS_UNHIDE_ALL_ISSUES_LABEL, "Mostrar Problemas Ocultos" },
        { AuditBundle_pt_BR.RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC, "S" },

        { AuditBundle_pt_BR.RESULTS_FIXED_0_MESSAGE, "Nenhum problema corrigido" },
        { AuditBundle_pt_BR.RESULTS_FIXED_1_MESSAGE, "1 problema corrigido" },
        { AuditBundle_pt_BR.RESULTS_FIXED_N_MESSAGE, "{0} problemas corrigidos" },

        { AuditBundle_pt_BR.RESULTS_TREE_PACKAGE_LABEL, "pacote {0}" },
        { AuditBundle_pt_BR.RESULTS_TREE_PACKAGE_DEFAULT_LABEL, "(padrão)" },

        { AuditBundle_pt_BR.APPLY_DEFAULT_FIXES_LABEL, "Aplicar Correções Padrão" },

        // NOTE Format string translations:
        // * Must use placeholders {0} and {1} appropriately
        // * Should translate order of information as needed

        // Status summary: documents
        { AuditBundle_pt_BR.DOCUMENTS_0, "nenhum documento" },
        { AuditBundle_pt_BR.DOCUMENTS_1, "1 documento" },
        { AuditBundle_pt_BR.DOCUMENTS_N, "{0} documentos" },
        { AuditBundle_pt_BR.DOCUMENTS_1_0, "1 documento (nenhum exibido)" },
        { AuditBundle_pt_BR.DOCUMENTS_N_0, "{0} documentos (nenhum exibido)" },
        { AuditBundle_pt_BR.DOCUMENTS_N_1, "{0} documentos (1 exibido)" },
        { AuditBundle_pt_BR.DOCUMENTS_N_N, "{0} documentos ({1} exibido)" },

        // Status summary: issues
        { AuditBundle_pt_BR.ISSUES_0, "nenhum problema" },
        { AuditBundle_pt_BR.ISSUES_1, "1 problema" },
        { AuditBundle_pt_BR.ISSUES_N, "{0} problemas" },
        { AuditBundle_pt_BR.ISSUES_1_0, "1 problema (nenhum exibido)" },
        { AuditBundle_pt_BR.ISSUES_N_0, "{0} problemas (nenhum exibido)" },
        { AuditBundle_pt_BR.ISSUES_N_1, "{0} problemas (1 exibido)" },
        { AuditBundle_pt_BR.ISSUES_N_N, "{0} problemas ({1} exibido)" },

        // Status summary: elapsed time
        { AuditBundle_pt_BR.SECONDS_0, "1 segundo" },
        { AuditBundle_pt_BR.SECONDS_1, "1 segundo" },
        { AuditBundle_pt_BR.SECONDS_N, "{0} segundos" },

        { AuditBundle_pt_BR.RESULTS_SUMMARY_LABEL, "{0}: {1}, {2}" },

        { AuditBundle_pt_BR.RESULTS_FILTER_BY_AUDIT_TITLE, "Filtrar por" },
        { AuditBundle_pt_BR.RESULTS_FILTER_BY_AUDIT_HELP, "f1_aud_filterby_dlg_html" },

        { AuditBundle_pt_BR.AUDIT_STATUS_STARTED, "Auditar começando em {0}" },
        { AuditBundle_pt_BR.AUDIT_STATUS_AUDITING, "Auditando {0}" },
        { AuditBundle_pt_BR.AUDIT_STATUS_COMPLETED, "Auditoria concluída" },
        { AuditBundle_pt_BR.AUDIT_STATUS_CANCELLED, "Auditoria cancelada" },

        { AuditBundle_pt_BR.STATUS_COMPLETED_DETAIL, "{0}: {1}, {2}, {3}" },

        // Apply Default Fixes Dialog
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_TITLE, "Confirmação de Aplicação das Correções Padrão" },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE, "A auditoria aplicará 1 correção a 1 arquivo." },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE, "A auditoria aplicará 1 correção a 1 arquivo e o salvará." },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE, "A auditoria aplicará {0} correções a 1 arquivo." },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE, "A auditoria aplicará {0} correções a 1 arquivo e o salvará." },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE, "A auditoria aplicará 1 correção a {1} arquivos e salvará qualquer um que não apresentasse problemas, para começar." },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE, "A auditoria aplicará {0} correções a {1} arquivos e salvará qualquer um que não apresentasse problemas, para começar." },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_FIXES_LABEL, "Correções:" },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_FILES_LABEL, "Arquivos:" },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_OK_LABEL, "Aplicar" },
        { AuditBundle_pt_BR.FIX_CONFIRM_DIALOG_CANCEL_LABEL, "Cancelar" },

        // Inspector
        { AuditBundle_pt_BR.INSPECTOR_APPLY_EXCEPTION_TITLE, "Valor Modificado Não Válido" },
        { AuditBundle_pt_BR.INSPECTOR_APPLY_EXCEPTION_MESSAGE,
          "O valor modificado para {0} não é válido. " +
          "Se não for corrigido, o valor original continuará a ser usado. " +
          "O erro: {1}" },

        // Build messages
        { AuditBundle_pt_BR.BUILD_LOG_AUDITING, "  auditando {0}" },

        // Suppress Transforms
        { AuditBundle_pt_BR.TRANSFORM_DISABLED_TIP,
          "Desativado porque o arquivo de destino não é modificável" },
        { AuditBundle_pt_BR.TRANSFORM_SUPPRESS_ID_LABEL, "Suprimir \"{0}\" pelo Nome do JDeveloper ({1})" },
        { AuditBundle_pt_BR.TRANSFORM_SUPPRESS_ALIAS_LABEL, "Suprimir \"{0}\" pelo Nome do javac ({1})" }
    };

    /**
     * Every key here is a compile-time constant, so references to it are inlined and the table
     * above sees the real key strings even though it is initialized earlier in textual order. A
     * key computed at run time, such as one built by a method call, would still be null when the
     * table is built, and the first lookup would then fail with NullPointerException.
     */
    public static final String AUDIT_ADDIN_LABEL = "audit.addin.label"; // NOI18N
    public static final String AUDIT_ADDIN_DESCRIPTION = "audit.addin.description"; // NOI18N
    /**
     * The add-in label, description and summary keys map to plain text with no placeholders.
     */
    public static final String AUDIT_ADDIN_SUMMARY = "audit.addin.summary"; // NOI18N
    public static final String AUDIT_LABEL = "audit.label"; // NOI18N
    /**
     * Its pattern takes one argument as {0}, followed by an ellipsis, so the formatted text reads
     * as an action on that argument.
     */
    public static final String AUDIT_SELECTION_LABEL = "audit.selection.label"; // NOI18N
    public static final String AUDIT_MULTIPLE_SELECTION_LABEL = "audit.multiple.selection.label"; // NOI18N
    /**
     * Each key ending in _MNEMONIC maps to a single letter rather than a pattern; changing a
     * label's translation can leave its mnemonic letter absent from the new label text.
     */
    public static final String AUDIT_MNEMONIC = "audit.mnemonic"; // NOI18N
    public static final String AUDIT_NOT_AUDITABLE_TITLE = "audit.not-auditable.title"; // NOI18N
    /**
     * The pattern writes ''{0}'' so that, under java.text.MessageFormat rules, each doubled
     * apostrophe prints as one literal apostrophe around the argument; a single apostrophe there
     * would instead quote out the placeholder and print {0} itself.
     */
    public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE = "audit.not-auditable.file.message"; // NOI18N
    /**
     * Same quoting as the single-file message; only the plural wording differs, so the caller
     * chooses between the two keys by how many files are involved.
     */
    public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE = "audit.not-auditable.files.message"; // NOI18N
    public static final String AUDIT_EXCEPTION_TITLE = "audit.exception.title"; // NOI18N

    /**
     * Takes one argument, placed after the colon as {0}.
     */
    public static final String AUDIT_EXCEPTION_MESSAGE = "audit.exception.message"; // NOI18N
    public static final String AUDIT_TAB_LABEL = "audit.tab.label"; // NOI18N
    /**
     * Takes one argument as {0}, which follows the translated verb in the tab summary.
     */
    public static final String AUDIT_TAB_SUMMARY = "audit.tab.summary"; // NOI18N
    /**
     * Its value is a help topic identifier, not prose, so it is left untranslated here.
     */
    public static final String AUDIT_TAB_HELP = "audit.tab.help"; // NOI18N

    public static final String COLUMN_CONSTRUCT_LABEL = "column.construct.label"; // NOI18N
    /**
     * Tooltip text for the column whose header comes from the key above; plain text with no
     * placeholder.
     */
    public static final String COLUMN_CONSTRUCT_TIP = "column.construct.tip"; // NOI18N
    public static final String RESULTS_EXPORT_LABEL = "results.export.label"; // NOI18N
    public static final String RESULTS_EXPORT_MNEMONIC = "results.export.mnemonic"; // NOI18N
    public static final String RESULTS_EXPAND_ALL_LABEL = "results.expand-all.label"; // NOI18N
    public static final String RESULTS_EXPAND_ALL_MNEMONIC = "results.expand-all.mnemonic"; // NOI18N
    public static final String RESULTS_COLLAPSE_ALL_LABEL = "results.collapse-all.label"; // NOI18N
    public static final String RESULTS_COLLAPSE_ALL_MNEMONIC = "results.collapse-all.mnemonic"; // NOI18N
    public static final String RESULTS_SHOW_ANOMALIES_LABEL = "results.show-anomalies.label"; // NOI18N
    public static final String RESULTS_SHOW_ANOMALIES_MNEMONIC = "results.show-anomalies.mnemonic"; // NOI18N
    public static final String RESULTS_SHOW_SUPPRESSIONS_LABEL = "results.show-suppressions.label"; // NOI18N
    public static final String RESULTS_SHOW_SUPPRESSIONS_MNEMONIC = "results.show-suppressions.mnemonic"; // NOI18N
    public static final String RESULTS_GOTO_SOURCE_LABEL = "results.goto-source.label"; // NOI18N
    public static final String RESULTS_GOTO_SOURCE_MNEMONIC = "results.goto-source.mnemonic"; // NOI18N
    /**
     * Plain text with no placeholder, unlike the uneditable-file message below, which takes the
     * file as {0}.
     */
    public static final String RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE = "results.goto-source.no-file.message"; // NOI18N
    public static final String RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE = "results.goto-source.uneditable-file.message"; // NOI18N
    public static final String RESULTS_ABOUT_LABEL = "results.about.label"; // NOI18N
    /**
     * Takes one argument as {0}, written between escaped double quotes inside the Java string
     * literal, so the argument appears quoted in the label.
     */
    public static final String RESULTS_ABOUT_SELECTION_LABEL = "results.about.selection.label"; // NOI18N
    public static final String RESULTS_ABOUT_MNEMONIC = "results.about.mnemonic"; // NOI18N
    public static final String RESULTS_ABOUT_TITLE = "results.about.title"; // NOI18N
    public static final String RESULTS_FIX_LABEL = "results.fix.label"; // NOI18N
    public static final String RESULTS_FIX_MNEMONIC = "results.fix.mnemonic"; // NOI18N
    public static final String RESULTS_DEFAULT_FIX_LABEL = "results.default-fix.label"; // NOI18N
    public static final String RESULTS_DEFAULT_FIX_MNEMONIC = "results.default-fix.mnemonic"; // NOI18N
    /**
     * The plain pattern is just {0}, while the default variant below appends a translated marker
     * after the same argument, so both can be formatted with identical arguments.
     */
    public static final String RESULTS_FIX_CONTEXT_LABEL = "results.fix.context.label"; // NOI18N
    public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL = "results.fix.context.default.label"; // NOI18N
    public static final String RESULTS_FIX_CONTEXT_MNEMONIC = "results.fix.context.mnemonic"; // NOI18N
    public static final String RESULTS_FIX_EXCEPTION_TITLE = "results.fix.exception.title"; // NOI18N
    /**
     * Takes two arguments: {0} before the comma and {1}, the exception, after it.
     */
    public static final String RESULTS_FIX_EXCEPTION_MESSAGE = "results.fix.exception.message"; // NOI18N
    public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE = "results.fix.save.exception.title"; // NOI18N
    /**
     * Same two-argument shape as the fix failure message, with {0} for what was being saved and
     * {1} for the exception.
     */
    public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE = "results.fix.save.exception.message"; // NOI18N
    /**
     * Takes one argument as {0}, wrapped in escaped double quotes in the label.
     */
    public static final String RESULTS_HIDE_ISSUES_LABEL = "results.hide-issues.label"; // NOI18N
    public static final String RESULTS_HIDE_ISSUES_MNEMONIC = "results.hide-issues.mnemonic"; // NOI18N
    public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL = "results.unhide-all-issues.label"; // NOI18N
    public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC = "results.unhide-all-issues.mnemonic"; // NOI18N
    /**
     * The zero and one variants are fixed text with no placeholder, so the count reaches the
     * output only through the n variant; for example, 3 fixed issues would use
     * RESULTS_FIXED_N_MESSAGE with 3 as {0}.
     */
    public static final String RESULTS_FIXED_0_MESSAGE = "results.fixed.0.message"; // NOI18N
    public static final String RESULTS_FIXED_1_MESSAGE = "results.fixed.1.message"; // NOI18N
    public static final String RESULTS_FIXED_N_MESSAGE = "results.fixed.n.message"; // NOI18N
    /**
     * Takes one argument as {0}; the default-package label below has no placeholder and stands on
     * its own.
     */
    public static final String RESULTS_TREE_PACKAGE_LABEL = "results.tree.package.label"; // NOI18N
    public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL = "results.tree.package.default.label"; // NOI18N
    /**
     * Maps to the same translated text as the default-fix label above but is a separate key, so
     * the two can diverge.
     */
    public static final String APPLY_DEFAULT_FIXES_LABEL = "apply-default-fixes.label"; // NOI18N
    /**
     * The digits after DOCUMENTS name the counts each pattern is worded for: the first is the
     * total, the second is how many are shown, and N stands for any larger count. Single-digit
     * keys carry only the total.
     */
    public static final String DOCUMENTS_0 = "documents-0"; // NOI18N
    public static final String DOCUMENTS_1 = "documents-1"; // NOI18N
    public static final String DOCUMENTS_N = "documents-n"; // NOI18N
    /**
     * Covers one document with none shown; it needs no placeholder because both counts are fixed
     * by the key.
     */
    public static final String DOCUMENTS_1_0 = "documents-1-0"; // NOI18N
    public static final String DOCUMENTS_N_0 = "documents-n-0"; // NOI18N
    public static final String DOCUMENTS_N_1 = "documents-n-1"; // NOI18N
    /**
     * Uses {0} for the total and {1} for the shown count; for example, 7 documents with 3 shown
     * fits this key, formatted with 7 as {0} and 3 as {1}.
     */
    public static final String DOCUMENTS_N_N = "documents-n-n"; // NOI18N
    /**
     * Follows the same suffix scheme as the documents keys, with total first and shown count
     * second.
     */
    public static final String ISSUES_0 = "issues-0"; // NOI18N
    public static final String ISSUES_1 = "issues-1"; // NOI18N
    public static final String ISSUES_N = "issues-n"; // NOI18N
    public static final String ISSUES_1_0 = "issues-1-0"; // NOI18N
    /**
     * Only the total varies here, so the pattern uses {0} alone and states the zero shown count in
     * words.
     */
    public static final String ISSUES_N_0 = "issues-n-0"; // NOI18N
    public static final String ISSUES_N_1 = "issues-n-1"; // NOI18N
    /**
     * Needs two arguments, {0} for the total and {1} for the shown count.
     */
    public static final String ISSUES_N_N = "issues-n-n"; // NOI18N
    /**
     * The zero and one keys map to fixed text, while the n key takes the count as {0}.
     */
    public static final String SECONDS_0 = "seconds-0"; // NOI18N
    public static final String SECONDS_1 = "seconds-1"; // NOI18N
    public static final String SECONDS_N = "seconds-n"; // NOI18N
    /**
     * Takes three arguments, {0} before the colon and {1} and {2} separated by a comma; the
     * document, issue and seconds patterns above produce text of the kind that fits these slots.
     */
    public static final String RESULTS_SUMMARY_LABEL = "results.summary.label"; // NOI18N
    public static final String RESULTS_FILTER_BY_AUDIT_TITLE = "results.filter-by.audit.title"; // NOI18N
    /**
     * Like the tab help key, its value is a help topic identifier rather than prose.
     */
    public static final String RESULTS_FILTER_BY_AUDIT_HELP = "results.filter-by.audit.help"; // NOI18N
    /**
     * The started and auditing patterns each take one argument as {0}; the completed and cancelled
     * messages are fixed text.
     */
    public static final String AUDIT_STATUS_STARTED = "audit.status.started"; // NOI18N
    public static final String AUDIT_STATUS_AUDITING = "audit.status.auditing"; // NOI18N
    public static final String AUDIT_STATUS_COMPLETED = "audit.status.completed"; // NOI18N
    public static final String AUDIT_STATUS_CANCELLED = "audit.status.cancelled"; // NOI18N
    /**
     * Takes four arguments, {0} before the colon and {1} through {3} after it, one more than the
     * results summary pattern.
     */
    public static final String STATUS_COMPLETED_DETAIL = "status.completed.detail"; // NOI18N

    /**
     * The dialog title, field labels and button labels in this group are plain text with no
     * placeholders.
     */
    public static final String FIX_CONFIRM_DIALOG_TITLE = "fix.confirm.dialog.title"; // NOI18N
    /**
     * The three digits after APPLY read as fix count, file count, then whether the file is saved,
     * going by the translated texts: the 1_1_1 and N_1_1 texts add that the file will be saved,
     * and the ones ending in 0 do not.
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE = "fix.confirm.dialog.apply-1-1-0.message"; // NOI18N
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE = "fix.confirm.dialog.apply-1-1-1.message"; // NOI18N
    /**
     * Takes the fix count as {0}; the file count is fixed at one by the key.
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE = "fix.confirm.dialog.apply-n-1-0.message"; // NOI18N
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE = "fix.confirm.dialog.apply-n-1-1.message"; // NOI18N
    /**
     * Uses only {1}, for the file count, since the fix count is fixed at one by the key; the
     * caller must still pass the file count in the second argument position for it to appear.
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE = "fix.confirm.dialog.apply-1-n.message"; // NOI18N
    /**
     * Takes {0} for the fix count and {1} for the file count, the same argument order as the 1_N
     * key.
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE = "fix.confirm.dialog.apply-n-n.message"; // NOI18N
    public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL = "fix.confirm.dialog.fixes.label"; // NOI18N
    public static final String FIX_CONFIRM_DIALOG_FILES_LABEL = "fix.confirm.dialog.files.label"; // NOI18N
    public static final String FIX_CONFIRM_DIALOG_OK_LABEL = "fix.confirm.dialog.ok.label"; // NOI18N
    public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL = "fix.confirm.dialog.cancel.label"; // NOI18N
    public static final String INSPECTOR_APPLY_EXCEPTION_TITLE = "inspector.apply.exception.title"; // NOI18N
    /**
     * Takes two arguments: {0} for what was being edited and {1} for the error at the end; the
     * pattern is split over three literals joined with +, which the compiler folds into one
     * constant string.
     */
    public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE = "inspector.apply.exception.message"; // NOI18N
    /**
     * The value begins with two spaces before the translated word, which indent the line in the
     * build log, so a translation should keep them.
     */
    public static final String BUILD_LOG_AUDITING = "build.log.auditing"; // NOI18N
    /**
     * Tooltip text with no placeholder, shown as the reason a suppression transform is disabled.
     */
    public static final String TRANSFORM_DISABLED_TIP = "transform.disabled.tip"; // NOI18N
    /**
     * Takes {0} inside escaped double quotes and {1} in parentheses after the translated name
     * kind.
     */
    public static final String TRANSFORM_SUPPRESS_ID_LABEL = "transform.suppress.id.label"; // NOI18N
    /**
     * Same two-argument shape as the suppress-by-id label, differing only in the name kind written
     * in the text.
     */
    public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL = "transform.suppress.alias.label"; // NOI18N
}
