/*
 * Carries the Japanese strings for the audit preferences as a ListResourceBundle. ResourceBundle
 * picks this class for a Japanese locale, reads the static table through getContents, and serves
 * each string by key. The keys are the constants at the end of the class, which match the other
 * locale bundles key for key. Labels here append their ampersand letter in parentheses, as in
 * "(&M)", instead of placing it inside a word.
 */
package oracle.jdevimpl.audit.preferences;

import java.util.ListResourceBundle;

/**
 * The "_ja" suffix lets ResourceBundle.getBundle pick this class for the Japanese language code.
 */
public class PreferencesBundle_ja extends ListResourceBundle
{

  /**
   * Gives back the shared static table as is. ListResourceBundle reads it to fill its lookup and
   * throws NullPointerException for any null key or value.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a qualified key constant with Japanese text. Qualification is what lets this
   * initializer refer to constants declared after it. The constants are compile-time constants, so
   * their values exist when the table is built. The exception row's {0} is the only placeholder,
   * and the text has no single quotes for MessageFormat to treat as quoting. The table has one row
   * per key constant, 22 in all, with a trailing comma after the last row.
   */
  static final Object[][] contents = {
    
    { PreferencesBundle_ja.EDIT_PROFILES_LABEL,                  "プロファイルの管理(&M)..."                                },

    { PreferencesBundle_ja.MAXIMUM_FILE_SIZE_LABEL,              "最大ファイル・サイズ(&S):"                                      },
    { PreferencesBundle_ja.MAXIMUM_FILE_SIZE_TIP,                "監査する最大ファイル・サイズ"                                            },
    
    { PreferencesBundle_ja.AUDIT_WHILE_EDITING_LABEL,            "コード・アシスト(&A)"                                       },
    { PreferencesBundle_ja.AUDIT_WHILE_EDITING_TIP,              "コード・アシスト・プロファイルで選択された問題とコード・アシストについてエディタでファイルを分析します"},
                                                                                                                                             
    { PreferencesBundle_ja.EDITOR_PROFILE_LABEL,                 "コード・アシスト・プロファイル(&P):"                              },
    { PreferencesBundle_ja.EDITOR_PROFILE_TIP,                   "エディタのバックグラウンド分析で使用するプロファイル"                                   },
                                                                                                                                             
    { PreferencesBundle_ja.EDITOR_DELAY_LABEL,                   "編集後の遅延(&D):"                                      },
    { PreferencesBundle_ja.EDITOR_DELAY_TIP,                     "編集後の監査が遅延するミリ秒数"                                          },
                                                                                                                                             
    { PreferencesBundle_ja.SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL, "コード・アシスト・アイコンを左余白に表示(&G)"},
    { PreferencesBundle_ja.SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP,   "コード・アシスタンス・ボタン(電球)をエディタの左余白に表示します"},
                                                                                                                                             
    { PreferencesBundle_ja.AUDIT_DURING_COMPILE_LABEL,           "コンパイル中の監査(&C)"},
    { PreferencesBundle_ja.AUDIT_DURING_COMPILE_TIP,             "コンパイル・プロファイルで選択された問題についてビルド・システムによってコンパイルまたはコピーされたファイルを分析します"},
                                                                                                                                             
    { PreferencesBundle_ja.COMPILE_PROFILE_LABEL,                "コンパイル・プロファイル(&O):"                                   },
    { PreferencesBundle_ja.COMPILE_PROFILE_TIP,                  "コンパイル中の監査に使用するプロファイル"                                               },
                                                                                                                                             
    { PreferencesBundle_ja.USE_JAVAC_LABEL,                      "Javacの使用(&J)"                                         },
    { PreferencesBundle_ja.USE_JAVAC_TIP,                        "レガシーJOTパーサーへのフォールバックを無効にします"                                        },
                                                                                                                                             
    { PreferencesBundle_ja.LOAD_EXTENSIONS_LABEL,                "監査拡張のロード(&L)"                                 },
    { PreferencesBundle_ja.LOAD_EXTENSIONS_TIP,                  "(開発モードのみ)ルール、コード測定、カテゴリおよびアナライザを監査に登録した拡張をすべてロードします。"},
    { PreferencesBundle_ja.LOAD_EXTENSIONS_PROGRESS_LABEL,       "監査拡張のロードが進行中です"                               },
    { PreferencesBundle_ja.LOAD_EXTENSIONS_DONE_LABEL,           "監査拡張がロードされました"                                        },
    { PreferencesBundle_ja.LOAD_EXTENSIONS_EXCEPTION_LABEL,      "監査拡張のロードに失敗しました: {0}"                                  },
    
  };

  /**
   * The key strings must stay identical to those of the other bundles, because the lookup matches
   * on the string value.
   */
  public static final String EDIT_PROFILES_LABEL                  = "edit-profiles.label";
  
  public static final String MAXIMUM_FILE_SIZE_LABEL              = "maximum-file-size.label";
  public static final String MAXIMUM_FILE_SIZE_TIP                = "maximum-file-size.tip"; 
  
  public static final String AUDIT_WHILE_EDITING_LABEL            = "audit-while-editing.label";
  public static final String AUDIT_WHILE_EDITING_TIP              = "audit-while-editing.tip";
  
  public static final String EDITOR_PROFILE_LABEL                 = "editor-profile.label";
  public static final String EDITOR_PROFILE_TIP                   = "editor-profile.tip";
  
  public static final String EDITOR_DELAY_LABEL                   = "editor-delay.label";
  public static final String EDITOR_DELAY_TIP                     = "editor-delay.tip";
  
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL = "show-code-assistance-in-gutter.label";
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP   = "show-code-assistance-in-gutter.tip";
  
  public static final String AUDIT_DURING_COMPILE_LABEL           = "audit-during-compile.label";
  public static final String AUDIT_DURING_COMPILE_TIP             = "audit-during-compile.tip";
  
  public static final String COMPILE_PROFILE_LABEL                = "compile-profile.label";
  public static final String COMPILE_PROFILE_TIP                  = "compile-profile.tip";
  
  /**
   * The Japanese label spells the tool name with a capital J, as "Javacの使用(&J)"; the key is the
   * same as in the other bundles.
   */
  public static final String USE_JAVAC_LABEL                      = "use-javac.label";
  public static final String USE_JAVAC_TIP                        = "use-javac.tip";
  
  public static final String LOAD_EXTENSIONS_LABEL                = "load-extensions.label";
  public static final String LOAD_EXTENSIONS_TIP                  = "load-extensions.tip";
  public static final String LOAD_EXTENSIONS_PROGRESS_LABEL       = "load-extensions.progress.label";
  public static final String LOAD_EXTENSIONS_DONE_LABEL           = "load-extensions.done.label";
  /**
   * Formatted with MessageFormat and the argument "X", the Japanese text for this key gives
   * "監査拡張のロードに失敗しました: X".
   */
  public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL      = "load-extensions.exception.label";

}
