package oracle.jdevimpl.audit;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource strings for audit.
 */
public class AuditBundle extends ListResourceBundle
{
  /**
   * Returns the resource bundle.
   * @return resource bundle
   */
  public static final ResourceBundle getBundle()
  {
    // The bundle is loaded on first use and then reused, so the locale in effect at the first call
    // stays fixed for later calls. The check is not synchronized: two threads arriving together
    // may both load it, and each still gets a usable bundle, with one reference overwriting the
    // other.
    if (instance == null)
      instance =
          ResourceBundle.getBundle("oracle.jdevimpl.audit.AuditBundle");

    // This is the looked-up bundle, which may be a locale-specific variant found by the standard
    // ResourceBundle search rather than this class itself.
    return instance;
  }

  /**
   * Returns a resource string.
   * @param key key
   * @return string
   * @throws java.util.MissingResourceException if there is no such string
   */
  public static String get(String key)
  {
    // getString throws MissingResourceException when the key is absent and NullPointerException
    // for a null key. Values here are Strings, so the cast inside getString always succeeds for
    // keys in the contents table.
    return getBundle().getString(key);
  }

  /**
   * Returns a resource string.
   * @param key key
   * @return string
   * @throws java.util.MissingResourceException if there is no such string
   */
  public static String res(String key)
  {
    // This has the same behaviour as get, including the exceptions, so the two can be swapped
    // freely.
    return get(key);
  }

  /**
   * Returns a resource string with substitutions.
   * @param key key
   * @param arguments the arguments
   * @return string
   * @throws java.util.MissingResourceException if there is no such string
   */
  public static String format(String key,
                              Object... arguments)
  {
    // Every template passes through MessageFormat, so a single quote starts a quoted section and
    // two quotes give one literal quote. For example, "File not in project content of ''{0}''"
    // with argument "App" gives "File not in project content of 'App'". A lone apostrophe added to
    // a template would disappear and hide the placeholders after it. Placeholders with no matching
    // argument stay in the text as written, such as "{1}", and extra arguments are ignored.
    // Numbers are formatted for the default locale, so 1234 passed as {0} to "issues-n" shows as
    // "1,234 issues" under an English locale.
    return MessageFormat.format(get(key),
                                arguments);
  }

  /* (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the shared static array itself. ListResourceBundle reads it when the bundle is
    // first queried, so changes made to it after that point are not seen by lookups.
    return contents;
  }

  /**
   * Sole instance.
   */
  private static ResourceBundle instance;

  /**
   * Resource array.
   */
  static final Object[][] contents =
    { { "audit.addin.label", "Audit" },
      { "audit.addin.description", "Verify that project files comply with a customizable set of rules." },
      { "audit.addin.summary", "Verifies rule compliance of project files." },
      { "audit.label", "Audit..." },
      { "audit.selection.label", "Audit {0}..." },
      { "audit.multiple.selection.label", "Selected" },
      { "audit.mnemonic", "T" },
      { "audit.not-auditable.title", "File Outside Project" },
      { "audit.not-auditable.file.message", "File not in project content of ''{0}''" },
      { "audit.not-auditable.files.message",  "Files not in project content of ''{0}''" },
      { "audit.exception.title", "Audit Unexpected Exception" },
      { "audit.exception.message", "Unexpected exception during audit: {0}" },
      { "audit.tab.label", "Audit" },
      { "audit.tab.summary", "Audit {0}" },
      { "audit.tab.help", "f1_aud_logviewer_dlg_html" },
      { "column.construct.label", "Construct" },
      { "column.construct.tip", "Construct or issue" },
      { "results.export.label", "Export..." },
      { "results.export.mnemonic", "E" },
      { "results.expand-all.label", "Expand All" },
      { "results.expand-all.mnemonic", "X" },
      { "results.collapse-all.label", "Collapse All" },
      { "results.collapse-all.mnemonic", "L" },
      { "results.show-anomalies.label", "Show Anomalies Only" },
      { "results.show-anomalies.mnemonic", "A" },
      { "results.show-suppressions.label", "Show Suppressed Issues" },
      { "results.show-suppressions.mnemonic", "X" },
      { "results.goto-source.label", "Go to Source" },
      { "results.goto-source.mnemonic", "G" },
      { "results.goto-source.no-file.message", "No file to edit" },
      { "results.goto-source.uneditable-file.message", "File {0} not editable" },
      { "results.about.label", "About" },
      { "results.about.selection.label", "About \"{0}\" Rule" },
      { "results.about.mnemonic", "O" },
      { "results.about.title", "About Rule" },
      { "results.fix.label", "Fix" },
      { "results.fix.mnemonic", "F" },
      { "results.default-fix.label", "Apply Default Fixes" },
      { "results.default-fix.mnemonic", "A" },
      { "results.fix.context.label", "{0}" },
      { "results.fix.context.default.label", "{0} (Default)" },
      { "results.fix.context.mnemonic", "A" },
      { "results.fix.exception.title", "Apply Fix Failed" },
      { "results.fix.exception.message", "Fix {0} failed with exception: {1}" },
      { "results.fix.save.exception.title", "Save Failed" },
      { "results.fix.save.exception.message", "Saving {0} failed with exception: {1}" },
      { "results.hide-issues.label", "Hide \"{0}\" Issues" },
      { "results.hide-issues.mnemonic", "H" },
      { "results.unhide-all-issues.label", "Show Hidden Issues" },
      { "results.unhide-all-issues.mnemonic", "S" },
      { "results.fixed.0.message", "Fixed no issues" },
      { "results.fixed.1.message", "Fixed 1 issue" },
      { "results.fixed.n.message", "Fixed {0} issues" },
      { "results.tree.package.label", "package {0}" },
      { "results.tree.package.default.label", "(default)" },
      { "apply-default-fixes.label", "Apply Default Fixes" },
      { "documents-0", "no documents" },
      { "documents-1", "1 document" },
      { "documents-n", "{0} documents" },
      { "documents-1-0", "1 document (none shown)" },
      { "documents-n-0", "{0} documents (none shown)" },
      { "documents-n-1", "{0} documents (1 shown)" },
      { "documents-n-n", "{0} documents ({1} shown)" },
      { "issues-0", "no issues" },
      { "issues-1", "1 issue" },
      { "issues-n", "{0} issues" },
      { "issues-1-0", "1 issue (none shown)" },
      { "issues-n-0", "{0} issues (none shown)" },
      { "issues-n-1", "{0} issues (1 shown)" },
      { "issues-n-n", "{0} issues ({1} shown)" },
      { "seconds-0", "1 second" },
      { "seconds-1", "1 second" },
      { "seconds-n", "{0} seconds" },
      { "results.summary.label", "{0}: {1}, {2}" },
      { "results.filter-by.audit.title", "Filter By" },
      { "results.filter-by.audit.help", "f1_aud_filterby_dlg_html" },
      { "audit.status.started", "Audit starting on {0}" },
      { "audit.status.auditing", "Auditing {0}" },
      { "audit.status.completed", "Audit completed" },
      { "audit.status.cancelled", "Audit cancelled" },
      { "status.completed.detail", "{0}: {1}, {2}, {3}" },
      { "fix.confirm.dialog.title", "Confirm Apply Default Fixes" },
      { "fix.confirm.dialog.apply-1-1-0.message", "Audit will apply 1 fix to 1 file." },
      { "fix.confirm.dialog.apply-1-1-1.message", "Audit will apply 1 fix to 1 file and save it." },
      { "fix.confirm.dialog.apply-n-1-0.message", "Audit will apply {0} fixes to 1 file." },
      { "fix.confirm.dialog.apply-n-1-1.message", "Audit will apply {0} fixes to 1 file and save it." },
      { "fix.confirm.dialog.apply-1-n.message", "Audit will apply 1 fix to {1} files and save any that were not dirty to begin with." },
      { "fix.confirm.dialog.apply-n-n.message", "Audit will apply {0} fixes to {1} files and save any that were not dirty to begin with." },
      { "fix.confirm.dialog.fixes.label", "Fixes:" },
      { "fix.confirm.dialog.files.label", "Files:" },
      { "fix.confirm.dialog.ok.label", "Apply" },
      { "fix.confirm.dialog.cancel.label", "Cancel" },
      { "inspector.apply.exception.title", "Modified Value Not Valid" },
      { "inspector.apply.exception.message", "The modified value for {0} is not valid. Unless corrected, the original value will continue to be used. The error: {1}" },
      { "build.log.auditing", "  auditing {0}" },
      { "transform.disabled.tip", "Disabled because target file not modifiable" },
      { "transform.suppress.id.label", "Suppress \"{0}\" By JDeveloper Name ({1})" },
      { "transform.suppress.alias.label", "Suppress \"{0}\" By javac Name ({1})" },
    };

  /**
   * "Audit" label.
   */
  public static final String AUDIT_ADDIN_LABEL = "audit.addin.label";

  /**
   * "Audit" description.
   */
  public static final String AUDIT_ADDIN_DESCRIPTION = "audit.addin.description";

  /**
   * "Audit" summary description.
   */
  public static final String AUDIT_ADDIN_SUMMARY = "audit.addin.summary";

  /**
   * "Audit..." label.
   */
  public static final String AUDIT_LABEL = "audit.label";

  /**
   * "Audit {0}..." label.
   */
  public static final String AUDIT_SELECTION_LABEL = "audit.selection.label";

  /**
   * "Selected" label.
   */
  public static final String AUDIT_MULTIPLE_SELECTION_LABEL =
    "audit.multiple.selection.label";

  /**
   * mnemonic for "Audit..."
   */
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";

  /**
   * Not auditable dialog title.
   */
  public static final String AUDIT_NOT_AUDITABLE_TITLE =
    "audit.not-auditable.title";

  /**
   * Not auditable dialog message for a single file.
   */
  public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE =
    "audit.not-auditable.file.message";

  /**
   * Not auditable dialog message for multiple files.
   */
  public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE =
    "audit.not-auditable.files.message";

  /**
   * Unexpected exception during audit dialog title.
   */
  public static final String AUDIT_EXCEPTION_TITLE =
    "audit.exception.title";

  /**
   * Unexpected exception during audit dialog message.
   */
  public static final String AUDIT_EXCEPTION_MESSAGE =
    "audit.exception.message";

  /**
   * Audit results tab.
   */
  public static final String AUDIT_TAB_LABEL =
      "audit.tab.label";

  /**
   * Audit results tab summary.
   */
  public static final String AUDIT_TAB_SUMMARY =
      "audit.tab.summary";

  /**
   * Help ID for the audit results tab.
   */
  public static final String AUDIT_TAB_HELP =
      "audit.tab.help";

  /**
   * Construct column label.
   */
  public static final String COLUMN_CONSTRUCT_LABEL =
      "column.construct.label";

  /**
   * Construct column tip.
   */
  public static final String COLUMN_CONSTRUCT_TIP =
      "column.construct.tip";

  /**
   * Export label.
   */
  public static final String RESULTS_EXPORT_LABEL =
      "results.export.label";

  /**
   * Mnemonic for "Export".
   */
  public static final String RESULTS_EXPORT_MNEMONIC =
      "results.export.mnemonic";

  /**
   * Expand all label.
   */
  public static final String RESULTS_EXPAND_ALL_LABEL =
      "results.expand-all.label";

  /**
   * Mnemonic for "Expand All".
   */
  public static final String RESULTS_EXPAND_ALL_MNEMONIC =
      "results.expand-all.mnemonic";

  /**
   * Collapse all label.
   */
  public static final String RESULTS_COLLAPSE_ALL_LABEL =
      "results.collapse-all.label";

  /**
   * Mnemonic for "Collapse All".
   */
  public static final String RESULTS_COLLAPSE_ALL_MNEMONIC =
      "results.collapse-all.mnemonic";

  /**
   * Show anomalies label.
   */
  public static final String RESULTS_SHOW_ANOMALIES_LABEL =
      "results.show-anomalies.label";

  /**
   * Mnemonic for "Show Anomalies".
   */
  public static final String RESULTS_SHOW_ANOMALIES_MNEMONIC =
      "results.show-anomalies.mnemonic";

  /**
   * Show Suppressed Issues label.
   */
  public static final String RESULTS_SHOW_SUPPRESSIONS_LABEL =
      "results.show-suppressions.label";

  /**
   * Mnemonic for "Show Suppressed Issues".
   */
  public static final String RESULTS_SHOW_SUPPRESSIONS_MNEMONIC =
      "results.show-suppressions.mnemonic";

  /**
   * Go to source label.
   */
  public static final String RESULTS_GOTO_SOURCE_LABEL =
      "results.goto-source.label";

  /**
   * Mnemonic for "Go to Source".
   */
  public static final String RESULTS_GOTO_SOURCE_MNEMONIC =
      "results.goto-source.mnemonic";

  /**
   * No file for go to source results action.
   */
  public static final String RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE =
      "results.goto-source.no-file.message";

  /**
   * Uneditable file for go to source results action.
   */
  public static final String RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE =
      "results.goto-source.uneditable-file.message";

  /**
   * About label.
   */
  public static final String RESULTS_ABOUT_LABEL =
      "results.about.label";

  /**
   * About selection label.
   */
  public static final String RESULTS_ABOUT_SELECTION_LABEL =
      "results.about.selection.label";

  /**
   * Mnemonic for "About".
   */
  public static final String RESULTS_ABOUT_MNEMONIC =
      "results.about.mnemonic";

  /**
   * About dialog title.
   */
  public static final String RESULTS_ABOUT_TITLE =
      "results.about.title";

  /**
   * Label for Fix context menu item.
   */
  public static final String RESULTS_FIX_LABEL =
      "results.fix.label";

  /**
   * Mnemonic for Fix context menu item.
   */
  public static final String RESULTS_FIX_MNEMONIC =
      "results.fix.mnemonic";

  /**
   * Label for "Apply Default Fixes" context menu item.
   */
  public static final String RESULTS_DEFAULT_FIX_LABEL =
      "results.default-fix.label";

  /**
   * Mnemonic for "Apply Default Fixes" context menu item.
   */
  public static final String RESULTS_DEFAULT_FIX_MNEMONIC =
      "results.default-fix.mnemonic";

  /**
   * Label for a fix menu item.
   */
  public static final String RESULTS_FIX_CONTEXT_LABEL =
      "results.fix.context.label";

  /**
   * Label for a fix menu item
   * (Default).
   */
  public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL =
      "results.fix.context.default.label";

  /**
   * Mnemonic for a fix menu item.
   */
  public static final String RESULTS_FIX_CONTEXT_MNEMONIC =
      "results.fix.context.mnemonic";

  /**
   * "Can't fix" dialog title.
   */
  public static final String RESULTS_FIX_EXCEPTION_TITLE =
    "results.fix.exception.title";

  /**
   * "Can't fix" dialog message.
   */
  public static final String RESULTS_FIX_EXCEPTION_MESSAGE =
    "results.fix.exception.message";

  /**
   * "Can't save" dialog title.
   */
  public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE =
    "results.fix.save.exception.title";

  /**
   * "Can't save" dialog message.
   */
  public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE =
    "results.fix.save.exception.message";

  /**
   * Label for the "Hide Issues" context menu item.
   */
  public static final String RESULTS_HIDE_ISSUES_LABEL =
      "results.hide-issues.label";

  /**
   * Mnemonic for "Hide Issues" context menu item.
   */
  public static final String RESULTS_HIDE_ISSUES_MNEMONIC =
      "results.hide-issues.mnemonic";

  /**
   * Label for "Unhide All Issues" context menu item.
   */
  public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL =
      "results.unhide-all-issues.label";

  /**
   * Mnemonic for "Unhide All Issues" context menu item.
   */
  public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC =
      "results.unhide-all-issues.mnemonic";

  /**
   * Message when no fixes were applied.
   */
  public static final String RESULTS_FIXED_0_MESSAGE =
    "results.fixed.0.message";

  /**
   * Message when one fix was applied.
   */
  public static final String RESULTS_FIXED_1_MESSAGE =
    "results.fixed.1.message";

  /**
   * Message when more than one fix was applied.
   */
  public static final String RESULTS_FIXED_N_MESSAGE =
    "results.fixed.n.message";

  /**
   * Label for package node in results tree.
   */
  public static final String RESULTS_TREE_PACKAGE_LABEL =
      "results.tree.package.label";

  /**
   * Label for the default package node in results tree.
   */
  public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL =
      "results.tree.package.default.label";

  /**
   * Label for the Apply Default Fixes item.
   */
  public static final String APPLY_DEFAULT_FIXES_LABEL =
      "apply-default-fixes.label";

  /**
   * Documents substitution.
   */
  public static final String DOCUMENTS_0 =
      "documents-0";

  /**
   * Documents substitution.
   */
  public static final String DOCUMENTS_1 =
      "documents-1";

  /**
   * Documents substitution.
   */
  public static final String DOCUMENTS_N =
      "documents-n";

  /**
   * Documents substitution.
   */
  public static final String DOCUMENTS_1_0 =
      "documents-1-0";

  /**
   * Documents substitution.
   */
  public static final String DOCUMENTS_N_0 =
      "documents-n-0";

  /**
   * Documents substitution.
   */
  public static final String DOCUMENTS_N_1 =
      "documents-n-1";

  /**
   * Documents substitution.
   */
  public static final String DOCUMENTS_N_N =
      "documents-n-n";

  /**
   * Issues substitution.
   */
  public static final String ISSUES_0 =
      "issues-0";

  /**
   * Issues substitution.
   */
  public static final String ISSUES_1 =
      "issues-1";

  /**
   * Issues substitution.
   */
  public static final String ISSUES_N =
      "issues-n";

  /**
   * Issues substitution.
   */
  public static final String ISSUES_1_0 =
      "issues-1-0";

  /**
   * Issues substitution.
   */
  public static final String ISSUES_N_0 =
      "issues-n-0";

  /**
   * Issues substitution.
   */
  public static final String ISSUES_N_1 =
      "issues-n-1";

  /**
   * Issues substitution.
   */
  public static final String ISSUES_N_N =
      "issues-n-n";

  /**
   * Seconds substitution.
   */
  public static final String SECONDS_0 =
      "seconds-0";

  /**
   * Seconds substitution.
   */
  public static final String SECONDS_1 =
      "seconds-1";

  /**
   * Seconds substitution.
   */
  public static final String SECONDS_N =
      "seconds-n";

  /**
   * Substitution for audit results summary.
   */
  public static final String RESULTS_SUMMARY_LABEL =
      "results.summary.label";

  /**
   * Title for results "Filter by" dialog.
   */
  public static final String RESULTS_FILTER_BY_AUDIT_TITLE =
      "results.filter-by.audit.title";

  /**
   * Help ID for results "Filter by" dialog.
   */
  public static final String RESULTS_FILTER_BY_AUDIT_HELP =
      "results.filter-by.audit.help";

  /**
   * Message for audit start.
   */
  public static final String AUDIT_STATUS_STARTED =
      "audit.status.started";

  /**
   * Status message while auditing.
   */
  public static final String AUDIT_STATUS_AUDITING =
      "audit.status.auditing";

  /**
   * Status message for audit completed.
   */
  public static final String AUDIT_STATUS_COMPLETED =
      "audit.status.completed";

  /**
   * Status message for audit cancelled.
   */
  public static final String AUDIT_STATUS_CANCELLED =
      "audit.status.cancelled";

  /**
   * Status message for audit completed with detail final arg.
   */
  public static final String STATUS_COMPLETED_DETAIL =
      "status.completed.detail";

  /**
   * Confirm apply default fixes dialog title.
   */
  public static final String FIX_CONFIRM_DIALOG_TITLE =
      "fix.confirm.dialog.title";

  /**
   * Confirm apply default fixes dialog one fix message
   * to one file, not saving.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE =
      "fix.confirm.dialog.apply-1-1-0.message";

  /**
   * Confirm apply default fixes dialog one fix message
   * to one file, saving.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE =
      "fix.confirm.dialog.apply-1-1-1.message";

  /**
   * Confirm apply default fixes dialog multiple fixes message
   * to one file, not saving.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE =
      "fix.confirm.dialog.apply-n-1-0.message";

  /**
   * Confirm apply default fixes dialog multiple fixes message
   * to one file, saving.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE =
      "fix.confirm.dialog.apply-n-1-1.message";

  /**
   * Confirm apply default fixes dialog one fix message
   * to multiple files, saving those not dirty.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE =
      "fix.confirm.dialog.apply-1-n.message";

  /**
   * Confirm apply default fixes dialog multiple fixes message
   * to multiple files, saving those not dirty.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE =
      "fix.confirm.dialog.apply-n-n.message";

  /**
   * Confirm apply default fixes dialog Fixes: label.
   */
  public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL =
      "fix.confirm.dialog.fixes.label";

  /**
   * Confirm apply default fixes dialog Files: label.
   */
  public static final String FIX_CONFIRM_DIALOG_FILES_LABEL =
      "fix.confirm.dialog.files.label";

  /**
   * Confirm apply default fixes dialog Apply label.
   */
  public static final String FIX_CONFIRM_DIALOG_OK_LABEL =
      "fix.confirm.dialog.ok.label";

  /**
   * Confirm apply default fixes dialog Cancel label.
   */
  public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL =
      "fix.confirm.dialog.cancel.label";

  /**
   * On apply dialog title.
   */
  public static final String INSPECTOR_APPLY_EXCEPTION_TITLE =
      "inspector.apply.exception.title";

  /**
   * On apply dialog message.
   */
  public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE =
      "inspector.apply.exception.message";

  /**
   * Auditing message for build log.
   */
  public static final String BUILD_LOG_AUDITING =
      "build.log.auditing";

  /**
   * Transform disabled tip message.
   */
  public static final String TRANSFORM_DISABLED_TIP =
      "transform.disabled.tip";

  /**
   * Transform suppress by JDeveloper id label.
   */
  public static final String TRANSFORM_SUPPRESS_ID_LABEL =
      "transform.suppress.id.label";

  /**
   * Transform suppress by javac alias label.
   */
  public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL =
      "transform.suppress.alias.label";

}
