/*
 * Supplies the Japanese text for the audit profile screens as a ListResourceBundle. The static
 * contents table pairs each string key with its translated text, and getContents hands that table
 * to the ResourceBundle machinery, which builds its key lookup from it on first use. The public
 * String constants repeat the keys, so callers can name an entry without spelling out the literal.
 * Keys are grouped by screen area: the run dialog, filter categories, the profile editor and its
 * action menu, the save-as, import, export and delete dialogs with their error messages, and file
 * chooser filters. Many values hold numbered placeholders such as {0}.
 */
package oracle.jdevimpl.audit.profile;

import java.util.ListResourceBundle;

/**
 * プロファイル関連の文字列のリソースバンドル
 */
public class ProfileBundle_ja
  extends ListResourceBundle 
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it to fill its
   * lookup map, so a key listed here is found by getString or getObject. A key absent here is
   * looked up in parent bundles and, if none has it, raises MissingResourceException.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a two-element {key, value} pair, and ListResourceBundle rejects a row whose key or
   * value is null with a NullPointerException. If a key appeared twice, the later row's value
   * would replace the earlier one in the lookup map. Row order carries no meaning, because lookup
   * is by key string and not by position. The proofreading markers bracket all the translated
   * rows.
   */
  static final Object[][] contents = {
    /*-->  Begin Proofreading  <--*/
    {"run.audit.title", "監査 - {0}"},
    {"run.ok.label", "実行"},
    {"run.selector.label", "プロファイル:"},
    {"run.selector.mnemonic", "P"},
    {"run.edit.label", "編集..."},
    {"run.edit.mnemonic", "E"},
    {"run.versioncontrolled.label", "バージョン・コントロールされているファイルのみを監査"},
    {"run.versioncontrolled.mnemonic", "V"},
    {"run.versioncontrolled.off.tip", "バージョン・コントロール・システムが接続されていません。「チーム」メニューを参照して接続してください。"},
    {"run.versioncontrolled.on.tip", "{0}に接続しました"},

    {"filter-category.label.label", "ラベル"},
    {"filter-category.description.label", "説明"},
    {"filter-category.message.label", "メッセージ"},
    {"filter-category.id.label", "アイデンティティ"},

    {"audit.title", "監査プロファイル"},
    {"selector.label", "プロファイル(&P):"},
    {"selector.tip", "下で表示および編集するプロファイルを選択します。"},
    {"saveas.label", "別名保存(&S)..."},
    {"saveas.tip", "選択したプロファイルを新しいプロファイルにコピーし、以前選択したプロファイルを編集していない状態に戻します。"},
    {"more.label", "その他のアクション(&M)"},
    {"more.tip", "選択したプロファイルに対するアクションのメニューを表示します。"},
    {"sealed.label", "シール済(&L)"},
    {"sealed.tip", "このプロファイルが保存された後に追加される新しいルールを自動的に無効にするかどうかを選択します。"},
    {"rules.label", "ルール"},
    {"metrics.label", "コード測定"},
    {"assists.label", "コード・アシスト"},
    {"suppression-schemes.label", "抑制スキーム"},
    {"expand-all.label", "すべて開く(&X)"},
    {"expand-all.tip", "すべてのカテゴリを開きます"},
    {"collapse-all.label", "すべて閉じる(&C)"},
    {"collapse-all.tip", "すべてのカテゴリを閉じます"},
    {"select-all.label", "すべて選択(&A)"},
    {"select-all.tip", "すべての項目を選択します"},
    {"deselect-all.label", "すべて選択解除(&D)"},
    {"deselect-all.tip", "すべての項目を選択解除します"},
    {"id.navigable.tip", "選択した項目のアイデンティティ。ダブルクリックすると、定義がエディタで開きます。"},
    {"id.unnavigable.tip", "選択した項目のアイデンティティ。"},
    {"null.bean.label", "項目が選択されていません"},
    {"description.expand.label", "表示を増やす"},
    {"description.collapse.label", "表示を減らす"},

    {"revert.label", "元に戻す(&R)"},
    {"revert.tip", "選択したプロファイルを最終保存時の状態に戻します。"},
    {"import.label", "インポート(&I)..."},
    {"import.tip", "外部プロファイル・ファイルから新しいプロファイルを作成します。"},
    {"export.label", "エクスポート(&E)..."},
    {"export.tip", "選択したプロファイルを外部ファイルに保存します。"},
    {"save-report.label", "レポートを保存(&S)..."},
    {"save-report.tip", "選択したプロファイルについて説明するレポートを外部ファイルに保存します。"},

    {"delete.label", "削除(&D)"},
    {"delete.tip", "選択したプロファイルを削除します(デフォルト・プロファイルで無効になります)。"},
    {"reset.label", "デフォルトにリストア(&F)"},
    {"reset.tip", "選択したプロファイルをデフォルトの状態にリストアします(ユーザー・プロファイルで無効になります)"},

    {"hyperlink.exception.title", "参照エラー"},
    {"hyperlink.exception.content", "<html>{0}の参照に失敗しました:<br/>{1}<p/>{2}</html>"},

    {"saveas.dialog.title", "別のプロファイルとして保存"},
    {"saveas.dialog.name.label", "名前(&N):"},
    {"saveas.dialog.ok.label", "保存"},

    {"importas.dialog.title", "別のプロファイルとしてインポート"},
    {"importas.dialog.name.label", "名前(&N):"},
    {"importas.dialog.ok.label", "インポート"},

    {"saveas.confirm.dialog.title", "プロファイルの上書きの確認"},
    {"saveas.confirm.dialog.message", "プロファイル名\"{0}\"はすでに存在しています。\n\n上書きしてもよろしいですか。\n"},
    {"saveas.case.confirm.dialog.message", "プロファイル名\"{0}\"はすでに存在しています(プロファイル名では大/小文字および空白は無視されます)。\n\n上書きして\"{1}\"の名前に変更しますか。\n"},
    {"saveas.confirm.dialog.ok.label", "はい"},
    {"saveas.confirm.dialog.cancel.label", "いいえ"},

    {"importas.ioexception.title", "インポート失敗"},
    {"importas.ioexception.message", "プロファイルのファイル{0}は、インポートできません: {1}\n"},

    {"saveas.ioexception.title", "保存に失敗しました"},
    {"saveas.ioexception.message", "プロファイル\"{0}\"を\"{1}\"に保存できませんでした: {2}\n"},

    {"apply.ioexception.title", "適用に失敗しました"},
    {"apply.ioexception.message", "プロファイル\"{0}\"の変更はリポジトリに保存できません({1}): {2}\n"},

    {"export.dialog.title", "プロファイルのエクスポート"},
    {"export.ioexception.title", "エクスポートに失敗しました"},
    {"export.ioexception.message", "プロファイル\"{0}\"を{1}に保存できませんでした: {2}\n"},

    {"import.dialog.title", "プロファイルのインポート"},

    {"delete.confirm.dialog.title", "プロファイル削除の確認"},
    {"delete.confirm.dialog.message", "プロファイル\"{0}\"を削除しますか。\n"},
    {"delete.confirm.dialog.ok.label", "はい"},
    {"delete.confirm.dialog.cancel.label", "いいえ"},

    {"save-report.dialog.title", "プロファイル・レポートの保存"},
    {"save-report.default.title", "{0}プロファイルの説明"},
    
    {"chooser.filter.xml.label", "XMLファイル"},
    {"chooser.filter.all.label", "すべてのファイル"},
    
    {"migrator.exception.message", "{0}を{1}へコピー中に例外が発生しました: {2}"},
    {"skip-this.label", "次回このメッセージを表示しない"},
    {"skip-this.tip", "「プリファレンス」→「環境」→「スキップしたメッセージのリセット」を使用して、スキップを解除します。"},

    /*--<  End Proofreading  <--*/
    };

  /**
   * Keys for the run dialog. The two mnemonic keys map to single Latin letters kept apart from
   * their labels, whereas the editor labels further down embed the letter after an ampersand, as
   * in selector.label. The versioncontrolled on tip takes {0}; the off tip takes no argument.
   */
  public static final String RUN_AUDIT_TITLE = "run.audit.title";
  public static final String RUN_OK_LABEL = "run.ok.label";
  public static final String RUN_SELECTOR_LABEL = "run.selector.label";
  public static final String RUN_SELECTOR_MNEMONIC = "run.selector.mnemonic";
  public static final String RUN_EDIT_LABEL = "run.edit.label";
  public static final String RUN_EDIT_MNEMONIC = "run.edit.mnemonic";
  public static final String RUN_VERSIONCONTROLLED_LABEL =
    "run.versioncontrolled.label";
  public static final String RUN_VERSIONCONTROLLED_MNEMONIC =
    "run.versioncontrolled.mnemonic";
  public static final String RUN_VERSIONCONTROLLED_OFF_TIP =
    "run.versioncontrolled.off.tip";
  public static final String RUN_VERSIONCONTROLLED_ON_TIP =
    "run.versioncontrolled.on.tip";

  public static final String FILTER_CATEGORY_LABEL_LABEL =
    "filter-category.label.label";
  public static final String FILTER_CATEGORY_DESCRIPTION_LABEL =
    "filter-category.description.label";
  public static final String FILTER_CATEGORY_MESSAGE_LABEL =
    "filter-category.message.label";
  public static final String FILTER_CATEGORY_ID_LABEL =
    "filter-category.id.label";

  /**
   * Keys for the profile editor. The rules, metrics, assists and suppression-schemes labels carry
   * no ampersand letter, unlike the buttons and checks around them. The sealed tip's text ties the
   * sealed option to rules added after the profile is saved.
   */
  public static final String AUDIT_TITLE = "audit.title";
  public static final String SELECTOR_LABEL = "selector.label";
  public static final String SELECTOR_TIP = "selector.tip";
  public static final String SAVEAS_LABEL = "saveas.label";
  public static final String SAVEAS_TIP = "saveas.tip";
  public static final String MORE_LABEL = "more.label";
  public static final String MORE_TIP = "more.tip";
  public static final String SEALED_LABEL = "sealed.label";
  public static final String SEALED_TIP = "sealed.tip";
  public static final String RULES_LABEL = "rules.label";
  public static final String METRICS_LABEL = "metrics.label";
  public static final String ASSISTS_LABEL = "assists.label";
  public static final String SUPPRESSION_SCHEMES_LABEL = "suppression-schemes.label";
  public static final String EXPAND_ALL_LABEL = "expand-all.label";
  public static final String EXPAND_ALL_TIP = "expand-all.tip";
  public static final String COLLAPSE_ALL_LABEL = "collapse-all.label";
  public static final String COLLAPSE_ALL_TIP = "collapse-all.tip";
  public static final String SELECT_ALL_LABEL = "select-all.label";
  public static final String SELECT_ALL_TIP = "select-all.tip";
  public static final String DESELECT_ALL_LABEL = "deselect-all.label";
  public static final String DESELECT_ALL_TIP = "deselect-all.tip";

  /**
   * id.navigable.tip and id.unnavigable.tip are alternative texts for the same identity field;
   * they differ only in whether double-clicking opens the definition in the editor.
   * null.bean.label is the text for when no item is selected, and the two description keys are the
   * texts for showing more or less.
   */
  public static final String ID_NAVIGABLE_TIP = "id.navigable.tip";
  public static final String ID_UNNAVIGABLE_TIP = "id.unnavigable.tip";
  public static final String NULL_BEAN_LABEL = "null.bean.label";
  public static final String DESCRIPTION_EXPAND_LABEL =
    "description.expand.label";
  public static final String DESCRIPTION_COLLAPSE_LABEL =
    "description.collapse.label";

  /**
   * These constants are declared in a different order from the table rows (delete and reset come
   * before export here). Since lookup is by key, either order works. The delete and reset tips
   * each state, in their text, the kind of profile for which that action is disabled.
   */
  public static final String REVERT_LABEL = "revert.label";
  public static final String REVERT_TIP = "revert.tip";
  public static final String DELETE_LABEL = "delete.label";
  public static final String DELETE_TIP = "delete.tip";
  public static final String EXPORT_LABEL = "export.label";
  public static final String EXPORT_TIP = "export.tip";
  public static final String RESET_LABEL = "reset.label";
  public static final String RESET_TIP = "reset.tip";
  public static final String SAVE_REPORT_LABEL = "save-report.label";
  public static final String SAVE_REPORT_TIP = "save-report.tip";
  public static final String IMPORT_LABEL = "import.label";
  public static final String IMPORT_TIP = "import.tip";

  /**
   * hyperlink.exception.content is an HTML string with three placeholders. {0} names what failed
   * to be referenced, and {1} and {2} follow after a br and a p tag, so its breaks are markup
   * rather than newline characters.
   */
  public static final String HYPERLINK_EXCEPTION_TITLE =
    "hyperlink.exception.title";
  public static final String HYPERLINK_EXCEPTION_CONTENT =
    "hyperlink.exception.content";

  /**
   * The save-as and import-as dialogs use identical name label text but separate keys, so either
   * can be changed without touching the other.
   */
  public static final String SAVEAS_DIALOG_TITLE = "saveas.dialog.title";
  public static final String SAVEAS_DIALOG_NAME_LABEL = "saveas.dialog.name.label";
  public static final String SAVEAS_DIALOG_OK_LABEL = "saveas.dialog.ok.label";

  public static final String IMPORTAS_DIALOG_TITLE = "importas.dialog.title";
  public static final String IMPORTAS_DIALOG_NAME_LABEL =
    "importas.dialog.name.label";
  public static final String IMPORTAS_DIALOG_OK_LABEL =
    "importas.dialog.ok.label";

  /**
   * Both confirmation messages take the existing profile name as {0}. The case variant adds {1},
   * the name the profile would be renamed to, and its text explains that case and whitespace are
   * ignored when profile names are compared. Both messages end with a newline.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_TITLE =
    "saveas.confirm.dialog.title";
  public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE =
    "saveas.confirm.dialog.message";
  public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE =
    "saveas.case.confirm.dialog.message";
  public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL =
    "saveas.confirm.dialog.ok.label";
  public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL =
    "saveas.confirm.dialog.cancel.label";

  /**
   * Each ioexception title has a matching message key in this and the next three groups. The
   * messages differ in the number of arguments: importas uses {0} and {1}, while saveas, apply and
   * export use {0} through {2}. Callers must therefore supply arguments in the order each pattern
   * expects.
   */
  public static final String IMPORTAS_IOEXCEPTION_TITLE =
    "importas.ioexception.title";
  public static final String IMPORTAS_IOEXCEPTION_MESSAGE =
    "importas.ioexception.message";

  public static final String SAVEAS_IOEXCEPTION_TITLE =
    "saveas.ioexception.title";
  public static final String SAVEAS_IOEXCEPTION_MESSAGE =
    "saveas.ioexception.message";

  public static final String APPLY_IOEXCEPTION_TITLE =
    "apply.ioexception.title";
  public static final String APPLY_IOEXCEPTION_MESSAGE =
    "apply.ioexception.message";

  public static final String EXPORT_DIALOG_TITLE = "export.dialog.title";
  public static final String EXPORT_IOEXCEPTION_TITLE =
    "export.ioexception.title";
  public static final String EXPORT_IOEXCEPTION_MESSAGE =
    "export.ioexception.message";

  public static final String IMPORT_DIALOG_TITLE = "import.dialog.title";

  /**
   * The delete message takes the profile name as {0}. Its yes and no labels have the same text as
   * the save-as confirm ones but are separate keys.
   */
  public static final String DELETE_CONFIRM_DIALOG_TITLE =
    "delete.confirm.dialog.title";
  public static final String DELETE_CONFIRM_DIALOG_MESSAGE =
    "delete.confirm.dialog.message";
  public static final String DELETE_CONFIRM_DIALOG_OK_LABEL =
    "delete.confirm.dialog.ok.label";
  public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL =
    "delete.confirm.dialog.cancel.label";

  /**
   * save-report.default.title takes {0} before the word for profile, giving a title that reads as
   * a description of that named profile.
   */
  public static final String SAVE_REPORT_DIALOG_TITLE =
    "save-report.dialog.title";
  public static final String SAVE_REPORT_DEFAULT_TITLE =
    "save-report.default.title";
    
  public static final String CHOOSER_FILTER_XML_LABEL =
    "chooser.filter.xml.label";
  public static final String CHOOSER_FILTER_ALL_LABEL =
      "chooser.filter.all.label";
  
  /**
   * migrator.exception.message takes three values: {0} is copied to {1}, and {2} follows the colon
   * as the exception detail.
   */
  public static final String MIGRATOR_EXCEPTION_MESSAGE =
    "migrator.exception.message";

  /** 次回このメッセージ表示 チェック項目のテキスト */
  public static final String SKIP_THIS_LABEL = "skip-this.label";

  /** 次回このメッセージ表示 チェック項目のツール・チップ */
  public static final String SKIP_THIS_TIP = "skip-this.tip";
}
