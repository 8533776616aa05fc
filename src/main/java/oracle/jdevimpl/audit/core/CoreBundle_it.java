/*
 * Supplies Italian texts for the audit core's metrics, rule fields, resolution messages and
 * installation error as a ListResourceBundle that ResourceBundle.getBundle returns for an Italian
 * locale and base name oracle.jdevimpl.audit.core.CoreBundle. Lookups go through getContents,
 * whose table maps each key to its text, and the constants below name those same keys for callers.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle_it extends ListResourceBundle
{
  /**
   * Gives ListResourceBundle the shared static array, whose rows become this bundle's key-to-text
   * lookup; this class has no other source of texts.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * resolution-failed-issue places {0} twice, once after issue. and once as the missing variation
   * or parameter name, with {1} for the rule; for example x and R give "issue.x" non risolto: ...
   * parametro "x" definito dalla regola R. The text Rieseguire l''installazione relies on
   * MessageFormat turning the doubled apostrophe into one.
   */
  static final Object[][] contents = 
  {
    {"metric.severity.label", "Severità"},
    {"metric.severity.description", "Severità assegnata a questa violazione"},

    {"metric.issues.label", "Problemi"},
    {"metric.issues.description", "Numero di problemi"},

    {"metric.visible-issues.label", "Problemi visibili"},
    {"metric.visible-issues.description", "Numero di problemi visibili"},
    
    {"metric.threshold.label", "&Soglia"},
    
    {"rule.default-transform-name.label", "Corre&zione predefinita"},
    {"rule.severity.label", "Se&verità"},
    {"rule.style.label", "St&ile"},
    {"rule.messages.label", "&Messaggi"},
    
    {"default.transform.none.label", "Nessuno"},
    
    {"phase.background.label", "Esecuzione di analisi in background aggiuntive in corso"},
    
    {"resolution-failed-root-0", "\"{0}\" non risolto"},
    {"resolution-failed-root-1", "\"{0}\" non risolto, ma risoluzione possibile per \"{1}.{0}\""},
    {"resolution-failed-root-2", "\"{0}\" non risolto, ma risoluzione possibile per \"{1}.{0}\" o \"{2}.{0}\""},
    {"resolution-failed-root-3", "\"{0}\" non risolto, ma risoluzione possibile per \"{1}.{0}\", \"{2}.{0}\" o \"{3}.{0}\""},
    {"resolution-failed-issue", "\"issue.{0}\" non risolto: non esiste una variazione o un parametro \"{0}\" definito dalla regola {1}"},
    
    {"bad.install.title", "Installazione non valida"},
    {"bad.install.message", 
      "In questa installazione di {0} mancano file critici.\n\n" +
      "Rieseguire l''installazione.\n\n"},
    {"bad.install.button.label", "Uscire da {0}"} 
  };

  /**
   * Every constant equals one contents key character for character, so the table and the constants
   * have to change together.
   */
  public static final String METRIC_SEVERITY_LABEL = "metric.severity.label";
  public static final String METRIC_SEVERITY_DESCRIPTION = "metric.severity.description";
  public static final String METRIC_ISSUES_LABEL = "metric.issues.label";
  public static final String METRIC_ISSUES_DESCRIPTION = "metric.issues.description";
  public static final String METRIC_VISIBLE_ISSUES_LABEL = "metric.visible-issues.label";
  public static final String METRIC_VISIBLE_ISSUES_DESCRIPTION = "metric.visible-issues.description";
  public static final String METRIC_THRESHOLD_LABEL = "metric.threshold.label";
  
  public static final String RULE_DEFAULT_TRANSFORM_NAME_LABEL = "rule.default-transform-name.label";
  public static final String RULE_SEVERITY_LABEL = "rule.severity.label";
  public static final String RULE_STYLE_LABEL = "rule.style.label";
  public static final String RULE_MESSAGES_LABEL = "rule.messages.label";
  
  public static final String DEFAULT_TRANSFORM_NONE_LABEL = "default.transform.none.label";
  
  public static final String PHASE_BACKGROUND_LABEL = "phase.background.label";
  
  public static final String RESOLUTION_FAILED_ROOT_0 = "resolution-failed-root-0";
  public static final String RESOLUTION_FAILED_ROOT_1 = "resolution-failed-root-1";
  public static final String RESOLUTION_FAILED_ROOT_2 = "resolution-failed-root-2";
  public static final String RESOLUTION_FAILED_ROOT_3 = "resolution-failed-root-3";
  public static final String RESOLUTION_FAILED_ISSUE = "resolution-failed-issue";
  
  /**
   * The bad-install keys belong together: the message and the button label each take {0}, filled
   * by whichever caller formats them.
   */
  public static final String BAD_INSTALL_TITLE = "bad.install.title";
  public static final String BAD_INSTALL_MESSAGE = "bad.install.message";
  public static final String BAD_INSTALL_BUTTON_LABEL = "bad.install.button.label";
}
