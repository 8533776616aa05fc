/*
 * Supplies Spanish texts for audit metric labels, rule settings, resolution failures and an
 * invalid-installation dialog as a ListResourceBundle, which ResourceBundle.getBundle loads for
 * base name oracle.jdevimpl.audit.core.CoreBundle and a Spanish locale. ListResourceBundle calls
 * getContents to build its key lookup, and each row of contents pairs a String key with its text.
 * The String constants after the table repeat those keys so callers can name a text without
 * retyping the literal.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle_es extends ListResourceBundle
{
  /**
   * Returns the shared static table itself rather than a copy; ListResourceBundle reads every row
   * into its lookup, so only keys listed there can be found in this bundle.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Texts with {n} placeholders are patterns for java.text.MessageFormat: given x, a and b,
   * resolution-failed-root-2 reads "x" no resuelto, pero "a.x" o "b.x" podría resolverse. The
   * ampersand inside the label texts is part of the string and reaches whatever displays it.
   */
  static final Object[][] contents = 
  {
    {"metric.severity.label", "Gravedad"},
    {"metric.severity.description", "Gravedad asignada a esta violación"},

    {"metric.issues.label", "Problemas"},
    {"metric.issues.description", "Número de problemas"},
    
    {"metric.visible-issues.label", "Problemas Visibles"},
    {"metric.visible-issues.description", "Número de problemas visibles"},
    
    {"metric.threshold.label", "&Umbral"},
    
    {"rule.default-transform-name.label", "Corrección por Defec&to"},
    {"rule.severity.label", "Gra&vedad"},
    {"rule.style.label", "Est&ilo"},
    {"rule.messages.label", "&Mensajes"},
    
    {"default.transform.none.label", "Ninguno"},
    
    {"phase.background.label", "Ejecutando análisis en segundo plano adicionales"},
    
    {"resolution-failed-root-0", "\"{0}\" no resuelto"},
    {"resolution-failed-root-1", "\"{0}\" no resuelto, pero \"{1}.{0}\" podría resolverse"},
    {"resolution-failed-root-2", "\"{0}\" no resuelto, pero \"{1}.{0}\" o \"{2}.{0}\" podría resolverse"},
    {"resolution-failed-root-3", "\"{0}\" no resuelto, pero \"{1}.{0}\", \"{2}.{0}\" o \"{3}.{0}\" podría resolverse"},
    {"resolution-failed-issue", "\"issue.{0}\" no resuelto: la regla {1} no ha definido ninguna variación o parámetro \"{0}\""},
    
    {"bad.install.title", "Instalación No Válida"},
    {"bad.install.message", 
      "Faltan archivos críticos en esta instalación de {0}.\n\n" +
      "Vuelva a instalar.\n\n"},
    {"bad.install.button.label", "Salir de {0}"} 
  };

  /**
   * Each constant must spell its contents key exactly; if one side changes alone, lookups fall
   * through to the parent chain and getString throws MissingResourceException once no bundle there
   * has the key.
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
  
  public static final String BAD_INSTALL_TITLE = "bad.install.title";
  public static final String BAD_INSTALL_MESSAGE = "bad.install.message";
  public static final String BAD_INSTALL_BUTTON_LABEL = "bad.install.button.label";
}
