/*
 * Holds the Brazilian Portuguese audit text. Because the class name carries both a language and a
 * country, a pt_BR locale matches it directly, and the base AuditARB table stays behind it as the
 * final parent.
 */
package oracle.jdevimpl.audit.resource;

import java.util.ListResourceBundle;

public class AuditARB_pt_BR extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs an AuditARB key with its Portuguese text and covers all eleven base keys. {0}
   * marks where AuditARB.format inserts its argument, so the placeholder has to survive any edit
   * to these strings.
   */
  static final Object[][] contents = 
  { 
    { AuditARB.AUDIT_LABEL, "Auditoria..." },
    { AuditARB.AUDIT_SELECTION_LABEL, "Auditar {0}..." },
    { AuditARB.AUDIT_MULTIPLE_SELECTION_LABEL, "Selecionado" },
    { AuditARB.AUDIT_MNEMONIC, "D" },
    { AuditARB.ALL_RULES_PROFILE, "Todas as Regras" },
    { AuditARB.CODE_ASSIST_RULES_PROFILE, "Regras do Auxílio de Código" },
    { AuditARB.AUDIT_RULES_PROFILE, "Regras de Auditoria" },
    { AuditARB.ALL_METRICS_PROFILE, "Todas as Métricas" },
    { AuditARB.STATUS_RULES_PROFILE, "Regras de Status" },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS, "{0} já está sendo auditado." },
    { AuditARB.AUDIT_ALREADY_IN_PROGRESS_TITLE, "Já está em Andamento" },
  };

  /**
   * These duplicate AuditARB's key strings exactly, so lookups through either class's constants
   * hit the same row.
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
