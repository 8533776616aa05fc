/*
 * Holds the Korean audit text. ResourceBundle selects it for a Korean locale and reads any key
 * missing here from the base AuditARB table, its parent.
 */
package oracle.jdevimpl.audit.resource;

import java.util.ListResourceBundle;

public class AuditARB_ko extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The wording is written in Unicode escapes to keep the source ASCII, while {0} stays plain so
   * AuditARB.format can substitute its argument. All eleven base keys appear, and the mnemonic
   * keeps the base letter D.
   */
  static final Object[][] contents =
  {
    { AuditARB.AUDIT_LABEL, "\uAC10\uC0AC..." },
    { AuditARB.AUDIT_SELECTION_LABEL, "{0} \uAC10\uC0AC..." },
    { AuditARB.AUDIT_MULTIPLE_SELECTION_LABEL, "\uC120\uD0DD\uB428" },
    { AuditARB.AUDIT_MNEMONIC, "D" },
    { AuditARB.ALL_RULES_PROFILE, "\uBAA8\uB4E0 \uADDC\uCE59" },
    { AuditARB.CODE_ASSIST_RULES_PROFILE, "\uCF54\uB4DC \uC9C0\uC6D0 \uADDC\uCE59" },
    { AuditARB.AUDIT_RULES_PROFILE, "\uAC10\uC0AC \uADDC\uCE59" },
    { AuditARB.ALL_METRICS_PROFILE, "\uBAA8\uB4E0 \uCE21\uC815\uD56D\uBAA9" },
    { AuditARB.STATUS_RULES_PROFILE, "\uC0C1\uD0DC \uADDC\uCE59" },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS, "{0}\uC774(\uAC00) \uC774\uBBF8 \uAC10\uC0AC \uC911\uC785\uB2C8\uB2E4." },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS_TITLE, "\uC774\uBBF8 \uC9C4\uD589 \uC911" },
  };

  /**
   * These are the same strings as AuditARB's key constants, so a lookup through either class finds
   * the same entry.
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
