/*
 * Supplies the audit feature's user-facing text. The static helpers look up a bundle under this
 * class's own base name, so ResourceBundle picks the subclass for the default locale and puts this
 * class's table behind it as the root parent. Callers pass a key constant to get, res or format,
 * and format fills {0}-style placeholders. The looked-up bundle is cached in a static field after
 * the first call.
 */
package oracle.jdevimpl.audit.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class AuditARB extends ListResourceBundle
{
  /**
   * Set on the first getBundle call and kept from then on, so a later change of the default locale
   * is not picked up.
   */
  private static ResourceBundle instance = null;

  public static final ResourceBundle getBundle()
  {
    if (instance == null)
    {
      instance = ResourceBundle.getBundle("oracle.jdevimpl.audit.resource.AuditARB");
    }
    return instance;
  }

  /**
   * Throws MissingResourceException when neither the chosen bundle nor any of its parents defines
   * the key.
   */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }

  public static String res(String key)
  {
    return get(key);
  }

  /**
   * For example, with the base table, format(AUDIT_SELECTION_LABEL, "Foo.java") yields "Audit
   * Foo.java...". A lone apostrophe in a pattern opens a quoted section, so patterns write '' to
   * get a literal one.
   */
  public static String format(String key, Object... arguments)
  {
    return MessageFormat.format(get(key), arguments);
  }

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * These keys are compile-time constants, so this initializer sees their values even though they
   * are declared further down.
   */
  static final Object[][] contents = 
  { 
    { AuditARB.AUDIT_LABEL, "Audit..." },
    { AuditARB.AUDIT_SELECTION_LABEL, "Audit {0}..." },
    { AuditARB.AUDIT_MULTIPLE_SELECTION_LABEL, "Selected" },
    { AuditARB.AUDIT_MNEMONIC, "D" },
    { AuditARB.ALL_RULES_PROFILE, "All Rules" },
    { AuditARB.CODE_ASSIST_RULES_PROFILE, "Code Assist Rules" },
    { AuditARB.AUDIT_RULES_PROFILE, "Audit Rules" },
    { AuditARB.ALL_METRICS_PROFILE, "All Metrics" },
    { AuditARB.STATUS_RULES_PROFILE, "Status Rules" },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS, "{0} is already being audited." },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS_TITLE, "Already in Progress" },
  };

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
