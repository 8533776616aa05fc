/*
 * Supplies the Japanese display strings for the audit feature as a java.util.ListResourceBundle.
 * The static contents table pairs each key constant declared at the end of the class with its
 * Japanese text, and getContents hands that table to the ResourceBundle machinery, which builds
 * its lookup map from it. The key constants are plain string literals, which makes them
 * compile-time constants, so contents can use them even though they are declared further down.
 * Many values are message patterns with numbered {n} placeholders for the caller to fill in.
 * Related keys come in count-specific variants (zero, one, many), so a caller picks the key from
 * its counts before formatting.
 */
package oracle.jdevimpl.audit;

import java.util.ListResourceBundle;

// Japanese translations.
public class AuditBundle_ja extends ListResourceBundle {

  /**
   * Returns the static table itself, the same array object on every call, with no copy made.
   * ListResourceBundle reads it to build its key-to-value map, so each row must be a two-element
   * {key, value} pair whose key is a String. A null key or value makes that build throw a
   * NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }
  
  /**
   * Each row reads its key through a constant of this class. Because those constants are
   * compile-time constant strings, their values are inlined here, so the table holds the real keys
   * even though the fields appear after it. A key field that was not a compile-time constant would
   * still be null when this initializer runs.
   */
  static final Object[][] contents = {
    { AuditBundle_ja.AUDIT_ADDIN_LABEL                   , "監査"},
    { AuditBundle_ja.AUDIT_ADDIN_DESCRIPTION             , 
                                        "プロジェクト・ファイルがカスタマイズ可能なルールのセットに従っていることを確認します。"},
    { AuditBundle_ja.AUDIT_ADDIN_SUMMARY                 , 
                                        "プロジェクト・ファイルがルールに従っていることを確認します。"},
                                        
    { AuditBundle_ja.AUDIT_LABEL                         , "監査..."},
    { AuditBundle_ja.AUDIT_SELECTION_LABEL               , "監査 - {0}..."},
    { AuditBundle_ja.AUDIT_MULTIPLE_SELECTION_LABEL      , "選択済"},
    { AuditBundle_ja.AUDIT_MNEMONIC                      , "T"},
    
    { AuditBundle_ja.AUDIT_NOT_AUDITABLE_TITLE           , "プロジェクト外のファイル"},
    { AuditBundle_ja.AUDIT_NOT_AUDITABLE_FILE_MESSAGE    , 
                             "''{0}''のプロジェクト・コンテンツにファイルがありません"},
    { AuditBundle_ja.AUDIT_NOT_AUDITABLE_FILES_MESSAGE   , 
                             "''{0}''のプロジェクト・コンテンツにファイルがありません"},
    { AuditBundle_ja.AUDIT_EXCEPTION_TITLE               , "監査の予期しない例外"},
    { AuditBundle_ja.AUDIT_EXCEPTION_MESSAGE             , 
                               "監査中に予期しない例外が発生しました: {0}"},
    
    { AuditBundle_ja.AUDIT_TAB_LABEL                     , "監査"},
    { AuditBundle_ja.AUDIT_TAB_SUMMARY     ,"監査 - {0}"},
    { AuditBundle_ja.AUDIT_TAB_HELP        ,"f1_aud_logviewer_dlg_html"},
    
    { AuditBundle_ja.COLUMN_CONSTRUCT_LABEL              , "構成"},
    { AuditBundle_ja.COLUMN_CONSTRUCT_TIP                , "構成または問題"},
    
    { AuditBundle_ja.RESULTS_EXPORT_LABEL                , "エクスポート..."},
    { AuditBundle_ja.RESULTS_EXPORT_MNEMONIC             , "E"},
    { AuditBundle_ja.RESULTS_EXPAND_ALL_LABEL            , "すべて展開"},
    { AuditBundle_ja.RESULTS_EXPAND_ALL_MNEMONIC         , "X"},
    { AuditBundle_ja.RESULTS_COLLAPSE_ALL_LABEL          , "すべて縮小"},
    { AuditBundle_ja.RESULTS_COLLAPSE_ALL_MNEMONIC       , "L"},
    { AuditBundle_ja.RESULTS_SHOW_ANOMALIES_LABEL        , "異常のみ表示"},
    { AuditBundle_ja.RESULTS_SHOW_ANOMALIES_MNEMONIC     , "A"},
    { AuditBundle_ja.RESULTS_SHOW_SUPPRESSIONS_LABEL     , "抑制された問題の表示"},
    { AuditBundle_ja.RESULTS_SHOW_SUPPRESSIONS_MNEMONIC  , "X"},
    { AuditBundle_ja.RESULTS_GOTO_SOURCE_LABEL           , "ソースに移動"},
    { AuditBundle_ja.RESULTS_GOTO_SOURCE_MNEMONIC        , "G"},
    { AuditBundle_ja.RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE , 
                                      "編集するファイルがありません"},
    { AuditBundle_ja.RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE, 
                                      "ファイル{0}は編集可能ではありません"},
    { AuditBundle_ja.RESULTS_ABOUT_LABEL                 , "情報"},
    { AuditBundle_ja.RESULTS_ABOUT_SELECTION_LABEL       , "ルール\"{0}\"について"},
    { AuditBundle_ja.RESULTS_ABOUT_MNEMONIC              , "O"},
    { AuditBundle_ja.RESULTS_ABOUT_TITLE                 , "ルールについて"},                                       
    { AuditBundle_ja.RESULTS_FIX_LABEL                   , "修正"},
    { AuditBundle_ja.RESULTS_FIX_MNEMONIC                , "F"},
    { AuditBundle_ja.RESULTS_DEFAULT_FIX_LABEL           , "デフォルトの修正を適用"},
    { AuditBundle_ja.RESULTS_DEFAULT_FIX_MNEMONIC        , "A"},
    { AuditBundle_ja.RESULTS_FIX_CONTEXT_LABEL           , "{0}"},
    { AuditBundle_ja.RESULTS_FIX_CONTEXT_DEFAULT_LABEL   , "{0} (デフォルト)"},
    { AuditBundle_ja.RESULTS_FIX_CONTEXT_MNEMONIC        , "A"},

    { AuditBundle_ja.RESULTS_FIX_EXCEPTION_TITLE         , "修正の適用に失敗しました"},
    { AuditBundle_ja.RESULTS_FIX_EXCEPTION_MESSAGE       , "例外で{0}の修正に失敗しました: {1}"},
    { AuditBundle_ja.RESULTS_FIX_SAVE_EXCEPTION_TITLE    , "保存に失敗しました"},
    { AuditBundle_ja.RESULTS_FIX_SAVE_EXCEPTION_MESSAGE  , "例外で{0}の保存に失敗しました: {1}"},
    { AuditBundle_ja.RESULTS_HIDE_ISSUES_LABEL           , "問題\"{0}\"を非表示"},
    { AuditBundle_ja.RESULTS_HIDE_ISSUES_MNEMONIC        , "H"},
    { AuditBundle_ja.RESULTS_UNHIDE_ALL_ISSUES_LABEL     , "非表示の問題の表示"},
    { AuditBundle_ja.RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC  , "S"},

    { AuditBundle_ja.RESULTS_FIXED_0_MESSAGE             , "修正した問題なし"},
    { AuditBundle_ja.RESULTS_FIXED_1_MESSAGE             , "1個の問題を修正"},
    { AuditBundle_ja.RESULTS_FIXED_N_MESSAGE             , "{0}個の問題を修正"},

    { AuditBundle_ja.RESULTS_TREE_PACKAGE_LABEL          , "パッケージ{0}"},
    { AuditBundle_ja.RESULTS_TREE_PACKAGE_DEFAULT_LABEL  , "(デフォルト)"},
    
    { AuditBundle_ja.APPLY_DEFAULT_FIXES_LABEL           , "デフォルトの修正を適用"},
    
    { AuditBundle_ja.DOCUMENTS_0                         , "ドキュメントなし"},
    { AuditBundle_ja.DOCUMENTS_1                         , "1個のドキュメント"},
    { AuditBundle_ja.DOCUMENTS_N                         , "{0}個のドキュメント"},
    { AuditBundle_ja.DOCUMENTS_1_0                       , "1個のドキュメント(表示なし)"},
    { AuditBundle_ja.DOCUMENTS_N_0                       , "{0}個のドキュメント(表示なし)"},
    { AuditBundle_ja.DOCUMENTS_N_1                       , "{0}個のドキュメント(1件を表示)"},
    { AuditBundle_ja.DOCUMENTS_N_N                       , "{0}個のドキュメント({1}件を表示)"},
    { AuditBundle_ja.ISSUES_0                            , "問題なし"},
    { AuditBundle_ja.ISSUES_1                            , "1個の問題"},
    { AuditBundle_ja.ISSUES_N                            , "{0}個の問題"},
    { AuditBundle_ja.ISSUES_1_0                          , "1個の問題(表示なし)"},
    { AuditBundle_ja.ISSUES_N_0                          , "{0}個の問題(表示なし)"},
    { AuditBundle_ja.ISSUES_N_1                          , "{0}個の問題(1個表示)"},
    { AuditBundle_ja.ISSUES_N_N                          , "{0}個の問題({1}個表示)"},
    { AuditBundle_ja.SECONDS_0                           , "1秒"},
    { AuditBundle_ja.SECONDS_1                           , "1秒"},
    { AuditBundle_ja.SECONDS_N                           , "{0}秒"},
    { AuditBundle_ja.RESULTS_SUMMARY_LABEL               , "{0}: {1}, {2}"},
    
    { AuditBundle_ja.RESULTS_FILTER_BY_AUDIT_TITLE       , "フィルタ条件"},
    { AuditBundle_ja.RESULTS_FILTER_BY_AUDIT_HELP        , "f1_aud_filterby_dlg_html"},
    { AuditBundle_ja.AUDIT_STATUS_STARTED                , "{0}で監査開始"},
    { AuditBundle_ja.AUDIT_STATUS_AUDITING               , "監査中 - {0}"},
    { AuditBundle_ja.AUDIT_STATUS_COMPLETED              , "監査完了"},
    { AuditBundle_ja.AUDIT_STATUS_CANCELLED              , "監査取消"},
    { AuditBundle_ja.STATUS_COMPLETED_DETAIL             , "{0}: {1}, {2}, {3}"},
    
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_TITLE            , "デフォルトの修正適用の確認"},
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE, 
                  "監査では1個のファイルに1個の修正を適用します。"},
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE,
                  "監査では1個のファイルに1個の修正を適用し、ファイルを保存します。"}, 
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE,
                  "監査では1個のファイルに{0}個の修正を適用します。"},
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE,
                  "監査では1個のファイルに{0}個の修正を適用し、ファイルを保存します。"},
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE,
                  "監査では{1}個のファイルに1個の修正を適用し、まずはダーティでなかったものをすべて保存します。"},
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE,
                  "監査では{1}個のファイルに{0}個の修正を適用し、まずはダーティでなかったものをすべて保存します。"},    
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_FIXES_LABEL      , "修正:"},
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_FILES_LABEL      , "ファイル:"},
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_OK_LABEL         , "適用"},
    { AuditBundle_ja.FIX_CONFIRM_DIALOG_CANCEL_LABEL     , "取消"},
    
    { AuditBundle_ja.INSPECTOR_APPLY_EXCEPTION_TITLE     , "変更された値は有効ではありません"},
    { AuditBundle_ja.INSPECTOR_APPLY_EXCEPTION_MESSAGE   , 
                                "{0}の変更された値は有効ではありません。修正されない場合は、元の値を継続して使用します。エラー: {1}"},
    { AuditBundle_ja.BUILD_LOG_AUDITING                  , "  監査{0}\n"},   
    { AuditBundle_ja.TRANSFORM_DISABLED_TIP              , 
                                "ターゲット・ファイルが変更不可能であるため無効です"},
    { AuditBundle_ja.TRANSFORM_SUPPRESS_ID_LABEL         ,
                                "\"{0}\"をJDeveloper名({1})によって抑制"},                            
    { AuditBundle_ja.TRANSFORM_SUPPRESS_ALIAS_LABEL      ,
                                "\"{0}\"をjavac名({1})によって抑制"},
 };
 
  // Externalized Strings
  public static final String AUDIT_ADDIN_LABEL                  =      "audit.addin.label";
  /**
   * Each constant is the lookup key for one row of contents. Because contents reads the key
   * through the constant, changing a value here renames that row's key as well, and any lookup
   * made with the old literal string would no longer find it.
   */
  public static final String AUDIT_ADDIN_DESCRIPTION            =      "audit.addin.description";
  public static final String AUDIT_ADDIN_SUMMARY                =      "audit.addin.summary";
    
  public static final String AUDIT_LABEL                        =      "audit.label";
  /**
   * The value takes one argument in {0}. For example, the argument Foo.java formats to 監査 -
   * Foo.java... with the trailing dots kept as literal text.
   */
  public static final String AUDIT_SELECTION_LABEL              =      "audit.selection.label";
  public static final String AUDIT_MULTIPLE_SELECTION_LABEL     =      "audit.multiple.selection.label";    
  /**
   * Mnemonic values here are single Latin letters, even though the labels they accompany are
   * Japanese text.
   */
  public static final String AUDIT_MNEMONIC                     =      "audit.mnemonic";
  
  public static final String AUDIT_NOT_AUDITABLE_TITLE          =      "audit.not-auditable.title";
  /**
   * In MessageFormat pattern syntax a doubled single quote stands for one literal quote. So
   * ''{0}'' renders the argument wrapped in single quotes: the argument Demo gives
   * 'Demo'のプロジェクト・コンテンツにファイルがありません.
   */
  public static final String AUDIT_NOT_AUDITABLE_FILE_MESSAGE   =      "audit.not-auditable.file.message";
  public static final String AUDIT_NOT_AUDITABLE_FILES_MESSAGE  =      "audit.not-auditable.files.message";
  public static final String AUDIT_EXCEPTION_TITLE              =      "audit.exception.title";
  /**
   * {0} takes the exception text. With the argument boom the result reads 監査中に予期しない例外が発生しました:
   * boom.
   */
  public static final String AUDIT_EXCEPTION_MESSAGE            =      "audit.exception.message";
  
  public static final String AUDIT_TAB_LABEL                    =      "audit.tab.label";
  public static final String AUDIT_TAB_SUMMARY                  =      "audit.tab.summary";    
  /**
   * Unlike its neighbours, the value is an identifier-like token made of Latin letters and
   * underscores rather than Japanese display text.
   */
  public static final String AUDIT_TAB_HELP                     =      "audit.tab.help";
  
  public static final String COLUMN_CONSTRUCT_LABEL             =      "column.construct.label";
  public static final String COLUMN_CONSTRUCT_TIP               =      "column.construct.tip";
  
  public static final String RESULTS_EXPORT_LABEL               =      "results.export.label";
  public static final String RESULTS_EXPORT_MNEMONIC            =      "results.export.mnemonic";
  public static final String RESULTS_EXPAND_ALL_LABEL           =      "results.expand-all.label";
  public static final String RESULTS_EXPAND_ALL_MNEMONIC        =      "results.expand-all.mnemonic";
  public static final String RESULTS_COLLAPSE_ALL_LABEL         =      "results.collapse-all.label";
  public static final String RESULTS_COLLAPSE_ALL_MNEMONIC      =      "results.collapse-all.mnemonic";
  public static final String RESULTS_SHOW_ANOMALIES_LABEL       =      "results.show-anomalies.label";
  public static final String RESULTS_SHOW_ANOMALIES_MNEMONIC    =      "results.show-anomalies.mnemonic";
  public static final String RESULTS_SHOW_SUPPRESSIONS_LABEL    =      "results.show-suppressions.label";
  public static final String RESULTS_SHOW_SUPPRESSIONS_MNEMONIC =      "results.show-suppressions.mnemonic";    
  public static final String RESULTS_GOTO_SOURCE_LABEL          =      "results.goto-source.label";
  public static final String RESULTS_GOTO_SOURCE_MNEMONIC       =      "results.goto-source.mnemonic";
  public static final String RESULTS_GOTO_SOURCE_NO_FILE_MESSAGE=      "results.goto-source.no-file.message";
  /**
   * {0} takes the file. For example, the argument a.xml formats to ファイルa.xmlは編集可能ではありません.
   */
  public static final String RESULTS_GOTO_SOURCE_UNEDITABLE_FILE_MESSAGE = 
                                                                    "results.goto-source.uneditable-file.message";
  public static final String RESULTS_ABOUT_LABEL                =      "results.about.label";    
  /**
   * The value wraps {0} in double quotes, written as backslash-escaped quotes inside the Java
   * literal. MessageFormat gives double quotes no special meaning, so they appear as is: the
   * argument R1 gives ルール"R1"について.
   */
  public static final String RESULTS_ABOUT_SELECTION_LABEL      =      "results.about.selection.label";    
  public static final String RESULTS_ABOUT_MNEMONIC             =      "results.about.mnemonic";
  public static final String RESULTS_ABOUT_TITLE                =      "results.about.title";       
  
  public static final String RESULTS_FIX_LABEL                  =      "results.fix.label";
  public static final String RESULTS_FIX_MNEMONIC               =      "results.fix.mnemonic";
  public static final String RESULTS_DEFAULT_FIX_LABEL          =      "results.default-fix.label";
  public static final String RESULTS_DEFAULT_FIX_MNEMONIC       =      "results.default-fix.mnemonic";
  /**
   * The value is just {0}, so the formatted text is the argument unchanged. The default variant
   * below appends (デフォルト) after it.
   */
  public static final String RESULTS_FIX_CONTEXT_LABEL          =      "results.fix.context.label";
  public static final String RESULTS_FIX_CONTEXT_DEFAULT_LABEL  =      "results.fix.context.default.label";    
  public static final String RESULTS_FIX_CONTEXT_MNEMONIC       =      "results.fix.context.mnemonic";
  public static final String RESULTS_FIX_EXCEPTION_TITLE        =      "results.fix.exception.title";
  /**
   * The pattern takes two arguments. {0} names what was being fixed and {1} takes the failure
   * text, so the arguments X and err give 例外でXの修正に失敗しました: err. The save variant uses the same
   * two-argument layout.
   */
  public static final String RESULTS_FIX_EXCEPTION_MESSAGE      =      "results.fix.exception.message";
  public static final String RESULTS_FIX_SAVE_EXCEPTION_TITLE   =      "results.fix.save.exception.title";
  public static final String RESULTS_FIX_SAVE_EXCEPTION_MESSAGE =      "results.fix.save.exception.message";    
  public static final String RESULTS_HIDE_ISSUES_LABEL          =      "results.hide-issues.label";
  public static final String RESULTS_HIDE_ISSUES_MNEMONIC       =      "results.hide-issues.mnemonic";    
  public static final String RESULTS_UNHIDE_ALL_ISSUES_LABEL    =      "results.unhide-all-issues.label";
  public static final String RESULTS_UNHIDE_ALL_ISSUES_MNEMONIC =      "results.unhide-all-issues.mnemonic";  
    
  /**
   * The caller chooses among these three keys by count. Zero takes no argument, one uses the fixed
   * text 1個の問題を修正, and for 4 the n key with argument 4 gives 4個の問題を修正.
   */
  public static final String RESULTS_FIXED_0_MESSAGE            =      "results.fixed.0.message";
  public static final String RESULTS_FIXED_1_MESSAGE            =      "results.fixed.1.message";
  public static final String RESULTS_FIXED_N_MESSAGE            =      "results.fixed.n.message";  
  
  public static final String RESULTS_TREE_PACKAGE_LABEL         =      "results.tree.package.label";
  public static final String RESULTS_TREE_PACKAGE_DEFAULT_LABEL =      "results.tree.package.default.label";
    
  public static final String APPLY_DEFAULT_FIXES_LABEL          =      "apply-default-fixes.label";
  
  /**
   * The first count in each key name is the total and the second is how many are shown. Thus
   * documents-n-n with arguments 5 and 2 gives 5個のドキュメント(2件を表示). The 1-0 form takes no arguments,
   * and the n-0 and n-1 forms use only {0}.
   */
  public static final String DOCUMENTS_0                        =      "documents-0";
  public static final String DOCUMENTS_1                        =      "documents-1";
  public static final String DOCUMENTS_N                        =      "documents-n";  
  public static final String DOCUMENTS_1_0                      =      "documents-1-0";
  public static final String DOCUMENTS_N_0                      =      "documents-n-0";
  public static final String DOCUMENTS_N_1                      =      "documents-n-1";
  public static final String DOCUMENTS_N_N                      =      "documents-n-n";
  /**
   * These keys follow the same scheme as the document keys. For example, issues-n-n with 7 and 3
   * formats to 7個の問題(3個表示), and issues-n with 7 gives 7個の問題.
   */
  public static final String ISSUES_0                           =      "issues-0";
  public static final String ISSUES_1                           =      "issues-1";
  public static final String ISSUES_N                           =      "issues-n";
  public static final String ISSUES_1_0                         =      "issues-1-0";
  public static final String ISSUES_N_0                         =      "issues-n-0";
  public static final String ISSUES_N_1                         =      "issues-n-1";
  public static final String ISSUES_N_N                         =      "issues-n-n";
  /**
   * The n key fills {0} with the number, so 12 gives 12秒. The zero and one keys take no argument.
   */
  public static final String SECONDS_0                          =      "seconds-0";
  public static final String SECONDS_1                          =      "seconds-1";
  public static final String SECONDS_N                          =      "seconds-n";
  /**
   * The pattern joins three caller-supplied pieces as {0}: {1}, {2}. The separators are ASCII
   * colon and comma plus spaces, not Japanese punctuation.
   */
  public static final String RESULTS_SUMMARY_LABEL              =      "results.summary.label";
  
  public static final String RESULTS_FILTER_BY_AUDIT_TITLE      =      "results.filter-by.audit.title";
  public static final String RESULTS_FILTER_BY_AUDIT_HELP       =      "results.filter-by.audit.help";
  /**
   * {0} is filled in before the literal text, following Japanese word order. For example, X gives
   * Xで監査開始.
   */
  public static final String AUDIT_STATUS_STARTED               =      "audit.status.started";
  public static final String AUDIT_STATUS_AUDITING              =      "audit.status.auditing";
  public static final String AUDIT_STATUS_COMPLETED             =      "audit.status.completed";
  public static final String AUDIT_STATUS_CANCELLED             =      "audit.status.cancelled";
  /**
   * This pattern extends the three-part summary layout above with a fourth argument: {0}: {1},
   * {2}, {3}.
   */
  public static final String STATUS_COMPLETED_DETAIL            =      "status.completed.detail";
    
  public static final String FIX_CONFIRM_DIALOG_TITLE           =      "fix.confirm.dialog.title";
  /**
   * The 1-1-0 and 1-1-1 texts differ only in that the latter also says the file will be saved.
   * Both describe one fix in one file and take no arguments. The n-1 variants below put the fix
   * count in {0}.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_0_MESSAGE = 
                                                                    "fix.confirm.dialog.apply-1-1-0.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_1_1_MESSAGE = 
                                                                    "fix.confirm.dialog.apply-1-1-1.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_0_MESSAGE = 
                                                                    "fix.confirm.dialog.apply-n-1-0.message";
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_1_1_MESSAGE = 
                                                                    "fix.confirm.dialog.apply-n-1-1.message";
  /**
   * This pattern uses only {1}, the file count, yet the index is still 1. A caller must therefore
   * pass arguments in the order fixes, files, with the first one simply left out of the text.
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_1_N_MESSAGE = 
                                                                    "fix.confirm.dialog.apply-1-n.message";
  /**
   * Here {1}, the file count, appears before {0}, the fix count, in the Japanese text. Arguments
   * bind by index and not by position, so 3 fixes and 2 files give 監査では2個のファイルに3個の修正を適用し、….
   */
  public static final String FIX_CONFIRM_DIALOG_APPLY_N_N_MESSAGE = 
                                                                    "fix.confirm.dialog.apply-n-n.message";
  public static final String FIX_CONFIRM_DIALOG_FIXES_LABEL     =      "fix.confirm.dialog.fixes.label";
  public static final String FIX_CONFIRM_DIALOG_FILES_LABEL     =      "fix.confirm.dialog.files.label";    
  public static final String FIX_CONFIRM_DIALOG_OK_LABEL        =      "fix.confirm.dialog.ok.label";
  public static final String FIX_CONFIRM_DIALOG_CANCEL_LABEL    =      "fix.confirm.dialog.cancel.label";
    
  public static final String INSPECTOR_APPLY_EXCEPTION_TITLE    =      "inspector.apply.exception.title";
  /**
   * {0} takes what was changed and {1} the error text, and both are placed into a single
   * sentence-style message.
   */
  public static final String INSPECTOR_APPLY_EXCEPTION_MESSAGE  =      "inspector.apply.exception.message";       
  /**
   * The value carries two leading spaces and a trailing newline. A caller writing it to a log gets
   * the indentation and the line end from the string itself: Foo.java gives two spaces,
   * 監査Foo.java, then a line break.
   */
  public static final String BUILD_LOG_AUDITING                 =      "build.log.auditing";   
  
  public static final String TRANSFORM_DISABLED_TIP             =      "transform.disabled.tip";   
  /**
   * {0} is shown in double quotes and {1}, the name being matched, in parentheses. The alias
   * variant below keeps the same argument order and differs only in the wording javac名.
   */
  public static final String TRANSFORM_SUPPRESS_ID_LABEL        =      "transform.suppress.id.label";    
  public static final String TRANSFORM_SUPPRESS_ALIAS_LABEL     =      "transform.suppress.alias.label";       
}
