package oracle.ide.audit;

import java.util.ListResourceBundle;

/**
 * Bundle for Audit Framework.
 */
public class AuditBundle_zh_TW extends ListResourceBundle {

  /**
   * ListResourceBundle calls this once per bundle instance and copies the pairs into a lookup map.
   * Every key and every value must be non-null, or loading the bundle throws a
   * NullPointerException. If a key appears twice, the later pair replaces the earlier one. A key
   * absent from this table is looked up in the parent bundle, if one is set, before getString
   * throws MissingResourceException. Each key here must match one of the String constants declared
   * below, because callers look entries up by those constants.
   */
  @Override
  public Object[][] getContents() {
    // This returns the shared static array itself, not a copy, so changing it would affect every
    // bundle instance created later. Placeholders inside the values must be kept exactly as they
    // are when translating, since the code that fills them in binds by name or index. Most
    // messages use named slots such as {analyzer} or {exception}. The unauditable-file message
    // instead uses indexes {0} and {2}, with doubled single quotes that java.text.MessageFormat
    // turns into one quote. For example, the arguments "A.java", 7 and 5 would give 未稽核 'A.java'
    // (超過 5Mb 的「檔案大小上限」). The file size at index 1 is not shown in that message at all.
    return contents;
  }

  /**
   * Zh_TW Contents.
   */
  static final Object[][] contents = new Object[][] {
      /**
       * The name of the Audit extension.
       */
      { "extension-name", "稽核核心架構" },

      /**
       * The owner of the Audit extension.
       */
      { "extension-owner", "Oracle" },

      /**
       * The label for the Audit menu item.
       */
      { "audit.label", "稽核..." },

      /**
       * The mnemonic for the Audit menu item.
       */
      { "audit.mnemonic", "D" },

      /**
       * The "Any of X" dependency description. The value of X is indicated
       * using standard formatting arguments. 
       */
      { "composite-dependency-description",
          "'{'{0}'}' 的任何一項" },

      /**
       * Audit Preferences page label.
       */
      { "preferences.label", "稽核" },

      /**
       * Audit Preferences Profiles page label.
       */
      { "profiles.label", "設定檔" },

      /**
       * Search tags for Preferences.
       */
      { "preferences.search.tags",
        "稽核, 設定檔, 規則, 程式碼協助, 程式碼完成, 編譯規則, 度量" },

      /**
       * Label for the "undefined" severity.
       */
      {"undefined.label", "未定義"},

      /**
       * Description for the "undefined" severity.
       */
      {"undefined.description", "未宣告有效類別的規則或度量."},

      /**
       * Label for the "internal" severity, which is attached to issues
       * reported for reasons internal to Code Audit.
       */
      {"internal.label", "稽核"},

      /**
       * Description for the "internal" severity, which is attached to issues
       * reported for reasons internal to Code Audit.
       */
      {"internal.description", "「稽核」預先定義的資料欄."},

      /**
       * Label for the "initialization failed with an exception"
       * rule.
       */
      {"analyzer-exception.label", "分析器初始化異常狀況"},

      /**
       * Description for the "initialization failed with an exception"
       * rule.
       */
      {"analyzer-exception.description",
          "「稽核」會使用這個虛擬規則報告稽核分析器初始化失敗. " +
          "此訊息應提供有關特定錯誤的其他資訊."},

      /**
       * Message format string for the "initialization failed with an exception"
       * rule.
       * [0] analyzer [1] method binding [2] exception
       */
      { "analyzer-exception.message",
          "內部: 分析器 {analyzer} 初始化失敗: {method} 發生 {exception}" },

      /**
       * Message format string for "initialization failed with an exception"
       * rule for bindings.
       * [0] analyzer [1] message
       */
      { "analyzer-exception.binding.message",
          "內部: 分析器 {analyzer} 初始化失敗: {message}" },

      /**
       * Label for the "traversal failed with an exception" rule.
       */
      {"traversal-exception.label", "周遊異常狀況"},

      /**
       * Description for the "traversal failed with an exception" rule.
       */
      {"traversal-exception.description",
          "「稽核」會使用這個虛擬規則, 將未預期的異常狀況 (很可能來自稽核架構) " +
          "報告為「稽核」違規. 此訊息應提供有關特定錯誤的其他資訊."},

      /**
       * The message format for "traversal failed with an exception" rule
       * [0] method binding [1] exception
      */
      {"traversal-exception.message",
          "內部: 周遊失敗: {method} 發生 {exception}"},

      /**
       * Label for the "visitor failed with an exception" rule.
       */
      {"visitor-exception.label", "Visitor 異常狀況"},

      /**
       * Description for the "visitor failed with an exception" rule.
       */
      {"visitor-exception.description",
          "「稽核」會使用這個虛擬規則, 將從分析器 enter 或 exit 方法發生的異常狀況報告為「稽核」違規. 此訊息應該提供有關特定錯誤的其他資訊."},

      /**
       * The message format for "visitor failed with an exception" rule
       * [0] method binding [1] exception [2] analyzer [3] method [4] analyzer
       * method argument
      */
      {"visitor-exception.message",
          "內部: {method} (來自 {analyzerClass}.{analyzerMethod}(AuditContext,{analyzerArgument}) ) 發生 {exception}"},

      /**
       * Label for the "disabled rules" rule.
       */
      {"disabled-rules.label", "停用的規則"},

      /**
       * Description for the "disabled rules" rule.
       */
      {"disabled-rules.description",
          "「稽核」會使用此虛擬規則總結列出分析器發生異常狀況而失敗並因此被停用之後所停用的規則."},

      /**
       * The message format for the "disabled rules" rule
       * [0] rules [1] analyzer [2] exception
      */
      {"disabled-rules.message",
          "停用的規則: {rules} (分析器 {analyzerClass} 失敗)"},

      /**
       * Label for the "disabled metrics" rule.
       */
      {"disabled-metrics.label", "停用的度量"},

      /**
       * Description for the "disabled metrics" rule.
       */
      {"disabled-metrics.description",
          "「稽核」會使用此虛擬規則總結列出分析器發生異常狀況而失敗並因此被停用之後所停用的度量."},

      /**
       * The message format for the "disabled metrics" rule
       * [0] metrics [1] analyzer [2] exception
      */
      {"disabled-metrics.message",
          "停用的度量: {metrics} (分析器 {analyzerClass} 失敗)"},

      /**
       * Label for the "disabled suppression schemes" rule.
       */
      {"disabled-suppression-schemes.label", "停用的隱藏配置"},

      /**
       * Description for the "disabled suppression schemes" rule.
       */
      {"disabled-suppression-schemes.description",
          "「稽核」會使用此虛擬規則總結列出分析器發生異常狀況而失敗並因此被停用之後所停用的隱藏配置."},

      /**
       * The message format for the "disabled suppression schemes" rule
       * [0] schemes [1] analyzer [2] exception
      */
      {"disabled-suppression-schemes.message",
          "停用的隱藏配置: {schemes} (分析器 {analyzerClass} 失敗)"},

      /**
       * Label for the "unable to fetch model" rule.
       */
      {"model-error.label", "無法存取模型"},

      /**
       * Description for the "unable to fetch model" rule.
       */
      {"model-error.description",
          "「稽核」會使用這個虛擬規則, 回報含有無法存取之內容的模型. " +
          "此訊息應提供有關特定錯誤的其他資訊."},

      /**
       * The message format for "unable to fetch model" rule
       * [0] message
      */
      {"model-error.message", "{message}"},

      /**
       * Label for the "unable to audit file" rule.
       */
      {"unauditable-file.label", "無法稽核的檔案"},

      /**
       * Tool tip String for the "unable to audit file" rule.
       */
      {"unauditable-file.tip", "檔案超過大小上限"},

      /**
       * Description for the "unable to audit file" rule.
       */
      {"unauditable-file.description",
          "「稽核」會使用這個虛擬規則, 針對因檔案大小超過「稽核偏好設定」畫面中指定之「檔案大小上限」而未稽核的檔案, 進行報告."},

      /**
       * The message format for the "unable to audit file" rule
       * [0] file name [1] file size [2] size limit
      */
      {"unauditable-file.message",
          "未稽核 ''{0}'' (超過 {2}Mb 的「檔案大小上限」)"},

      /**
       * The label for the severity data column.
       */
      {"severity.label", "嚴重度"},

      /**
       * The description for the severity data column.
       */
      {"severity.description", "問題的嚴重度, 或所含最壞問題的嚴重度"},

      /**
       * The label for the issue count data column.
       */
      {"issues.label", "問題"},

      /**
       * The description for the issue count data column.
       */
      {"issues.description", "問題數目"},

      /**
       * The label for the visible issue count data column.
       */
      {"visible-issues.label", "可見問題"},

      /**
       * The description for the visible issue count data column.
       */
      {"visible-issues.description", "可見問題的數目"},
    };

  /* *******************************************************************
   * Contents indices
   * ******************************************************************/

  /**
   * The name of the Audit extension.
   */
  public static final String EXTENSION_NAME = "extension-name";

  /**
   * The owner of the Audit extension.
   */
  public static final String EXTENSION_OWNER = "extension-owner";

  /**
   * The label for the Audit menu item.
   */
  public static final String AUDIT_LABEL = "audit.label";

  /**
   * The mnemonic for the Audit menu item.
   */
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";

  /**
   * The "Any of X" dependency description. The value of X is indicated
   * using standard formatting arguments.
   */
  public static final String COMPOSITE_DEPENDENCY_DESCRIPTION =
      "composite-dependency-description";
  
  /**
   * Audit Features Preferences page label.
   */
  public static final String PREFERENCES_LABEL = "preferences.label";

  
  /**
   * Audit Features 'Profiles' Preferences page label.
   */
  public static final String PROFILES_LABEL = "profiles.label";

  /**
   * Search tags for Preferences.
   */
  public static final String PREFERENCES_SEARCH_TAGS = "preferences.search.tags";

  /**
   * Label for the "undefined" severity.
   */
  public static final String UNDEFINED_LABEL = "undefined.label";

  /**
   * Description for the "undefined" severity.
   */
  public static final String UNDEFINED_DESCRIPTION = "undefined.description";

  /**
   * Label for the "internal" severity, which is attached to issues
   * reported for reasons internal to Code Audit.
   */
  public static final String INTERNAL_LABEL = "internal.label";

  /**
   * Description for the "internal" severity, which is attached to issues
   * reported for reasons internal to Code Audit.
   */
  public static final String INTERNAL_DESCRIPTION = "internal.description";

  /**
   * The label for the "initialization failed with an exception" rule.
   */
  public static final String ANALYZER_EXCEPTION_LABEL =
      "analyzer-exception.label";

  /**
   * The description for the "initialization failed with an exception" rule.
   */
  public static final String ANALYZER_EXCEPTION_DESCRIPTION =
      "analyzer-exception.description";

  /**
   * The message format for the "initialization failed with an exception"
   * rule.
   * [0] analyzer [1] method binding [2] exception
   */
  public static final String ANALYZER_EXCEPTION_MESSAGE =
      "analyzer-exception.message";

  /**
   * The message format for "initialization failed with an exception"
   * rule for bindings.
   * [0] analyzer [1] message
   */
  public static final String ANALYZER_EXCEPTION_BINDING_MESSAGE =
      "analyzer-exception.binding.message";

  /**
   * The label for the "traversal failed with an exception" rule.
   */
  public static final String TRAVERSAL_EXCEPTION_LABEL =
      "traversal-exception.label";

  /**
   * The description for the "traversal failed with an exception" rule.
   */
  public static final String TRAVERSAL_EXCEPTION_DESCRIPTION =
      "traversal-exception.description";

  /**
   * The message format for "traversal failed with an exception" rule
   * [0] method binding [1] exception
   */
  public static final String TRAVERSAL_EXCEPTION_MESSAGE =
      "traversal-exception.message";

  /**
   * The label for the "visitor failed with an exception" rule.
   */
  public static final String VISITOR_EXCEPTION_LABEL =
      "visitor-exception.label";

  /**
   * The description for the "visitor failed with an exception" rule.
   */
  public static final String VISITOR_EXCEPTION_DESCRIPTION =
      "visitor-exception.description";

  /**
   * The message format for "visitor failed with an exception" rule
   * [0] method binding [1] exception [2] analyzer [3] method [4] analyzer
   * method argument
   */
  public static final String VISITOR_EXCEPTION_MESSAGE =
      "visitor-exception.message";

  /**
   * The label for the "disabled rules" rule.
   */
  public static final String DISABLED_RULES_LABEL = "disabled-rules.label";

  /**
   * The description for the "disabled rules" rule.
   */
  public static final String DISABLED_RULES_DESCRIPTION =
      "disabled-rules.description";

  /**
   * The message format for the "disabled rules" rule
   * [0] rules [1] analyzer [2] exception
   */
  public static final String DISABLED_RULES_MESSAGE = "disabled-rules.message";

  /**
   * The label for the "disabled metrics" rule.
   */
  public static final String DISABLED_METRICS_LABEL =
      "disabled-metrics.label";

  /**
   * The description for the "disabled metrics" rule.
   */
  public static final String DISABLED_METRICS_DESCRIPTION =
      "disabled-metrics.description";

  /**
   * The message format for the 'disabled metrics' rule
   * [0] metrics [1] analyzer [2] exception
   */
  public static final String DISABLED_METRICS_MESSAGE
      = "disabled-metrics.message";
  
  /**
   * The label for the "disabled suppression schemes" rule.
   */
  public static final String DISABLED_SUPPRESSION_SCHEMES_LABEL =
      "disabled-suppression-schemes.label";

  /**
   * The description for the "disabled suppression schemes" rule.
   */
  public static final String DISABLED_SUPPRESSION_SCHEMES_DESCRIPTION =
      "disabled-suppression-schemes.description";

  /**
   * The message format for the 'disabled suppression schemes' rule
   * [0] schemes [1] analyzer [2] exception
   */
  public static final String DISABLED_SUPPRESSION_SCHEMES_MESSAGE =
      "disabled-suppression-schemes.message";

  /**
   * The label for the "unable to fetch model" rule.
   */
  public static final String MODEL_ERROR_LABEL = "model-error.label";

  /**
   * The description for the "unable to fetch model" rule.
   */
  public static final String MODEL_ERROR_DESCRIPTION =
      "model-error.description";

  /**
   * The message format for "unable to fetch model" rule
   * [0] message
   */
  public static final String MODEL_ERROR_MESSAGE = "model-error.message";

  /**
   * The label for the "unable to audit file" rule.
   */
  public static final String UNAUDITABLE_FILE_LABEL =
      "unauditable-file.label";

  /**
   * Tool tip String for the "unable to audit file" rule.
   */
  public static final String UNAUDITABLE_FILE_TIP =
      "unauditable-file.tip";

  /**
   * The description for the "unable to audit file" rule.
   */
  public static final String UNAUDITABLE_FILE_DESCRIPTION =
      "unauditable-file.description";

  /**
   * The message format for the "unable to audit file" rule.
   * [0] file name [1] file size [2] size limit
   */
  public static final String UNAUDITABLE_FILE_MESSAGE =
      "unauditable-file.message";

  /**
   * The label for the severity data column.
   */
  public static final String SEVERITY_LABEL = "severity.label";

  /**
   * The description for the severity data column.
   */
  public static final String SEVERITY_DESCRIPTION = "severity.description";

  /**
   * The label for the issue count data column.
   */
  public static final String ISSUES_LABEL = "issues.label";

  /**
   * The description for the issue count data column.
   */
  public static final String ISSUES_DESCRIPTION = "issues.description";

  /**
   * The label for the visible issue count data column.
   */
  public static final String VISIBLE_ISSUES_LABEL = "visible-issues.label";

  /**
   * The description for the visible issue count data column.
   */
  public static final String VISIBLE_ISSUES_DESCRIPTION =
      "visible-issues.description";
}
