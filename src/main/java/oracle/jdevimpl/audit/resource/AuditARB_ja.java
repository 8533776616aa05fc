/*
 * Holds the Japanese audit text. ResourceBundle uses it for a Japanese locale, with the base
 * AuditARB table behind it as the parent for any key that is not defined here.
 */
package oracle.jdevimpl.audit.resource;

import java.util.ListResourceBundle;

public class AuditARB_ja extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The text is written as Unicode escapes, which the compiler turns into characters, so the
   * source file itself stays ASCII. The {0} placeholders and the mnemonic letter are left as plain
   * characters, so MessageFormat still finds the argument slot. All eleven base keys are present.
   */
  static final Object[][] contents = 
  { 
    { AuditARB.AUDIT_LABEL, "\u76E3\u67FB..." },
    { AuditARB.AUDIT_SELECTION_LABEL, "\u76E3\u67FB - {0}..." },
    { AuditARB.AUDIT_MULTIPLE_SELECTION_LABEL, "\u9078\u629E\u6E08" },
    { AuditARB.AUDIT_MNEMONIC, "D" },
    { AuditARB.ALL_RULES_PROFILE, "\u3059\u3079\u3066\u306E\u30EB\u30FC\u30EB" },
    { AuditARB.CODE_ASSIST_RULES_PROFILE, "\u30B3\u30FC\u30C9\u30FB\u30A2\u30B7\u30B9\u30C8\u30FB\u30EB\u30FC\u30EB" },
    { AuditARB.AUDIT_RULES_PROFILE, "\u76E3\u67FB\u30EB\u30FC\u30EB" },
    { AuditARB.ALL_METRICS_PROFILE, "\u3059\u3079\u3066\u306E\u30E1\u30C8\u30EA\u30C3\u30AF" },
    { AuditARB.STATUS_RULES_PROFILE, "\u30B9\u30C6\u30FC\u30BF\u30B9\u30FB\u30EB\u30FC\u30EB" },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS, "{0}\u306F\u3059\u3067\u306B\u76E3\u67FB\u4E2D\u3067\u3059\u3002" },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS_TITLE, "\u3059\u3067\u306B\u51E6\u7406\u4E2D" },
  };

  /**
   * These hold exactly the strings of AuditARB's key constants, so either class's constant reaches
   * the same row.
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
