/*
 * Holds the Spanish audit text. ResourceBundle chooses this table for a Spanish locale and reads
 * any key missing here from the base AuditARB table, which sits behind it as its parent.
 */
package oracle.jdevimpl.audit.resource;

import java.util.ListResourceBundle;

public class AuditARB_es extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs an AuditARB key with its Spanish text and covers all eleven base keys. Rows
   * that contain {0} are patterns for AuditARB.format, so the placeholder must survive any change
   * to the wording.
   */
  static final Object[][] contents = 
  { 
    { AuditARB.AUDIT_LABEL, "Auditar..." },
    { AuditARB.AUDIT_SELECTION_LABEL, "Auditar {0}..." },
    { AuditARB.AUDIT_MULTIPLE_SELECTION_LABEL, "Seleccionado" },
    { AuditARB.AUDIT_MNEMONIC, "D" },
    { AuditARB.ALL_RULES_PROFILE, "Todas las Reglas"},
    { AuditARB.CODE_ASSIST_RULES_PROFILE, "Reglas de Ayuda de Código"},
    { AuditARB.AUDIT_RULES_PROFILE, "Reglas de Auditoría" },
    { AuditARB.ALL_METRICS_PROFILE, "Todas las Métricas"},
    { AuditARB.STATUS_RULES_PROFILE, "Reglas de Estado" },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS, "{0} ya se está auditando." },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS_TITLE, "En Curso" },
  };

  /**
   * These copy AuditARB's key strings one for one, so either set of constants finds the same
   * entries in every table.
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
