/*
 * Supplies the Simplified Chinese (zh_CN) text for the audit feature's menus, results view,
 * dialogs, status messages, build log and fix tips. It is a ListResourceBundle, so every lookup
 * goes through the static key/value table that getContents returns. The String constants at the
 * bottom are the lookup keys, and callers fetch text through them. Values containing {0}, {1} and
 * so on are MessageFormat-style patterns that the caller must fill in. In that syntax a doubled
 * single quote ('') becomes one literal quote in the output.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * When loaded through ResourceBundle.getBundle for the zh_CN locale, any key not listed here is
 * looked up in the parent bundles of the same family. ListResourceBundle builds its lookup map
 * from getContents once, on first use. A null key or value in the table makes that build throw
 * NullPointerException. If the same key appears twice, the later pair wins.
 */
public class AuditBundle_zh_CN extends ListResourceBundle 
{
  /**
   * Returns the shared static array itself, not a copy, so every call sees the same table.
   * ListResourceBundle reads it only when it first builds its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // Keys are qualified because the constants are declared after this array.
  static final Object[][] contents =
  {
    {AuditBundle_zh_CN.AUDIT_ADDIN_LABEL, "审计"},
    {AuditBundle_zh_CN.AUDIT_ADDIN_DESCRIPTION, "验证项目文件是否符合可定制规则集。"},
    {AuditBundle_zh_CN.AUDIT_ADDIN_SUMMARY, "验证项目文件是否符合规则。"},
    {AuditBundle_zh_CN.AUDIT_LABEL, "审计..."},
    {AuditBundle_zh_CN.AUDIT_SELECTION_LABEL, "审计 {0}..."},
    {AuditBundle_zh_CN.AUDIT_MULTIPLE_SELECTION_LABEL, "所选"},
    {AuditBundle_zh_CN.AUDIT_MNEMONIC, "T"},
    {AuditBundle_zh_CN.AUDIT_NOT_AUDITABLE_TITLE, "文件不在项目中"},
    {AuditBundle_zh_CN.AUDIT_NOT_AUDITABLE_FILE_MESSAGE, "文件不在 ''{0}'' 的项目内容中"},
    {AuditBundle_zh_CN.AUDIT_NOT_AUDITABLE_FILES_MESSAGE, "文件不在 ''{0}'' 的项目内容中"},
    {AuditBundle_zh_CN.AUDIT_EXCEPTION_TITLE, "审计意外的异常错误"},
    {AuditBundle_zh_CN.AUDIT_EXCEPTION_MESSAGE, "审计期间出现意外的异常错误: {0}"},
    {AuditBundle_zh_CN.AUDIT_TAB_LABEL, "审计"},
    {AuditBundle_zh_CN.AUDIT_TAB_SUMMARY, "审计 {0}"},
    {AuditBundle_zh_CN.AUDIT_TAB_HELP, "f1_aud_logviewer_dlg_html"},
    {AuditBundle_zh_CN.COLUMN_CONSTRUCT_LABEL, "结构"},
    {AuditBundle_zh_CN.COLUMN_CONSTRUCT_TIP, "结构或问题"},
    {AuditBundle_zh_CN.RESULTS_EXPORT_LABEL, "导出..."},
    {AuditBundle_zh_CN.RESULTS_EXPORT_MNEMONIC, "E"},
    {AuditBundle_zh_CN.RESULTS_EXPAND_ALL_LABEL, "全部展开"},
    {AuditBundle_zh_CN.RESULTS_EXPAND_ALL_MNEMONIC, "X"},
    {AuditBundle_zh_CN.RESULTS_COLLAPSE_ALL_LABEL, "全部隐藏"},
    {AuditBundle_zh_CN.RESULTS_COLLAPSE_ALL_MNEMONIC, "L"},
    {AuditBundle_zh_CN.RESULTS_SHOW_ANOMALIES_LABEL, "仅显示异常项"},
    {AuditBundle_zh_CN.RESULTS_SHOW_ANOMALIES_MNEMONIC, "A"},
    {AuditBundle_zh_CN.RESULTS_SHOW_SUPPRESSIONS_LABEL, "显示隐藏的问题"},
    {AuditBundle_zh_CN.RESULTS_SHOW_SUPPRESSIONS_MNEMONIC, "X"},
    {AuditBundle_zh_CN.RESULTS_GOTO_SOURCE_LABEL, "转到源"},
    {AuditBundle_zh_CN.RESULTS_GOTO_SOURCE_MNEMONIC, "G"},
    {AuditBundle_zh_CN.RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE, "没有要编辑的文件"},
    {AuditBundle_zh_CN.RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE, "文件 {0} 不可编辑"},
    {AuditBundle_zh_CN.RESULTS_ABOUT_LABEL, "关于"},
    {AuditBundle_zh_CN.RESULTS_ABOUT_SELECTION_LABEL, "关于 \"{0}\" 规则"},
    {AuditBundle_zh_CN.RESULTS_ABOUT_MNEMONIC, "O"},
    {AuditBundle_zh_CN.RESULTS_ABOUT_TITLE, "关于规则"},
    {AuditBundle_zh_CN.RESULTS_FIX_LABEL, "修复"},
    {AuditBundle_zh_CN.RESULTS_FIX_MNEMONIC, "F"},
    {AuditBundle_zh_CN.RESULTS_DEFAULT_FIX_LABEL, "应用默认修复程序"},
    {AuditBundle_zh_CN.RESULTS_DEFAULT_FIX_MNEMONIC, "A"},
    {AuditBundle_zh_CN.RESULTS_FIX_CONTEXT_LABEL, "{0}"},
    {AuditBundle_zh_CN.RESULTS_FIX_CONTEXT_DEFAULT_LABEL, "{0} (默认)"},
    {AuditBundle_zh_CN.RESULTS_FIX_CONTEXT_MNEMONIC, "A"},
    {AuditBundle_zh_CN.RESULTS_FIX_EXCEPTION_TITLE, "未能应用修复程序"},
    {AuditBundle_zh_CN.RESULTS_FIX_EXCEPTION_MESSAGE, "修复程序 {0} 失败, 出现异常错误: {1}"},
    {AuditBundle_zh_CN.RESULTS_FIX_SAVE_EXCEPTION_TITLE, "保存失败"},
    {AuditBundle_zh_CN.RESULTS_FIX_SAVE_EXCEPTION_MESSAGE, "未能保存 {0}, 出现异常错误: {1}"},
    {AuditBundle_zh_CN.RESULTS_HIDE_ISSUES_LABEL, "隐藏 \"{0}\" 问题"},
    {AuditBundle_zh_CN.RESULTS_HIDE_ISSUES_MNEMONIC, "H"},
    {AuditBundle_zh_CN.RESULTS_UNHIDE_ALL_ISSUES_LABEL, "显示隐藏问题"},
    {AuditBundle_zh_CN.RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC, "S"},
    {AuditBundle_zh_CN.RESULTS_FIXED_0_MESSAGE, "未修复任何问题"},
    {AuditBundle_zh_CN.RESULTS_FIXED_1_MESSAGE, "已修复 1 个问题"},
    {AuditBundle_zh_CN.RESULTS_FIXED_N_MESSAGE, "已修复 {0} 个问题"},
    {AuditBundle_zh_CN.RESULTS_TREE_PACKAGE_LABEL, "程序包 {0}"},
    {AuditBundle_zh_CN.RESULTS_TREE_PACKAGE_DEFAULT_LABEL, "(默认值)"},
    {AuditBundle_zh_CN.APPLY_DEFAULT_FIXES_LABEL, "应用默认修复程序"},

    {AuditBundle_zh_CN.DOCUMENTS_0, "无文档"},
    {AuditBundle_zh_CN.DOCUMENTS_1, "1 个文档"},
    {AuditBundle_zh_CN.DOCUMENTS_N, "{0} 个文档"},
    {AuditBundle_zh_CN.DOCUMENTS_1_0, "1 个文档 (不显示任何文档)"},
    {AuditBundle_zh_CN.DOCUMENTS_N_0, "{0} 个文档 (不显示任何文档)"},
    {AuditBundle_zh_CN.DOCUMENTS_N_1, "{0} 个文档 (显示 1 个)"},
    {AuditBundle_zh_CN.DOCUMENTS_N_N, "{0} 个文档 (显示 {1} 个)"},
    {AuditBundle_zh_CN.ISSUES_0, "没有问题"},
    {AuditBundle_zh_CN.ISSUES_1, "1 个问题"},
    {AuditBundle_zh_CN.ISSUES_N, "{0} 个问题"},
    {AuditBundle_zh_CN.ISSUES_1_0, "1 个问题 (不显示任何问题)"},
    {AuditBundle_zh_CN.ISSUES_N_0, "{0} 个问题 (不显示任何问题)"},
    {AuditBundle_zh_CN.ISSUES_N_1, "{0} 个问题 (显示 1 个)"},
    {AuditBundle_zh_CN.ISSUES_N_N, "{0} 个问题 (显示 {1} 个)"},
    {AuditBundle_zh_CN.SECONDS_0, "1 秒"},
    {AuditBundle_zh_CN.SECONDS_1, "1 秒"},
    {AuditBundle_zh_CN.SECONDS_N, "{0} 秒"},
    {AuditBundle_zh_CN.RESULTS_SUMMARY_LABEL, "{0}: {1}, {2}"},

    /* Dialogs
     */

    {AuditBundle_zh_CN.RESULTS_FILTER_BY_AUDIT_TITLE, "过滤依据"},
    {AuditBundle_zh_CN.RESULTS_FILTER_BY_AUDIT_HELP, "f1_aud_filterby_dlg_html"},

    /*
     * Status messages.
     */

    {AuditBundle_zh_CN.AUDIT_STATUS_STARTED, "正在启动对 {0} 的审计"},
    {AuditBundle_zh_CN.AUDIT_STATUS_AUDITING, "正在审计 {0}"},
    {AuditBundle_zh_CN.AUDIT_STATUS_COMPLETED, "审计已完成"},
    {AuditBundle_zh_CN.AUDIT_STATUS_CANCELLED, "审计已取消"},
    {AuditBundle_zh_CN.STATUS_COMPLETED_DETAIL, "{0}: {1}, {2}, {3}"},

    /*
     * Fix confirm dialog.
     */
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_TITLE, "确认应用默认修复程序"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE, "审计将对 1 个文件应用 1 个修复。"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE, "审计将对 1 个文件应用 1 个修复并保存该文件。"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE, "审计将对 1 个文件应用 {0} 个修复。"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE, "审计将对 1 个文件应用 {0} 个修复并保存该文件。"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE, "审计将对 {1} 个文件应用 1 个修复, 并保存先前不是灰文件的任何文件。"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE, "审计将对 {1} 个文件应用 {0} 个修复, 并保存先前不是灰文件的任何文件。"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_FIXES_LABEL, "修复:"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_FILES_LABEL, "文件:"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_OK_LABEL, "应用"},
    {AuditBundle_zh_CN.FIX_CONFIRM_DIALOG_CANCEL_LABEL, "取消"},
    {AuditBundle_zh_CN.INSPECTOR_APPLY_EXCEPTION_TITLE, "修改后的值无效"},
    {AuditBundle_zh_CN.INSPECTOR_APPLY_EXCEPTION_MESSAGE, "{0} 的修改后的值无效。如果不更正, 将继续使用原始值。错误: {1}"},
    {AuditBundle_zh_CN.BUILD_LOG_AUDITING, "  审计{0}"},
    /*
     * Tips.
     */
    {AuditBundle_zh_CN.TRANSFORM_DISABLED_TIP, "已禁用, 因为目标文件不可修改"}, 
    {AuditBundle_zh_CN.TRANSFORM_SUPPRESS_ID_LABEL, "按 JDeveloper 名称 ({1}) 隐藏 \"{0}\""},
    {AuditBundle_zh_CN.TRANSFORM_SUPPRESS_ALIAS_LABEL, "按 javac 名称 ({1}) 隐藏 \"{0}\""},
  };

  /**
   * Each constant's string value, not its field name, is the actual lookup key. Changing a value
   * here without changing the matching key in the other bundles of this family breaks lookups for
   * that entry. Because these are compile-time constants, the table above can reference them
   * before their declarations.
   */
  public static final String AUDIT_ADDIN_LABEL = "audit.addin.label";
  public static final String AUDIT_ADDIN_DESCRIPTION = "audit.addin.description";
  public static final String AUDIT_ADDIN_SUMMARY = "audit.addin.summary";
  public static final String AUDIT_LABEL = "audit.label";
  public static final String AUDIT_SELECTION_LABEL = "audit.selection.label";
  public static final String AUDIT_MULTIPLE_SELECTION_LABEL = "audit.multiple.selection.label";
  /**
   * Mnemonic entries hold a single Latin letter, not translated text. They are used the same way
   * as in other locales.
   */
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";

  /**
   * Together with the two message keys below, this gives the title and body text for a dialog
   * shown when a selection is not part of the project.
   */
  public static final String AUDIT_NOT_AUDITABLE_TITLE = "audit.not-auditable.title";
  public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE = "audit.not-auditable.file.message";
  /**
   * Its text is identical to the single-file message above. Both quote {0} with doubled quotes, so
   * a caller passing "Demo" gets 'Demo' with plain single quotes in the output.
   */
  public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE = "audit.not-auditable.files.message";
  public static final String AUDIT_EXCEPTION_TITLE = "audit.exception.title";
  public static final String AUDIT_EXCEPTION_MESSAGE = "audit.exception.message";
  public static final String AUDIT_TAB_LABEL = "audit.tab.label";
  public static final String AUDIT_TAB_SUMMARY = "audit.tab.summary";
  /**
   * This value is an identifier string kept untranslated, unlike the display text around it.
   * Changing it would change what the key refers to rather than how it reads.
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
  /**
   * Takes one argument, {0}, the file that cannot be edited.
   */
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
   * Its value is only "{0}", so the formatted result is the argument unchanged. The DEFAULT
   * variant below appends a marker to the same argument.
   */
  public static final String RESULTS_FIX_CONTEXT_LABEL = "results.fix.context.label";
  public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL = "results.fix.context.default.label";
  public static final String RESULTS_FIX_CONTEXT_MNEMONIC = "results.fix.context.mnemonic";
  public static final String RESULTS_FIX_EXCEPTION_TITLE = "results.fix.exception.title";
  /**
   * Takes two arguments in a fixed order: {0} names the fix and {1} is the exception text. The
   * save message below uses the same order, with the file name as {0}.
   */
  public static final String RESULTS_FIX_EXCEPTION_MESSAGE = "results.fix.exception.message";
  public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE = "results.fix.save.exception.title";
  public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE = "results.fix.save.exception.message";
  public static final String RESULTS_HIDE_ISSUES_LABEL = "results.hide-issues.label";
  public static final String RESULTS_HIDE_ISSUES_MNEMONIC = "results.hide-issues.mnemonic";
  public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL = "results.unhide-all-issues.label";
  public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC = "results.unhide-all-issues.mnemonic";
  /**
   * These three keys split the fixed-issue message by count. Only the N entry takes an argument,
   * so formatting it with 5 yields "已修复 5 个问题". The 0 and 1 entries are complete sentences.
   */
  public static final String RESULTS_FIXED_0_MESSAGE = "results.fixed.0.message";
  public static final String RESULTS_FIXED_1_MESSAGE = "results.fixed.1.message";
  public static final String RESULTS_FIXED_N_MESSAGE = "results.fixed.n.message";
  /**
   * {0} receives the package name. The DEFAULT key below supplies text for the package with no
   * name.
   */
  public static final String RESULTS_TREE_PACKAGE_LABEL = "results.tree.package.label";
  public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL = "results.tree.package.default.label";
  public static final String APPLY_DEFAULT_FIXES_LABEL = "apply-default-fixes.label";

  /**
   * In the DOCUMENTS and ISSUES groups, the first suffix is the total count and the second is the
   * number shown. N_N takes {0} as the total and {1} as the shown count. For example, 12 and 3
   * format as "12 个文档 (显示 3 个)". The 1_0, N_0 and N_1 variants hard-code whichever count is fixed.
   */
  public static final String DOCUMENTS_0 = "documents-0";
  public static final String DOCUMENTS_1 = "documents-1";
  public static final String DOCUMENTS_N = "documents-n";
  public static final String DOCUMENTS_1_0 = "documents-1-0";
  public static final String DOCUMENTS_N_0 = "documents-n-0";
  public static final String DOCUMENTS_N_1 = "documents-n-1";
  public static final String DOCUMENTS_N_N = "documents-n-n";
  /**
   * Mirrors the DOCUMENTS keys with the same suffix rules and argument order, but counts issues
   * instead of documents.
   */
  public static final String ISSUES_0 = "issues-0";
  public static final String ISSUES_1 = "issues-1";
  public static final String ISSUES_N = "issues-n";
  public static final String ISSUES_1_0 = "issues-1-0";
  public static final String ISSUES_N_0 = "issues-n-0";
  public static final String ISSUES_N_1 = "issues-n-1";
  public static final String ISSUES_N_N = "issues-n-n";
  /**
   * Only SECONDS_N has a placeholder. It takes {0} as the number of seconds.
   */
  public static final String SECONDS_0 = "seconds-0";
  public static final String SECONDS_1 = "seconds-1";
  public static final String SECONDS_N = "seconds-n";
  /**
   * Takes three arguments joined as "{0}: {1}, {2}". A caller must supply all three in that order.
   */
  public static final String RESULTS_SUMMARY_LABEL = "results.summary.label";

  /* Dialogs
   */

  public static final String RESULTS_FILTER_BY_AUDIT_TITLE = "results.filter-by.audit.title";
  /**
   * Like AUDIT_TAB_HELP, this holds an untranslated identifier rather than display text.
   */
  public static final String RESULTS_FILTER_BY_AUDIT_HELP = "results.filter-by.audit.help";

  /*
   * Status messages.
   */

  public static final String AUDIT_STATUS_STARTED = "audit.status.started";
  /**
   * {0} is filled with the item currently being audited. STARTED above takes one argument in the
   * same slot.
   */
  public static final String AUDIT_STATUS_AUDITING = "audit.status.auditing";
  public static final String AUDIT_STATUS_COMPLETED = "audit.status.completed";
  public static final String AUDIT_STATUS_CANCELLED = "audit.status.cancelled";
  /**
   * Takes four arguments laid out as "{0}: {1}, {2}, {3}", one more than RESULTS_SUMMARY_LABEL.
   */
  public static final String STATUS_COMPLETED_DETAIL = "status.completed.detail";
  /*
   * Fix confirm dialog.
   */
  public static final String FIX_CONFIRM_DIALOG_TITLE = "fix.confirm.dialog.title";
  /**
   * The APPLY keys choose a confirmation sentence by fix count, file count and, for single-file
   * cases, whether the file is saved. The patterns always put the fix count in {0} and the file
   * count in {1}. That holds even for the 1_N case, which leaves {0} unused and reads only {1}.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE = "fix.confirm.dialog.apply-1-1-0.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE = "fix.confirm.dialog.apply-1-1-1.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE = "fix.confirm.dialog.apply-n-1-0.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE = "fix.confirm.dialog.apply-n-1-1.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE = "fix.confirm.dialog.apply-1-n.message";
  /**
   * With fix count 4 and file count 2, this formats as "审计将对 2 个文件应用 4 个修复, ..." followed by the
   * saving clause.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE = "fix.confirm.dialog.apply-n-n.message";
  public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL = "fix.confirm.dialog.fixes.label";
  public static final String FIX_CONFIRM_DIALOG_FILES_LABEL = "fix.confirm.dialog.files.label";
  public static final String FIX_CONFIRM_DIALOG_OK_LABEL = "fix.confirm.dialog.ok.label";
  /**
   * Button text for the confirmation dialog, paired with the OK label above.
   */
  public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL = "fix.confirm.dialog.cancel.label";
  public static final String INSPECTOR_APPLY_EXCEPTION_TITLE = "inspector.apply.exception.title";
  /**
   * Takes {0}, the value being edited, and {1}, the error text. The message states that the
   * original value stays in use if the entry is not corrected.
   */
  public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE = "inspector.apply.exception.message";

  /**
   * The value begins with two spaces, which stay in the formatted log line. {0} follows the text
   * directly, with no separator.
   */
  public static final String BUILD_LOG_AUDITING = "build.log.auditing";

  /*
   * Tips.
   */

  public static final String TRANSFORM_DISABLED_TIP = "transform.disabled.tip";
  /**
   * Both suppress labels take {0}, the quoted item to hide, and {1}, the name it is hidden by. The
   * ID and ALIAS variants differ only in which naming scheme the text mentions.
   */
  public static final String TRANSFORM_SUPPRESS_ID_LABEL = "transform.suppress.id.label";
  public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL = "transform.suppress.alias.label";
}
