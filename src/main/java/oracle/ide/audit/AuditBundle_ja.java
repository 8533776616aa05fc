package oracle.ide.audit;

import java.util.ListResourceBundle;

/**
 * Japanese locale resource bundle for the audit framework; ResourceBundle lookup picks it for a
 * Japanese locale and falls back to the base bundle for any key missing here, so every key in
 * contents must match a key the base bundle defines.
 */
public class AuditBundle_ja extends ListResourceBundle {

  /**
   *   @return an array of objects contents where objet[i][0] is a key
   *  referencing the object at object[i][1].
   *   If object[i][1] is a String then it can contain variables within <code>{}</code>
   *  that are substituted for the parameters provided by a client.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, so a caller that writes into it changes the strings
    // for every later lookup through this bundle.
    return contents;
  }

    /**
     * Each row is a key followed by its Japanese text; keys must stay unique and must equal the
     * constants declared below, because a lookup by constant that finds no row throws
     * MissingResourceException once the fallback chain is exhausted.
     */
    static final Object[][] contents =
    { // LOCALIZE THE SECOND ELEMENT OF EACH ROW HERE =======================

      // The name of the extension.
      { "extension-name", "監査コア・フレームワーク" },
    
      // The owner of the extension.
      { "extension-owner", "Oracle" },
    
      // The label associated with the Audit menu item
      { "audit.label", "監査..." },
    
      // The mnemonic associated with the Audit menu item.
      { "audit.mnemonic", "D" },
    
      // Composite dependency description.
      { "composite-dependency-description", "'{'{0}'}'のいずれか" },
    
      // The label associated with the Audit entry in the preferences.
      { "preferences.label", "監査" },
    
      // The label associated with the Profile category in the Audit prefs panel.
      { "profiles.label", "プロファイル" },
    
      // Tags used for the preferences search feature.
      { "preferences.search.tags", "監査、プロファイル、ルール、コード・アシスト、コード補完、コンパイル・ルール、メトリック" },
    
      ///////////////////////////////////////////////////////////////////////////////
      //
      // Issue categories
      //
      ///////////////////////////////////////////////////////////////////////////////
    
      // The undefined label.
      { "undefined.label", "未定義" },
    
      // The undefined description.
      { "undefined.description", "有効なカテゴリを宣言しないルールまたはメトリック。" },
    
      // The label of the audit category.
      { "internal.label", "監査" },
    
      // The description of the audit category.
      { "internal.description", "監査により事前定義されたルールと列。" },
    
      // This pseudo-rule is used by the audit to report the failure of an
      // analyzer to initialize.
      { "analyzer-exception.label", "アナライザ初期化の例外" },
    
      { "analyzer-exception.description", "この擬似ルールは、監査で、監査アナライザの初期化に失敗したことを報告するために使用されます。メッセージには、特定のエラーについての追加情報が表示されます。" },
    
      { "analyzer-exception.message", "内部: アナライザ{analyzer}の初期化に失敗しました: {method}での{exception}" },
    
      { "analyzer-exception.binding.message", "内部: アナライザ{analyzer}の初期化に失敗しました: {message}" },
    
      // This pseudo-rule is used by the audit to report the failure of
      // an analyzer during model traversal.
      { "traversal-exception.label", "トラバース例外" },
    
      { "traversal-exception.description", "この擬似ルールは、監査で、予期しない例外(ほとんどの場合、監査フレームワークからの)を監査違反として報告するために使用されます。メッセージには、特定のエラーについての追加情報が表示されます。" },
    
      { "traversal-exception.message", "内部: トラバースに失敗しました: {method}での{exception}" },
    
      // This pseudo-rule is used by the audit to report any exception
      // thrown by an analyzer's enter or exit method.
      { "visitor-exception.label", "ビジター例外" },
    
      { "visitor-exception.description", "この擬似ルールは、監査で、アナライザのenterまたはexitメソッドからスローされた例外を監査違反として報告するために使用されます。メッセージには、特定のエラーについての追加情報が表示されます。" },
    
      { "visitor-exception.message", "内部: {method}での{exception}(発生元{analyzerClass}.{analyzerMethod}(AuditContext,{analyzerArgument}) )" },
    
      // This pseudo-rule is used by the audit to summarize rules disabled by
      // an analyzer that failed with an exception and disabled itself.
      { "disabled-rules.label", "ルール無効" },
    
      // description of disabled-rules issue category.
      { "disabled-rules.description", "この擬似ルールは、アナライザが例外で失敗して無効になった後に無効になったルールを要約する目的で監査で使用されます。" },
    
      // format message of disabled-rules issue category.
      { "disabled-rules.message", "ルール無効: {rules} (アナライザ{analyzerClass}が失敗しました)" },
    
      // This pseudo-rule is used by the audit to summarize metrics disabled by
      // an analyzer that failed with an exception and disabled itself.
      { "disabled-metrics.label", "メトリック無効" },
    
      // description of disabled-metrics issue category.
      { "disabled-metrics.description", "この擬似ルールは、アナライザが例外で失敗して無効になった後に無効になったメトリックを要約する目的で監査で使用されます。" },
    
      // format message of disabled-metrics issue category
      { "disabled-metrics.message", "メトリック無効: {metrics} (アナライザ{analyzerClass}が失敗しました)" },
    
      // This pseudo-rule is used by the audit to summarize suppression schemes
      // disabled by an analyzer that failed with an exception and disabled itself.
      { "disabled-suppression-schemes.label", "抑制スキーム無効" },
    
      // description of disabled suppression schemes issue category.
      { "disabled-suppression-schemes.description",
           "この擬似ルールは、アナライザが例外で失敗して無効になった後に無効になった抑制スキームを要約する目的で監査で使用されます。" },
    
      // format message of disabled suppression schemes issue category
      { "disabled-suppression-schemes.message", "抑制スキーム無効: {schemes} (アナライザ{analyzerClass}が失敗しました)" },
    
      // This pseudo-rule is used by the audit to report any model content
      // to which it cannot gain access.
      { "model-error.label", "モデルにアクセスできません" },
    
      { "model-error.description", "この擬似ルールは、監査で、アクセスできないコンテンツのモデルを報告するために使用されます。メッセージには、特定のエラーの追加情報が表示されます。" },
    
      { "model-error.message", "{message}" },
    
      // Report files that were not audited because of specified maximum
      // file size limitation.
      { "unauditable-file.label", "監査不能ファイル" },
    
      // tip definition string
      { "unauditable-file.tip", "最大サイズを超えたファイル" },
    
      { "unauditable-file.description", "この擬似ルールは、監査プリファレンス・パネルで指定された最大ファイル・サイズより大きいために監査されなかったファイルを報告するために監査で使用されます。" },
    
      { "unauditable-file.message", "''{0}''が監査されていません(最大ファイル・サイズの{2}MBを超えています)" },
    
      // The severity label.
      { "severity.label", "重大度" },
    
      // The severity description.
      { "severity.description", "問題の重大度、または最悪の問題が含まれている重大度" },
    
      // The issues label.
      { "issues.label", "問題" },
    
      // The issues description.
      { "issues.description", "問題の数" },
    
      // The visible-issues label.
      { "visible-issues.label", "明らかな問題" },
    
      // The visible-issues description.
      { "visible-issues.description", "明らかな問題の数" },
    };

  ///////////////////////////////////////////////////////////////////////////
  //
  // Constants for accessing resources in this ResourceBundle.
  //
  ///////////////////////////////////////////////////////////////////////////

  public static final String EXTENSION_NAME = "extension-name";
  /**
   * Key constants are declared after the contents array; they are compile-time string constants,
   * so their later position does not leave them unset when contents is initialized.
   */
  public static final String EXTENSION_OWNER = "extension-owner";
  public static final String AUDIT_LABEL = "audit.label";
  /**
   * The mnemonic value is a single Latin letter; keep it one character, since a mnemonic is taken
   * from one key press and a longer string does not map to one key.
   */
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";
  /**
   * Its value wraps placeholder 0 in an extra pair of braces; with MessageFormat-style quoting
   * rules that outer pair must stay intact or the substituted list loses its surrounding braces or
   * fails to parse.
   */
  public static final String COMPOSITE_DEPENDENCY_DESCRIPTION =
    "composite-dependency-description";

  public static final String PREFERENCES_LABEL = "preferences.label";
  public static final String PROFILES_LABEL = "profiles.label";
  /**
   * The value is a single string whose search terms are separated by the Japanese comma rather
   * than separate rows; keep them in one value when editing.
   */
  public static final String PREFERENCES_SEARCH_TAGS =
    "preferences.search.tags";

  public static final String UNDEFINED_LABEL = "undefined.label";
  public static final String UNDEFINED_DESCRIPTION = "undefined.description";
  
  public static final String INTERNAL_LABEL = "internal.label";
  public static final String INTERNAL_DESCRIPTION = "internal.description";
  
  // This pseudo-rule is used by the audit to report the failure of an
  // analyzer to initialize.
  public static final String ANALYZER_EXCEPTION_LABEL = "analyzer-exception.label";
  public static final String ANALYZER_EXCEPTION_DESCRIPTION = "analyzer-exception.description";
  /**
   * Its message uses the named placeholders analyzer, method and exception rather than numbered
   * ones, so whatever fills it must supply exactly those names.
   */
  public static final String ANALYZER_EXCEPTION_MESSAGE = "analyzer-exception.message";
  /**
   * Variant of the initialization failure message that carries a free-form message placeholder
   * instead of the method and exception pair.
   */
  public static final String ANALYZER_EXCEPTION_BINDING_MESSAGE = "analyzer-exception.binding.message";

  // This pseudo-rule is used by the audit to report the failure of
  // an analyzer during model traversal.
  public static final String TRAVERSAL_EXCEPTION_LABEL = "traversal-exception.label";
  public static final String TRAVERSAL_EXCEPTION_DESCRIPTION = "traversal-exception.description";
  public static final String TRAVERSAL_EXCEPTION_MESSAGE = "traversal-exception.message";

  // This pseudo-rule is used by the audit to report any exception
  // thrown by an analyzer's enter or exit method.
  public static final String VISITOR_EXCEPTION_LABEL = "visitor-exception.label";
  public static final String VISITOR_EXCEPTION_DESCRIPTION = "visitor-exception.description";
  /**
   * The message names analyzerClass, analyzerMethod and analyzerArgument placeholders besides
   * method and exception; all five must be supplied or the braces show through as literal text.
   */
  public static final String VISITOR_EXCEPTION_MESSAGE = "visitor-exception.message";

  // This pseudo-rule is used by the audit to summarize any rules that
  // are disabled by an analyzer that failed with an exception and
  // disabled itself.
  public static final String DISABLED_RULES_LABEL = "disabled-rules.label";
  public static final String DISABLED_RULES_DESCRIPTION = "disabled-rules.description";    
  /**
   * The message takes rules and analyzerClass placeholders; the metrics and suppression scheme
   * variants below follow the same shape with their own list placeholder.
   */
  public static final String DISABLED_RULES_MESSAGE = "disabled-rules.message";

  // This pseudo-rule is used by the audit to summarize any metrics that
  // are disabled by an analyzer that failed with an exception and
  // disabled itself.
  public static final String DISABLED_METRICS_LABEL = "disabled-metrics.label";
  public static final String DISABLED_METRICS_DESCRIPTION = "disabled-metrics.description"; 
  public static final String DISABLED_METRICS_MESSAGE = "disabled-metrics.message";

  // This pseudo-rule is used by the audit to summarize any suppression 
  // schemes that are disabled by an analyzer that failed with an exception
  // and disabled itself.
  public static final String DISABLED_SUPPRESSION_SCHEMES_LABEL = 
    "disabled-suppression-schemes.label";
  public static final String DISABLED_SUPPRESSION_SCHEMES_DESCRIPTION = 
    "disabled-suppression-schemes.description"; 
  public static final String DISABLED_SUPPRESSION_SCHEMES_MESSAGE = 
    "disabled-suppression-schemes.message";

  // This pseudo-rule is used by the audit to report any model content
  // to which it cannot gain access.
  public static final String MODEL_ERROR_LABEL = "model-error.label";
  public static final String MODEL_ERROR_DESCRIPTION = "model-error.description";
  /**
   * The message is just the message placeholder, so the whole visible text comes from the caller.
   */
  public static final String MODEL_ERROR_MESSAGE = "model-error.message";

  public static final String UNAUDITABLE_FILE_LABEL = "unauditable-file.label";
  /**
   * Short tip text shown for a file skipped for exceeding the maximum size.
   */
  public static final String UNAUDITABLE_FILE_TIP = "unauditable-file.tip";
  public static final String UNAUDITABLE_FILE_DESCRIPTION = "unauditable-file.description";
  /**
   * The message uses placeholders 0 and 2 but not 1; the doubled single quotes around 0 produce
   * one literal quote on each side under MessageFormat quoting, so with 0 as a file name and 2 as
   * 5 the text shows that name in quotes followed by 5MB.
   */
  public static final String UNAUDITABLE_FILE_MESSAGE = "unauditable-file.message";

  public static final String SEVERITY_LABEL = "severity.label";
  /**
   * Severity and issue count keys label column-style values; each label has a matching description
   * key that must stay in step.
   */
  public static final String SEVERITY_DESCRIPTION = "severity.description";

  public static final String ISSUES_LABEL = "issues.label";
  public static final String ISSUES_DESCRIPTION = "issues.description";

  public static final String VISIBLE_ISSUES_LABEL = "visible-issues.label";
  public static final String VISIBLE_ISSUES_DESCRIPTION = "visible-issues.description";
}
