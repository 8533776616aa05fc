/*
 * Holds the simplified Chinese audit text. ResourceBundle matches it for a zh_CN locale, and the
 * base AuditARB table remains behind it as the parent for any key that is not found here.
 */
package oracle.jdevimpl.audit.resource;

import java.util.ListResourceBundle;

public class AuditARB_zh_CN extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The text is stored as Unicode escapes so the source stays ASCII, and the {0} placeholders
   * remain plain characters for MessageFormat. All eleven base keys are defined, and the mnemonic
   * keeps the letter D used by the base table.
   */
  static final Object[][] contents = 
  { 
    { AuditARB.AUDIT_LABEL, "\u5BA1\u8BA1..." },
    { AuditARB.AUDIT_SELECTION_LABEL, "\u5BA1\u8BA1 {0}..." },
    { AuditARB.AUDIT_MULTIPLE_SELECTION_LABEL, "\u6240\u9009" },
    { AuditARB.AUDIT_MNEMONIC, "D" },
    { AuditARB.ALL_RULES_PROFILE, "\u6240\u6709\u89C4\u5219" },
    { AuditARB.CODE_ASSIST_RULES_PROFILE, "\u667A\u80FD\u63D0\u793A\u89C4\u5219" },
    { AuditARB.AUDIT_RULES_PROFILE, "\u5BA1\u8BA1\u89C4\u5219" },
    { AuditARB.ALL_METRICS_PROFILE, "\u6240\u6709\u5EA6\u91CF" },
    { AuditARB.STATUS_RULES_PROFILE, "\u72B6\u6001\u89C4\u5219" },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS, "{0}\u5DF2\u7ECF\u8FC7\u5BA1\u8BA1\u3002" },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS_TITLE, "\u5DF2\u5728\u8FDB\u884C\u4E2D" },
  };

  /**
   * These carry the same strings as AuditARB's key constants, so a lookup with either class's
   * constant selects the same entry.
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
