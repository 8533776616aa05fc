/*
 * Supplies the French texts for the audit core's key set as a ListResourceBundle, picked by
 * ResourceBundle.getBundle for a French locale under base name
 * oracle.jdevimpl.audit.core.CoreBundle. The static contents table is the only data: getContents
 * exposes it, ListResourceBundle turns its rows into a key lookup, and the constants give callers
 * the key strings to pass to getString or getObject.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle_fr extends ListResourceBundle
{
  /**
   * The first element of every row must be a String key, because ListResourceBundle treats it as
   * one when it builds the lookup; the second is the text returned for that key.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * The doubled apostrophe in bad.install.message collapses to one only when the text passes
   * through MessageFormat, giving "Réexécutez l'installation."; read with plain getString it stays
   * doubled.
   */
  static final Object[][] contents = 
  {
    {"metric.severity.label", "Gravité"},
    {"metric.severity.description", "Gravité affectée à cette violation"},

    {"metric.issues.label", "Problèmes"},
    {"metric.issues.description", "Nombre de problèmes"},
    
    {"metric.visible-issues.label", "Problèmes visibles"},
    {"metric.visible-issues.description", "Nombre de problèmes visibles"},
    
    {"metric.threshold.label", "&Seuil"},
    
    {"rule.default-transform-name.label", "Correction par défa&ut"},
    {"rule.severity.label", "Gra&vité"},
    {"rule.style.label", "St&yle"},
    {"rule.messages.label", "&Messages"},
    
    {"default.transform.none.label", "Aucun"},
    
    {"phase.background.label", "Exécution d'analyses d'arrière-plan supplémentaires"},
    
    {"resolution-failed-root-0", "Absence de résolution de \"{0}\""},
    {"resolution-failed-root-1", "Absence de résolution de \"{0}\", mais résolution de \"{1}.{0}\""},
    {"resolution-failed-root-2", "Absence de résolution de \"{0}\", mais résolution de \"{1}.{0}\" ou \"{2}.{0}\""},
    {"resolution-failed-root-3", "Absence de résolution de \"{0}\", mais résolution de \"{1}.{0}\", \"{2}.{0}\" ou \"{3}.{0}\""},
    {"resolution-failed-issue", "\"problème.{0}\" non résolu : aucune variation ni aucun paramètre \"{0}\" défini par la règle {1}"},

    {"bad.install.title", "Installation non valide"},
    {"bad.install.message", 
      "Des fichiers critiques sont manquants pour cette installation de {0}.\n\n" +
      "Réexécutez l''installation.\n\n"},
    {"bad.install.button.label", "Quitter {0}"} 
  };

  /**
   * Keys are repeated here verbatim so code can refer to a text by constant; a typo in either copy
   * makes that lookup miss this bundle.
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
  
  /**
   * Each RESOLUTION_FAILED_ROOT suffix counts the alternative prefixes its text names after {0}:
   * root-0 uses {0} alone, while root-3 uses {1}, {2} and {3}, each written as prefix.{0}.
   */
  public static final String RESOLUTION_FAILED_ROOT_0 = "resolution-failed-root-0";
  public static final String RESOLUTION_FAILED_ROOT_1 = "resolution-failed-root-1";
  public static final String RESOLUTION_FAILED_ROOT_2 = "resolution-failed-root-2";
  public static final String RESOLUTION_FAILED_ROOT_3 = "resolution-failed-root-3";
  public static final String RESOLUTION_FAILED_ISSUE = "resolution-failed-issue";
  
  public static final String BAD_INSTALL_TITLE = "bad.install.title";
  public static final String BAD_INSTALL_MESSAGE = "bad.install.message";
  public static final String BAD_INSTALL_BUTTON_LABEL = "bad.install.button.label";
}
