/*
 * Holds the Italian audit text. ResourceBundle picks it for an Italian locale and falls back to
 * the base AuditARB table, its parent, for anything not listed here.
 */
package oracle.jdevimpl.audit.resource;

import java.util.ListResourceBundle;

public class AuditARB_it extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row maps an AuditARB key to its Italian wording and covers all eleven base keys. The {0}
   * in the selection label and the in-progress message is the slot that AuditARB.format fills, so
   * it must stay in any reworded text.
   */
  static final Object[][] contents =
  {
    { AuditARB.AUDIT_LABEL, "Esegui audit..." },
    { AuditARB.AUDIT_SELECTION_LABEL, "Esegui audit di {0}..." },
    { AuditARB.AUDIT_MULTIPLE_SELECTION_LABEL, "Selezionato" },
    { AuditARB.AUDIT_MNEMONIC, "D" },
    { AuditARB.ALL_RULES_PROFILE, "Tutte le regole" },
    { AuditARB.CODE_ASSIST_RULES_PROFILE, "Regole assistenza codice" },
    { AuditARB.AUDIT_RULES_PROFILE, "Regole di audit" },
    { AuditARB.ALL_METRICS_PROFILE, "Tutte le metriche" },
    { AuditARB.STATUS_RULES_PROFILE, "Regole stato" },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS, "{0} già sottoposto a audit." },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS_TITLE, "Già in corso" },
  };

  /**
   * These repeat AuditARB's key strings unchanged, so constants from either class address the same
   * rows.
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
