/*
 * Supplies the localized labels and messages for the code auditing actions and rule profiles as a
 * ListResourceBundle. getContents returns a static table of key/text pairs. The public String
 * constants repeat each key so callers can look up text by constant instead of by literal. The
 * _zh_TW suffix makes ResourceBundle choose this class for that locale.
 */
package oracle.jdevimpl.audit.resource;

import java.util.ListResourceBundle;

/**
 * Code Auditor Resource Bundle - Chinese (Taiwan).
 */
public class AuditARB_zh_TW extends ListResourceBundle
{
  /**
   * Returns the shared static array itself. ListResourceBundle reads it to build its key lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a key with its text. {0} marks the slot for an argument supplied when the
   * message is formatted.
   */
  static final Object[][] contents =
  {
    { "AUDIT_LABEL", "\u7A3D\u6838..." },
    { "AUDIT_SELECTION_LABEL", "\u7A3D\u6838 {0}..." },
    { "AUDIT_MULTIPLE_SELECTION_LABEL", "\u5DF2\u9078\u53D6" }, //"Selected"
    { "AUDIT_MNEMONIC", "D" },
    { "ALL_RULES_PROFILE", "\u6240\u6709\u898F\u5247" }, //"All Rules"
    { "CODE_ASSIST_RULES_PROFILE", "\u7A0B\u5F0F\u78BC\u5354\u52A9\u898F\u5247" }, //"Code Assist Rules"
    { "AUDIT_RULES_PROFILE", "\u7A3D\u6838\u898F\u5247" }, //"Audit Rules"
    { "ALL_METRICS_PROFILE", "\u6240\u6709\u5EA6\u91CF" }, //"All Metrics"
    { "STATUS_RULES_PROFILE", "\u72C0\u614B\u898F\u5247" }, //"Status Rules"
    { "AUDIT_ALREADY_IN_PROGRESS", "{0} \u5DF2\u7D93\u5728\u7A3D\u6838\u4E2D." }, //"{0} is already being audited."
    { "AUDIT_ALREADY_IN_PROGRESS_TITLE", "\u5DF2\u7D93\u5728\u9032\u884C\u4E2D" } //"Already in progress"
  };

  /**
   * Each constant equals its key string and must match a row in the table. A key with no matching
   * row makes getString throw MissingResourceException.
   */
  public static final String AUDIT_LABEL = "AUDIT_LABEL";
  public static final String AUDIT_SELECTION_LABEL = "AUDIT_SELECTION_LABEL";
  public static final String AUDIT_MULTIPLE_SELECTION_LABEL = "AUDIT_MULTIPLE_SELECTION_LABEL";
  public static final String AUDIT_MNEMONIC = "AUDIT_MNEMONIC";
  public static final String ALL_RULES_PROFILE = "ALL_RULES_PROFILE";
  public static final String CODE_ASSIST_RULES_PROFILE = "CODE_ASSIST_RULES_PROFILE";
  public static final String AUDIT_RULES_PROFILE = "AUDIT_RULES_PROFILE";
  public static final String ALL_METRICS_PROFILE = "ALL_METRICS_PROFILE";
  public static final String STATUS_RULES_PROFILE = "STATUS_RULES_PROFILE";
  public static final String AUDIT_ALREADY_IN_PROGRESS = "AUDIT_ALREADY_IN_PROGRESS";
  public static final String AUDIT_ALREADY_IN_PROGRESS_TITLE = "AUDIT_ALREADY_IN_PROGRESS_TITLE";
}
