/*
 * Supplies the Spanish text for the audit feature as a java.util.ListResourceBundle: menu labels,
 * mnemonics, dialog titles and messages, results-tree labels, status lines and count phrases. The
 * standard ResourceBundle lookup picks this class for Spanish locales by the _es suffix on the
 * class name, and ListResourceBundle reads its key/value pairs through getContents. The String
 * constants at the end repeat the keys so callers can name them without typing the literals; they
 * hold keys, never Spanish text. Values containing {0}, {1} and so on are patterns whose arguments
 * the caller supplies, so each key's argument positions are part of its contract.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * Any key absent from this bundle is looked up in its parent bundle through the usual
 * ResourceBundle fallback, so dropping an entry here shows the parent's text rather than failing,
 * as long as the parent defines that key.
 */
public class AuditBundle_es extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this the first time it needs a key and copies the rows into a map.
     * A null key or value in the array makes that load throw NullPointerException, and if a key
     * appears twice the later row wins.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy, so writing into the returned rows changes
        // the text seen by any bundle instance that loads it afterwards.
        return contents;
    }

    /**
     * Each row is a {key, value} pair, and row order has no effect on lookup. Keys must match the
     * constants below character for character, dots and hyphens included, or lookups of those
     * constants miss this bundle.
     */
    static final Object[][] contents = new Object[][]
    {
        {"audit.addin.label", "Auditar"},
        {"audit.addin.description", "Verificar que los archivos de proyecto cumplen un juego de reglas personalizable."},
        {"audit.addin.summary", "Verifica el cumplimiento de reglas de los archivos de proyecto."},
        {"audit.label", "Auditar..."},
        {"audit.selection.label", "Auditar {0}..."},
        {"audit.multiple.selection.label", "Seleccionado"},
        {"audit.mnemonic", "N"},
        {"audit.not-auditable.title", "Archivo Fuera de Proyecto"},
        {"audit.not-auditable.file.message", "El archivo no está en el contenido del proyecto de ''{0}''"},
        {"audit.not-auditable.files.message", "Los archivos no están en el contenido del proyecto de ''{0}''"},
        {"audit.exception.title", "Excepción Inesperada de Auditoría"},
        {"audit.exception.message", "Excepción inesperada durante la auditoría: {0}"},
        {"audit.tab.label", "Auditar"},
        {"audit.tab.summary", "Auditar {0}"},
        {"audit.tab.help", "f1_aud_logviewer_dlg_html"},
        {"column.construct.label", "Construir"},
        {"column.construct.tip", "Construir o emitir"},
        {"results.export.label", "Exportar..."},
        {"results.export.mnemonic", "E"},
        {"results.expand-all.label", "Ampliar Todo"},
        {"results.expand-all.mnemonic", "M"},
        {"results.collapse-all.label", "Reducir Todo"},
        {"results.collapse-all.mnemonic", "D"},
        {"results.show-anomalies.label", "Mostrar Sólo Anomalías"},
        {"results.show-anomalies.mnemonic", "A"},
        {"results.show-suppressions.label", "Mostrar Problemas Suprimidos"},
        {"results.show-suppressions.mnemonic", "X"},
        {"results.goto-source.label", "Ir a Origen"},
        {"results.goto-source.mnemonic", "G"},
        {"results.goto-source.no-file.message", "No hay ningún archivo que editar"},
        {"results.goto-source.uneditable-file.message", "Archivo {0} no editable"},
        {"results.about.label", "Acerca de"},
        {"results.about.selection.label", "Acerca de la Regla \"{0}\""},
        {"results.about.mnemonic", "E"},
        {"results.about.title", "Acerca de la Regla"},
        {"results.fix.label", "Corregir"},
        {"results.fix.mnemonic", "C"},
        {"results.default-fix.label", "Aplicar Correcciones por Defecto"},
        {"results.default-fix.mnemonic", "A"},
        {"results.fix.context.label", "{0}"},
        {"results.fix.context.default.label", "{0} (Por Defecto)"},
        {"results.fix.context.mnemonic", "A"},
        {"results.fix.exception.title", "Fallo de Aplicación de Corrección"},
        {"results.fix.exception.message", "Fallo de corrección {0} con la excepción: {1}"},
        {"results.fix.save.exception.title", "Fallo al Guardar"},
        {"results.fix.save.exception.message", "Fallo al guardar {0} con la excepción: {1}"},
        {"results.hide-issues.label", "Ocultar \"{0}\" Problemas"},
        {"results.hide-issues.mnemonic", "C"},
        {"results.unhide-all-issues.label", "Mostrar Problemas Ocultos"},
        {"results.unhide-all-issues.mnemonic", "S"},
        {"results.fixed.0.message", "No se ha corregido ningún problema"},
        {"results.fixed.1.message", "Se ha corregido 1 problema"},
        {"results.fixed.n.message", "Se han corregido {0} problemas"},
        {"results.tree.package.label", "paquete {0}"},
        {"results.tree.package.default.label", "(Valor por Defecto)"},
        {"apply-default-fixes.label", "Aplicar Correcciones por Defecto"},
        {"documents-0", "ningún documento"},
        {"documents-1", "1 documento"},
        {"documents-n", "{0} documentos"},
        {"documents-1-0", "1 documento (no se muestra ninguno)"},
        {"documents-n-0", "{0} documentos (no se muestra ninguno)"},
        {"documents-n-1", "{0} documentos (se muestra 1)"},
        {"documents-n-n", "{0} documentos (se muestran {1})"},
        {"issues-0", "ningún problema"},
        {"issues-1", "1 problema"},
        {"issues-n", "{0} problemas"},
        {"issues-1-0", "1 problema (no se muestra ninguno)"},
        {"issues-n-0", "{0} problemas (no se muestra ninguno)"},
        {"issues-n-1", "{0} problemas (se muestra 1)"},
        {"issues-n-n", "{0} problemas (se muestran {1})"},
        {"seconds-0", "1 segundo"},
        {"seconds-1", "1 segundo"},
        {"seconds-n", "{0} segundos"},
        {"results.summary.label", "{0}: {1}, {2}"},
        {"results.filter-by.audit.title", "Filtrar por"},
        {"results.filter-by.audit.help", "f1_aud_filterby_dlg_html"},
        {"audit.status.started", "La auditoría empieza el {0}"},
        {"audit.status.auditing", "Auditando {0}"},
        {"audit.status.completed", "Auditoría terminada"},
        {"audit.status.cancelled", "Auditoría cancelada"},
        {"status.completed.detail", "{0}: {1}, {2}, {3}"},
        {"fix.confirm.dialog.title", "Confirmar Aplicación de Correcciones por Defecto"},
        {"fix.confirm.dialog.apply-1-1-0.message", "La auditoría aplicará 1 corrección a 1 archivo."},
        {"fix.confirm.dialog.apply-1-1-1.message", "La auditoría aplicará 1 corrección a 1 archivo y lo guardará."},
        {"fix.confirm.dialog.apply-n-1-0.message", "La auditoría aplicará {0} correcciones a 1 archivo."},
        {"fix.confirm.dialog.apply-n-1-1.message", "La auditoría aplicará {0} correcciones a 1 archivo y lo guardará."},
        {"fix.confirm.dialog.apply-1-n.message", "La auditoría aplicará 1 corrección a {1} archivos y guardará los que no estén desfasados para empezar con ellos."},
        {"fix.confirm.dialog.apply-n-n.message", "La auditoría aplicará {0} correcciones a {1} archivos y guardará los que no estén desfasados para empezar con ellos."},
        {"fix.confirm.dialog.fixes.label", "Correcciones:"},
        {"fix.confirm.dialog.files.label", "Archivos:"},
        {"fix.confirm.dialog.ok.label", "Aplicar"},
        {"fix.confirm.dialog.cancel.label", "Cancelar"},
        {"inspector.apply.exception.title", "Valor Modificado No Válido"},
        {"inspector.apply.exception.message", "El valor modificado para {0} no es válido. A menos que se corrija, se seguirá utilizando el valor original. El error: {1}"},
        {"build.log.auditing", "  auditoría {0}"},
        {"transform.disabled.tip", "Desactivado porque el archivo de destino no es modificable"},
        {"transform.suppress.id.label", "Suprimir \"{0}\" por Nombre de JDeveloper ({1})"},
        {"transform.suppress.alias.label", "Suprimir \"{0}\" por Nombre de javac ({1})"},
    };

    /**
     * Key names only; being static final String literals, they are compile-time constants that
     * callers copy into their own class files, so renaming a value here needs those callers
     * recompiled.
     */
    public static final String AUDIT_ADDIN_LABEL = "audit.addin.label";
    public static final String AUDIT_ADDIN_DESCRIPTION = "audit.addin.description";
    public static final String AUDIT_ADDIN_SUMMARY = "audit.addin.summary";
    public static final String AUDIT_LABEL = "audit.label";
    /**
     * The value takes one argument, the selection's name, so "Auditar {0}..." with "Foo.java"
     * becomes "Auditar Foo.java...".
     */
    public static final String AUDIT_SELECTION_LABEL = "audit.selection.label";
    public static final String AUDIT_MULTIPLE_SELECTION_LABEL = "audit.multiple.selection.label";
    /**
     * Mnemonic values are single letters, and they stay independent of the paired label text, so
     * translating a label does not move its mnemonic.
     */
    public static final String AUDIT_MNEMONIC = "audit.mnemonic";
    public static final String AUDIT_NOT_AUDITABLE_TITLE = "audit.not-auditable.title";
    /**
     * In java.util.MessageFormat patterns a doubled apostrophe yields one literal apostrophe, so
     * ''{0}'' with a project named demo would print 'demo' in quotes rather than starting a quoted
     * literal.
     */
    public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE = "audit.not-auditable.file.message";
    /**
     * This is the plural form of the message above, so the caller chooses between the two by how
     * many files are out of the project.
     */
    public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE = "audit.not-auditable.files.message";
    public static final String AUDIT_EXCEPTION_TITLE = "audit.exception.title";
    public static final String AUDIT_EXCEPTION_MESSAGE = "audit.exception.message";
    public static final String AUDIT_TAB_LABEL = "audit.tab.label";
    public static final String AUDIT_TAB_SUMMARY = "audit.tab.summary";
    /**
     * The value is a help topic identifier rather than display text, so it is left untranslated;
     * the same holds for RESULTS_FILTER_BY_AUDIT_HELP.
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
    public static final String RESULTS_ABOUT_LABEL = "results.about.label";
    public static final String RESULTS_ABOUT_SELECTION_LABEL = "results.about.selection.label";
    public static final String RESULTS_ABOUT_MNEMONIC = "results.about.mnemonic";
    public static final String RESULTS_ABOUT_TITLE = "results.about.title";
    public static final String RESULTS_FIX_LABEL = "results.fix.label";
    public static final String RESULTS_FIX_MNEMONIC = "results.fix.mnemonic";
    public static final String RESULTS_DEFAULT_FIX_LABEL = "results.default-fix.label";
    public static final String RESULTS_DEFAULT_FIX_MNEMONIC = "results.default-fix.mnemonic";
    /**
     * The plain fix-context value is just the fix name, {0}; the default variant wraps the same
     * argument with a "(Por Defecto)" suffix, so a fix named X shows as "X (Por Defecto)".
     */
    public static final String RESULTS_FIX_CONTEXT_LABEL = "results.fix.context.label";
    public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL = "results.fix.context.default.label";
    public static final String RESULTS_FIX_CONTEXT_MNEMONIC = "results.fix.context.mnemonic";
    public static final String RESULTS_FIX_EXCEPTION_TITLE = "results.fix.exception.title";
    /**
     * Two arguments: {0} is the fix and {1} the exception, and the save-failure message uses the
     * same positions with the file as {0}.
     */
    public static final String RESULTS_FIX_EXCEPTION_MESSAGE = "results.fix.exception.message";
    public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE = "results.fix.save.exception.title";
    public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE = "results.fix.save.exception.message";
    public static final String RESULTS_HIDE_ISSUES_LABEL = "results.hide-issues.label";
    public static final String RESULTS_HIDE_ISSUES_MNEMONIC = "results.hide-issues.mnemonic";
    public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL = "results.unhide-all-issues.label";
    public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC = "results.unhide-all-issues.mnemonic";
    /**
     * Three keys cover zero, one and many fixed issues; only the many form takes an argument, so 4
     * fixes gives "Se han corregido 4 problemas".
     */
    public static final String RESULTS_FIXED_0_MESSAGE = "results.fixed.0.message";
    public static final String RESULTS_FIXED_1_MESSAGE = "results.fixed.1.message";
    public static final String RESULTS_FIXED_N_MESSAGE = "results.fixed.n.message";
    public static final String RESULTS_TREE_PACKAGE_LABEL = "results.tree.package.label";
    /**
     * The value stands in for the name of the unnamed package, while the label above wraps an
     * actual package name as "paquete {0}".
     */
    public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL = "results.tree.package.default.label";
    public static final String APPLY_DEFAULT_FIXES_LABEL = "apply-default-fixes.label";
    /**
     * Within each documents, issues and seconds family the suffix picks the wording: a single
     * suffix is the total count (0, 1 or n), and a pair adds how many are shown.
     */
    public static final String DOCUMENTS_0 = "documents-0";
    public static final String DOCUMENTS_1 = "documents-1";
    public static final String DOCUMENTS_N = "documents-n";
    public static final String DOCUMENTS_1_0 = "documents-1-0";
    public static final String DOCUMENTS_N_0 = "documents-n-0";
    public static final String DOCUMENTS_N_1 = "documents-n-1";
    /**
     * Here {0} is the total and {1} the shown count, so 12 and 5 give "12 documentos (se muestran
     * 5)"; the n-1 form fills only {0}, giving "12 documentos (se muestra 1)".
     */
    public static final String DOCUMENTS_N_N = "documents-n-n";
    public static final String ISSUES_0 = "issues-0";
    public static final String ISSUES_1 = "issues-1";
    public static final String ISSUES_N = "issues-n";
    /**
     * The issues family mirrors the documents keys one for one, with the same suffix meanings and
     * argument positions.
     */
    public static final String ISSUES_1_0 = "issues-1-0";
    public static final String ISSUES_N_0 = "issues-n-0";
    public static final String ISSUES_N_1 = "issues-n-1";
    public static final String ISSUES_N_N = "issues-n-n";
    public static final String SECONDS_0 = "seconds-0";
    public static final String SECONDS_1 = "seconds-1";
    public static final String SECONDS_N = "seconds-n";
    /**
     * Three positional arguments are joined as "{0}: {1}, {2}", so the caller passes already-built
     * phrases; the completed-status detail key follows the same pattern with four.
     */
    public static final String RESULTS_SUMMARY_LABEL = "results.summary.label";
    public static final String RESULTS_FILTER_BY_AUDIT_TITLE = "results.filter-by.audit.title";
    public static final String RESULTS_FILTER_BY_AUDIT_HELP = "results.filter-by.audit.help";
    /**
     * The started message takes one argument placed after "el", and the auditing message takes one
     * argument naming what is being audited.
     */
    public static final String AUDIT_STATUS_STARTED = "audit.status.started";
    public static final String AUDIT_STATUS_AUDITING = "audit.status.auditing";
    public static final String AUDIT_STATUS_COMPLETED = "audit.status.completed";
    public static final String AUDIT_STATUS_CANCELLED = "audit.status.cancelled";
    public static final String STATUS_COMPLETED_DETAIL = "status.completed.detail";
    public static final String FIX_CONFIRM_DIALOG_TITLE = "fix.confirm.dialog.title";
    /**
     * The suffix after apply encodes fix count, file count and, for a single file, whether it will
     * also be saved; 1-1-1 reads "aplicará 1 corrección a 1 archivo y lo guardará".
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE = "fix.confirm.dialog.apply-1-1-0.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE = "fix.confirm.dialog.apply-1-1-1.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE = "fix.confirm.dialog.apply-n-1-0.message";
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE = "fix.confirm.dialog.apply-n-1-1.message";
    /**
     * This pattern uses only {1}, the file count, so the caller must still put that count at index
     * 1; with 3 files it reads "aplicará 1 corrección a 3 archivos...".
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE = "fix.confirm.dialog.apply-1-n.message";
    /**
     * Both positions are used: 4 fixes across 2 files, passed as 4 and 2, reads "aplicará 4
     * correcciones a 2 archivos".
     */
    public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE = "fix.confirm.dialog.apply-n-n.message";
    public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL = "fix.confirm.dialog.fixes.label";
    public static final String FIX_CONFIRM_DIALOG_FILES_LABEL = "fix.confirm.dialog.files.label";
    public static final String FIX_CONFIRM_DIALOG_OK_LABEL = "fix.confirm.dialog.ok.label";
    public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL = "fix.confirm.dialog.cancel.label";
    public static final String INSPECTOR_APPLY_EXCEPTION_TITLE = "inspector.apply.exception.title";
    /**
     * {0} names the edited property and {1} carries the error text, which is placed after the
     * fixed explanation that the original value is kept.
     */
    public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE = "inspector.apply.exception.message";
    /**
     * The value begins with two spaces, which are kept verbatim and indent each audited item under
     * its heading in the build log.
     */
    public static final String BUILD_LOG_AUDITING = "build.log.auditing";
    public static final String TRANSFORM_DISABLED_TIP = "transform.disabled.tip";
    /**
     * Both suppress labels take two arguments, {0} for the issue name and {1} for the name used to
     * suppress it; they differ only in which naming scheme the label states.
     */
    public static final String TRANSFORM_SUPPRESS_ID_LABEL = "transform.suppress.id.label";
    public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL = "transform.suppress.alias.label";
}
