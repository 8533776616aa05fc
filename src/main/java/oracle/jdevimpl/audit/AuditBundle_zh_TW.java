/*
 * Supplies the Traditional Chinese (Taiwan) text for the audit feature's menus, result views,
 * dialogs and status messages as a Java ListResourceBundle. ResourceBundle.getBundle picks this
 * class by the _zh_TW suffix on its name. It calls getContents once to load the key/value rows
 * into a lookup map and then answers string lookups from that map. Keys not found here are looked
 * up further along the parent chain that ResourceBundle builds for the same base name. Values are
 * MessageFormat-style patterns whose {n} placeholders take the caller's arguments, and the String
 * constants at the end spell out the keys as compile-time names.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

/**
 * Keeps no instance state, so every instance serves the same static table and differs only in how
 * ResourceBundle caches it.
 */
public class AuditBundle_zh_TW
  extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this lazily on the first lookup and builds its map from the returned
    * rows. It hands back the shared static array itself. Every row must be a {String key, value}
    * pair, and a null key or value makes that loading throw NullPointerException.
    */
   public Object [] []getContents()
   {
      return contents;
   }

   /**
    * Each row is {key, localized text}, and only the second element is translated. When the rows
    * are loaded into the lookup map, a key that appeared twice would end up with the later row's
    * value. Renaming a key here also means changing the matching constant below.
    */
   final static Object [][] contents = {
     {"audit.addin.label",                            "稽核"},
     {"audit.addin.description",                      "檢查專案檔是否遵守可自訂的一組規則."},
     {"audit.addin.summary",                          "檢查專案檔案的規則相容性."},

     {"audit.label",                                  "稽核..."},
     {"audit.selection.label",                        "稽核 {0}..."},
     {"audit.multiple.selection.label",               "已選取"},
     {"audit.mnemonic",                               "T"},

     {"audit.not-auditable.title",                    "專案以外的檔案"},
     {"audit.not-auditable.file.message",             "檔案不在 ''{0}'' 的專案內容內"},
     {"audit.not-auditable.files.message",            "檔案不在 ''{0}'' 的專案內容內"},

     {"audit.exception.title",                        "稽核未預期的異常狀況"},
     {"audit.exception.message",                      "稽查時發生未預期的異常狀況: {0}"},

     {"audit.tab.label",                              "稽核"},
     {"audit.tab.summary",                            "稽核 {0}"},
     {"audit.tab.help",                               "f1_aud_logviewer_dlg_html"},

     {"column.construct.label",                       "建構"},
     {"column.construct.tip",                         "建構或發出"},

     {"results.export.label",                         "匯出..."},
     {"results.export.mnemonic",                      "E"},
     {"results.expand-all.label",                     "全部展開"},
     {"results.expand-all.mnemonic",                  "X"},
     {"results.collapse-all.label",                   "全部隱藏"},
     {"results.collapse-all.mnemonic",                "L"},
     {"results.show-anomalies.label",                 "僅顯示異常"},
     {"results.show-anomalies.mnemonic",              "A"},
     {"results.show-suppressions.label",              "顯示抑制的問題"},
     {"results.show-suppressions.mnemonic",           "X"},
     {"results.goto-source.label",                    "前往來源"},
     {"results.goto-source.mnemonic",                 "G"},
     {"results.goto-source.no-file.message",          "沒有可編輯的檔案"},
     {"results.goto-source.uneditable-file.message",  "檔案 {0} 無法編輯"},
     {"results.about.label",                          "關於"},
     {"results.about.selection.label",                "關於 \"{0}\" 規則"},
     {"results.about.mnemonic",                       "O"},
     {"results.about.title",                           "關於規則"},
     {"results.fix.label",                            "修正項目"},
     {"results.fix.mnemonic",                         "F"},
     {"results.default-fix.label",                    "套用預設修正項目"},
     {"results.default-fix.mnemonic",                 "A"},
     {"results.fix.context.label",                    "{0}"},
     {"results.fix.context.default.label",            "{0} (預設)"},
     {"results.fix.context.mnemonic",                 "A"},
     {"results.fix.exception.title",                  "套用修正項目失敗"},
     {"results.fix.exception.message",                "修正項目 {0} 失敗, 異常狀況: {1}"},
     {"results.fix.save.exception.title",             "儲存失敗"},
     {"results.fix.save.exception.message",           "儲存 {0} 失敗, 異常狀況: {1}"},

     {"results.hide-issues.label",                    "隱藏 \"{0}\" 問題"},
     {"results.hide-issues.mnemonic",                 "H"},
     {"results.unhide-all-issues.label",              "顯示隱藏的問題"},
     {"results.unhide-all-issues.mnemonic",           "S"},

     {"results.fixed.0.message",                      "未修正任何問題"},
     {"results.fixed.1.message",                      "已修正 1 個問題"},
     {"results.fixed.n.message",                      "已修正 {0} 個問題"},

     {"results.tree.package.label",                   "套裝程式 {0}"},
     {"results.tree.package.default.label",           "(預設)"},

     {"apply-default-fixes.label",                    "套用預設修正項目"},

     {"documents-0",                                  "沒有文件"},
     {"documents-1",                                  "1 個文件"},
     {"documents-n",                                  "{0} 個文件"},
     {"documents-1-0",                                "1 個文件 (沒有顯示)"},
     {"documents-n-0",                                "{0} 個文件 (沒有顯示)"},
     {"documents-n-1",                                "{0} 個文件 (顯示 1 個)"},
     {"documents-n-n",                                "{0} 個文件 (顯示 {1} 個)"},
     
     {"issues-0",                                     "沒有問題"},
     {"issues-1",                                     "1 個問題"},
     {"issues-n",                                     "{0} 個問題"},
     {"issues-1-0",                                   "1 個問題 (沒有顯示)"},
     {"issues-n-0",                                   "{0} 個問題 (沒有顯示)"},
     {"issues-n-1",                                   "{0} 個問題 (顯示 1 個)"},
     {"issues-n-n",                                   "{0} 個問題 (顯示 {1} 個)"},
     
     {"seconds-0",                                    "1 秒"},
     {"seconds-1",                                    "1 秒"},
     {"seconds-n",                                    "{0} 秒"},

     {"results.summary.label",                        "{0}: {1}, {2}"},

     {"results.filter-by.audit.title",                "篩選依據"},
     {"results.filter-by.audit.help",                 "f1_aud_filterby_dlg_html"},

     {"audit.status.started",                         "於 {0} 開始稽核"},
     {"audit.status.auditing",                        "正在稽核 {0}"},
     {"audit.status.completed",                       "已完成稽核"},
     {"audit.status.cancelled",                       "已取消稽核"},

     {"status.completed.detail",                      "{0}: {1}, {2}, {3}"},

     {"fix.confirm.dialog.title",                     "確認套用預設修正項目"},
     {"fix.confirm.dialog.apply-1-1-0.message",       "稽核將套用 1 項修正到 1 個檔案."},
     {"fix.confirm.dialog.apply-1-1-1.message",       "稽核將套用 1 項修正到 1 個檔案並加以儲存."},
     {"fix.confirm.dialog.apply-n-1-0.message",       "稽核將套用 {0} 項修正到 1 個檔案."},
     {"fix.confirm.dialog.apply-n-1-1.message",       "稽核將套用 {0} 項修正到 1 個檔案並加以儲存."},
     {"fix.confirm.dialog.apply-1-n.message",         "稽核將套用 1 項修正到 {1} 個檔案, 並先儲存尚未修改的檔案."},
     {"fix.confirm.dialog.apply-n-n.message",         "稽核將套用 {0} 項修正到 {1} 個檔案, 並先儲存尚未修改的檔案."},

     {"fix.confirm.dialog.fixes.label",               "修正項目:"},
     {"fix.confirm.dialog.files.label",               "檔案:"},

     {"fix.confirm.dialog.ok.label",                  "套用"},
     {"fix.confirm.dialog.cancel.label",              "取消"},

     {"inspector.apply.exception.title",              "修改的值無效"},
     {"inspector.apply.exception.message",            "{0} 的修改值無效. 除非加以更正, 否則將會繼續使用原始值. 錯誤: {1}"},

     {"build.log.auditing",                           "  正在稽核 {0}"},

     {"transform.disabled.tip",                       "已停用, 因為目標檔案不可修改"},
     {"transform.suppress.id.label",                  "依 JDeveloper 名稱 ({1}) 隱藏 \"{0}\""},
     {"transform.suppress.alias.label",               "依 javac 名稱 ({1}) 隱藏 \"{0}\""},
    };

   /**
    * Compile-time constants naming the keys in contents. Because they are static final Strings
    * with literal values, Java copies them into any class that references them, so changing one
    * also requires recompiling that class.
    */
   public static final String AUDIT_ADDIN_LABEL = "audit.addin.label";
   public static final String AUDIT_ADDIN_DESCRIPTION = "audit.addin.description";
   public static final String AUDIT_ADDIN_SUMMARY = "audit.addin.summary";

   public static final String AUDIT_LABEL = "audit.label";
   /**
    * The selection label takes the selected item's name as {0}. For example, the argument "Foo"
    * formats to 稽核 Foo... with the literal trailing dots kept.
    */
   public static final String AUDIT_SELECTION_LABEL = "audit.selection.label";
   public static final String AUDIT_MULTIPLE_SELECTION_LABEL = "audit.multiple.selection.label";
   /**
    * Mnemonic keys map to a single Latin letter, which stays unlocalized even though the label it
    * belongs to is Chinese.
    */
   public static final String AUDIT_MNEMONIC = "audit.mnemonic";

   public static final String AUDIT_NOT_AUDITABLE_TITLE = "audit.not-auditable.title";
   /**
    * In MessageFormat a doubled single quote prints one quote, so ''{0}'' with {0} = "App" renders
    * as 'App' around the project name. A single quote on its own would instead start a quoted
    * section and stop {0} from being replaced.
    */
   public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE = "audit.not-auditable.file.message";
   public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE = "audit.not-auditable.files.message";

   public static final String AUDIT_EXCEPTION_TITLE = "audit.exception.title";
   /**
    * The message has one placeholder, {0}, so the caller passes one argument that is shown after
    * the colon.
    */
   public static final String AUDIT_EXCEPTION_MESSAGE = "audit.exception.message";

   public static final String AUDIT_TAB_LABEL = "audit.tab.label";
   public static final String AUDIT_TAB_SUMMARY = "audit.tab.summary";
   /**
    * Help keys hold topic identifiers such as f1_aud_logviewer_dlg_html rather than display text,
    * and they are left untranslated.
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
   /**
    * The \" sequences are Java escapes that put literal double quotes around {0}, so the rule name
    * "R" shows as 關於 "R" 規則.
    */
   public static final String RESULTS_ABOUT_SELECTION_LABEL = "results.about.selection.label";
   public static final String RESULTS_ABOUT_MNEMONIC = "results.about.mnemonic";
   public static final String RESULTS_ABOUT_TITLE = "results.about.title";
   public static final String RESULTS_FIX_LABEL = "results.fix.label";
   public static final String RESULTS_FIX_MNEMONIC = "results.fix.mnemonic";
   public static final String RESULTS_DEFAULT_FIX_LABEL = "results.default-fix.label";
   public static final String RESULTS_DEFAULT_FIX_MNEMONIC = "results.default-fix.mnemonic";
   public static final String RESULTS_FIX_CONTEXT_LABEL = "results.fix.context.label";
   /**
    * The default variant appends a fixed suffix to the fix name: {0} = "X" gives X (預設), while the
    * plain context label is just {0} unchanged.
    */
   public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL = "results.fix.context.default.label";
   public static final String RESULTS_FIX_CONTEXT_MNEMONIC = "results.fix.context.mnemonic";
   public static final String RESULTS_FIX_EXCEPTION_TITLE = "results.fix.exception.title";
   /**
    * Fix and save failures both take two arguments, the fix or file name as {0} and the exception
    * text as {1}, in that order.
    */
   public static final String RESULTS_FIX_EXCEPTION_MESSAGE = "results.fix.exception.message";
   public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE = "results.fix.save.exception.title";
   public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE = "results.fix.save.exception.message";

   public static final String RESULTS_HIDE_ISSUES_LABEL = "results.hide-issues.label";
   public static final String RESULTS_HIDE_ISSUES_MNEMONIC = "results.hide-issues.mnemonic";
   public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL = "results.unhide-all-issues.label";
   public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC = "results.unhide-all-issues.mnemonic";

   /**
    * Three keys cover a count of zero, one and more, and only the n form has a placeholder. For
    * example, 7 formatted with the n text gives 已修正 7 個問題, while the 0 and 1 texts ignore any
    * argument.
    */
   public static final String RESULTS_FIXED_0_MESSAGE = "results.fixed.0.message";
   public static final String RESULTS_FIXED_1_MESSAGE = "results.fixed.1.message";
   public static final String RESULTS_FIXED_N_MESSAGE = "results.fixed.n.message";

   public static final String RESULTS_TREE_PACKAGE_LABEL = "results.tree.package.label";
   /**
    * The default-package label is a complete fixed text with no placeholder, unlike the package
    * label, which wraps {0}.
    */
   public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL = "results.tree.package.default.label";

   public static final String APPLY_DEFAULT_FIXES_LABEL = "apply-default-fixes.label";

   /**
    * The single suffix gives a count, and the two-part suffix gives a total and a shown count. In
    * the n-n text {0} is the total and {1} the number shown, so 5 and 3 give 5 個文件 (顯示 3 個). The
    * 1-0, n-0 and n-1 forms fix one or both numbers in the text itself.
    */
   public static final String DOCUMENTS_0 = "documents-0";
   public static final String DOCUMENTS_1 = "documents-1";
   public static final String DOCUMENTS_N = "documents-n";
   public static final String DOCUMENTS_1_0 = "documents-1-0";
   public static final String DOCUMENTS_N_0 = "documents-n-0";
   public static final String DOCUMENTS_N_1 = "documents-n-1";
   public static final String DOCUMENTS_N_N = "documents-n-n";

   /**
    * Issue keys follow the same suffix scheme as the document keys: for example, n-1 with {0} = 4
    * gives 4 個問題 (顯示 1 個).
    */
   public static final String ISSUES_0 = "issues-0";
   public static final String ISSUES_1 = "issues-1";
   public static final String ISSUES_N = "issues-n";
   public static final String ISSUES_1_0 = "issues-1-0";
   public static final String ISSUES_N_0 = "issues-n-0";
   public static final String ISSUES_N_1 = "issues-n-1";
   public static final String ISSUES_N_N = "issues-n-n";

   /**
    * Only the n text has a placeholder, so 12 formats as 12 秒, and the 0 and 1 texts print their
    * fixed text whatever number is passed.
    */
   public static final String SECONDS_0 = "seconds-0";
   public static final String SECONDS_1 = "seconds-1";
   public static final String SECONDS_N = "seconds-n";

   /**
    * The pattern takes three arguments joined as "{0}: {1}, {2}", so "A", "B" and "C" yield A: B,
    * C.
    */
   public static final String RESULTS_SUMMARY_LABEL = "results.summary.label";

   public static final String RESULTS_FILTER_BY_AUDIT_TITLE = "results.filter-by.audit.title";
   public static final String RESULTS_FILTER_BY_AUDIT_HELP = "results.filter-by.audit.help";

   /**
    * The started and auditing texts each take one argument as {0}, and the completed and cancelled
    * texts take none.
    */
   public static final String AUDIT_STATUS_STARTED = "audit.status.started";
   public static final String AUDIT_STATUS_AUDITING = "audit.status.auditing";
   public static final String AUDIT_STATUS_COMPLETED = "audit.status.completed";
   public static final String AUDIT_STATUS_CANCELLED = "audit.status.cancelled";

   /**
    * This detail line joins four arguments as "{0}: {1}, {2}, {3}".
    */
   public static final String STATUS_COMPLETED_DETAIL = "status.completed.detail";

   public static final String FIX_CONFIRM_DIALOG_TITLE = "fix.confirm.dialog.title";
   /**
    * Message suffixes encode the fix count, the file count and, for single-file texts, a third
    * digit whose 1 form adds 並加以儲存 (and save). In the many-file texts {0} is the number of fixes
    * and {1} the number of files, so 3 and 2 give 稽核將套用 3 項修正到 2 個檔案. The 1-n text skips {0} and
    * uses only {1}.
    */
   public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE = "fix.confirm.dialog.apply-1-1-0.message";
   public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE = "fix.confirm.dialog.apply-1-1-1.message";
   public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE = "fix.confirm.dialog.apply-n-1-0.message";
   public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE = "fix.confirm.dialog.apply-n-1-1.message";
   public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE = "fix.confirm.dialog.apply-1-n.message";
   public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE = "fix.confirm.dialog.apply-n-n.message";
   public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL = "fix.confirm.dialog.fixes.label";
   public static final String FIX_CONFIRM_DIALOG_FILES_LABEL = "fix.confirm.dialog.files.label";
   /**
    * The confirm dialog's button captions are plain texts with no placeholders.
    */
   public static final String FIX_CONFIRM_DIALOG_OK_LABEL = "fix.confirm.dialog.ok.label";
   public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL = "fix.confirm.dialog.cancel.label";

   public static final String INSPECTOR_APPLY_EXCEPTION_TITLE = "inspector.apply.exception.title";
   /**
    * The message takes the property name as {0} and the error text as {1}, and it says the
    * original value is kept until corrected.
    */
   public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE = "inspector.apply.exception.message";

   /**
    * The value starts with two spaces, which formatting leaves in place, so each log line is
    * indented before the document name in {0}.
    */
   public static final String BUILD_LOG_AUDITING = "build.log.auditing";

   /**
    * The tip is a fixed text saying the transform is disabled because the target file cannot be
    * modified.
    */
   public static final String TRANSFORM_DISABLED_TIP = "transform.disabled.tip";
   /**
    * Both suppress labels put the issue name in quotes as {0} and the suppression name in
    * parentheses as {1}. They differ only in whether that name is the JDeveloper one or the javac
    * one.
    */
   public static final String TRANSFORM_SUPPRESS_ID_LABEL = "transform.suppress.id.label";
   public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL = "transform.suppress.alias.label";
}
