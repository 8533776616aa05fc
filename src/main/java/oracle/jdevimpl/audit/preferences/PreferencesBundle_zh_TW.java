/*
 * Supplies the Traditional Chinese text for the audit preferences settings as key/value rows that
 * ListResourceBundle looks up by key. getContents hands back the shared contents table, and the
 * public String constants repeat each key so callers can name an entry without retyping the
 * literal. A constant and its row must keep the same spelling, or a lookup through that constant
 * fails with a MissingResourceException.
 */
package oracle.jdevimpl.audit.preferences;

import java.util.ListResourceBundle;

/**
 * Language resources for the Audit Preferences dialog.
 *
 */
public class PreferencesBundle_zh_TW extends ListResourceBundle {
  /**
   * ResourceBundle.getBundle creates this class reflectively from its locale-suffixed name, so it
   * needs a public no-argument constructor.
   */
  public PreferencesBundle_zh_TW() {
  }

  /**
   * Returns the same static array on every call; ListResourceBundle builds its key map from it on
   * first lookup, so rows cannot change at run time.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, text}, and most settings have a .label row for the control and a .tip row
   * for its tooltip. The {0} in the exception label is a MessageFormat argument slot that the
   * caller fills when it formats the message.
   */
  static final Object[][] contents = {
    { "edit-profiles.label", "管理設定檔(&M)..." },
    { "maximum-file-size.label", "檔案大小上限(&S):" },
    { "maximum-file-size.tip", "要稽核之檔案的大小上限" },
    { "audit-while-editing.label", "程式碼協助(&A)" },
    { "audit-while-editing.tip", "在編輯器中分析檔案是否有「程式碼協助設定檔」所選取的問題和程式碼協助項目" },
    { "editor-profile.label", "程式碼協助設定檔(&P):" },
    { "editor-profile.tip", "進行編輯器背景分析時所使用的設定檔" },
    { "editor-delay.label", "編輯後延遲(&D):" },
    { "editor-delay.tip", "在編輯後進行稽核之前要延遲的時間 (毫秒)" },
    { "show-code-assistance-in-gutter.label", "在行號欄顯示程式碼協助圖示(&G)" },
    { "show-code-assistance-in-gutter.tip", "在編輯器行號欄顯示程式碼協助按鈕 (燈泡)" },
    { "audit-during-compile.label", "編譯時進行稽核(&C)" },
    { "audit-during-compile.tip", "分析建置系統所編譯或複製的檔案是否有「編譯設定檔」所選取的問題" },
    { "compile-profile.label", "編譯設定檔(&O):" },
    { "compile-profile.tip", "「編譯時進行稽核」所使用的設定檔" },
    { "use-javac.label", "使用 javac(&J)" },
    { "use-javac.tip", "停用即可改回使用舊版的 JOT 剖析器" },
    { "load-extensions.label", "載入稽核擴充套件(&L)" },
    { "load-extensions.tip", "(僅限開發模式) 完全載入包含已在「稽核」註冊之規則、度量、類別或分析器的擴充套件" },
    { "load-extensions.progress.label", "正在載入稽核擴充套件" },
    { "load-extensions.done.label", "已載入稽核擴充套件" },
    { "load-extensions.exception.label", "載入稽核擴充套件失敗: {0}" },
  };

  /**
   * Each constant below equals the first element of one row above; adding a row without a matching
   * constant still works for callers that use the literal key.
   */
  public static final String EDIT_PROFILES_LABEL =
    "edit-profiles.label";
  public static final String MAXIMUM_FILE_SIZE_LABEL =
    "maximum-file-size.label";
  public static final String MAXIMUM_FILE_SIZE_TIP =
    "maximum-file-size.tip";
  public static final String AUDIT_WHILE_EDITING_LABEL =
    "audit-while-editing.label";
  public static final String AUDIT_WHILE_EDITING_TIP =
    "audit-while-editing.tip";
  public static final String EDITOR_PROFILE_LABEL =
    "editor-profile.label";
  public static final String EDITOR_PROFILE_TIP =
    "editor-profile.tip";
  public static final String EDITOR_DELAY_LABEL =
    "editor-delay.label";
  public static final String EDITOR_DELAY_TIP =
    "editor-delay.tip";
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL =
    "show-code-assistance-in-gutter.label";
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP =
    "show-code-assistance-in-gutter.tip";
  public static final String AUDIT_DURING_COMPILE_LABEL =
    "audit-during-compile.label";
  public static final String AUDIT_DURING_COMPILE_TIP =
    "audit-during-compile.tip";
  public static final String COMPILE_PROFILE_LABEL =
    "compile-profile.label";
  public static final String COMPILE_PROFILE_TIP =
    "compile-profile.tip";
  public static final String USE_JAVAC_LABEL =
    "use-javac.label";
  public static final String USE_JAVAC_TIP =
    "use-javac.tip";
  public static final String LOAD_EXTENSIONS_LABEL =
    "load-extensions.label";
  public static final String LOAD_EXTENSIONS_TIP =
    "load-extensions.tip";
  public static final String LOAD_EXTENSIONS_PROGRESS_LABEL =
    "load-extensions.progress.label";
  public static final String LOAD_EXTENSIONS_DONE_LABEL =
    "load-extensions.done.label";
  public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL =
    "load-extensions.exception.label";
}
