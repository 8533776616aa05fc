/*
 * Supplies German text for the same keys as CoreBundle. ResourceBundle.getBundle picks this class
 * when the default locale is German, and any key missing here is looked up in the base CoreBundle.
 * Placeholders such as {0} and {1} keep the English numbering, since format passes the same
 * arguments whatever the locale.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

/**
 * German localized resources for core plugins.
 */
public class CoreBundle_de extends ListResourceBundle {
  /**
   * Public no-argument constructor so the bundle lookup can create it by class name.
   */
  public CoreBundle_de() {
  }

  /**
   * Returns all of the key/value entries for this language.
   */
  public Object[][] getContents() {
    // Returns the shared table itself.
    return contents;
  }
  /**
   * Each row pairs a key with German text; the bad.install.message value is joined from two
   * literals, and its {0} is the same argument as in the English message.
   */
  static final Object[][] contents = {
    { "metric.severity.label", "Dringlichkeit" },
    { "metric.severity.description", "Dringlichkeit dieser Verletzung" },
    { "metric.issues.label", "Probleme" },
    { "metric.issues.description", "Anzahl Probleme" },
    { "metric.visible-issues.label", "Sichtbare Probleme" },
    { "metric.visible-issues.description", "Anzahl der sichtbaren Probleme" },
    { "metric.threshold.label", "Sch&wellenwert" },
    { "rule.default-transform-name.label", "Standard&korrektur" },
    { "rule.severity.label", "Dring&lichkeit" },
    { "rule.style.label", "S&til" },
    { "rule.messages.label", "&Meldungen" },
    { "default.transform.none.label", "Keine" },
    { "phase.background.label", "Zusätzliche Hintergrundanalysen werden ausgeführt" },
    { "resolution-failed-root-0", "\"{0}\" nicht aufgelöst" },
    { "resolution-failed-root-1", "\"{0}\" nicht aufgelöst, aber \"{1}.{0}\" würden aufgelöst" },
    { "resolution-failed-root-2", "\"{0}\" nicht aufgelöst, aber \"{1}.{0}\" oder \"{2}.{0}\" würden aufgelöst" },
    { "resolution-failed-root-3", "\"{0}\" nicht aufgelöst, aber \"{1}.{0}\", \"{2}.{0}\" oder \"{3}.{0}\" würden aufgelöst" },
    { "resolution-failed-issue", "\"issue.{0}\" nicht aufgelöst: Keine Variation bzw. kein Parameter \"{0}\" von Regel {1} definiert" },
    { "bad.install.title", "Ungültige Installation" },
    { "bad.install.message", "Bei dieser Installation von" +
      " {0} fehlen kritische Dateien.\n\nWiederholen Sie die Installation.\n\n" },
    { "bad.install.button.label", "{0} beenden" }
  };

  /**
   * Copies of the CoreBundle key constants with identical values, so either class can name a key.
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
  /**
   * Key for the exit button label, whose German text puts the {0} argument first.
   */
  public static final String BAD_INSTALL_BUTTON_LABEL = "bad.install.button.label";}
