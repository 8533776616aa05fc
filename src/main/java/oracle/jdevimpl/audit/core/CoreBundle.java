/*
 * Holds the base English entries of the core audit bundle, plus static helpers that load the
 * bundle by base name through ResourceBundle.getBundle for the default locale and cache it. Locale
 * variants such as CoreBundle_de are chosen by that lookup and fall back to these entries for keys
 * they lack. The public constants repeat the keys so callers need not spell them.
 */
package oracle.jdevimpl.audit.core;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Default (U.S. English) localized resources for core plugins.
 */
public class CoreBundle extends ListResourceBundle {
  /**
   * Set on the first getBundle call; the locale in force then stays in use for every later call.
   */
  private static ResourceBundle _instance;

  /**
   * Returns the bundle singleton.
   */
  public static final ResourceBundle getBundle() {
    if (_instance == null) {
      _instance = ResourceBundle.getBundle("oracle.jdevimpl.audit.core.CoreBundle");
    }
    return _instance;
  }

  /**
   * Returns the value for the given key.
   */
  public static String get(String key) {
    // An unknown key throws MissingResourceException from ResourceBundle.getString.
    return getBundle().getString(key);
  }

  /**
   * Convenience method for {@link #get}(String).
   */
  public static String res(String key) {
    return get(key);
  }

  public static String format(String key, Object ... arguments) {
    // MessageFormat fills numbered placeholders: RESOLUTION_FAILED_ROOT_1 with "x" and "a" gives
    // "x" not resolved, but "a.x" would resolve.
    return MessageFormat.format(get(key), arguments);
  }

  /**
   * Public no-argument constructor, which ResourceBundle.getBundle needs to create the class by
   * name.
   */
  public CoreBundle() {
  }

  /**
   * Returns all of the key/value entries for this language.
   */
  public Object[][] getContents() {
    // Returns the shared table itself, not a copy.
    return contents;
  }
  /**
   * Rows are key and text pairs; the resolution-failed-root keys take one more argument than the
   * number in their names, from one argument for root-0 up to four for root-3.
   */
  static final Object[][] contents = {
    { "metric.severity.label", "Severity" },
    { "metric.severity.description", "Severity assigned to this violation" },
    { "metric.issues.label", "Issues" },
    { "metric.issues.description", "Number of issues" },
    { "metric.visible-issues.label", "Visible Issues" },
    { "metric.visible-issues.description", "Number of visible issues" },
    { "metric.threshold.label", "&Threshold" },
    { "rule.default-transform-name.label", "Defa&ult Fix" },
    { "rule.severity.label", "Se&verity" },
    { "rule.style.label", "St&yle" },
    { "rule.messages.label", "&Messages" },
    { "default.transform.none.label", "None" },
    { "phase.background.label", "Running additional background analyses" },
    { "resolution-failed-root-0", "\"{0}\" not resolved" },
    { "resolution-failed-root-1", "\"{0}\" not resolved, but \"{1}.{0}\" would resolve" },
    { "resolution-failed-root-2", "\"{0}\" not resolved, but \"{1}.{0}\" or \"{2}.{0}\" would resolve" },
    { "resolution-failed-root-3", "\"{0}\" not resolved, but \"{1}.{0}\", \"{2}.{0}\", or \"{3}.{0}\" would resolve" },
    { "resolution-failed-issue", "\"issue.{0}\" not resolved: no variation or parameter \"{0}\"  defined by rule {1}" },
    { "bad.install.title", "Invalid Installation" },
    { "bad.install.message", "This installation of {0} is missing" +
      " critical files.\n\nPlease reinstall.\n\n" },
    { "bad.install.button.label", "Exit {0}" }
  };

  /**
   * Constants equal to the keys of the rows above, for use with get, res and format.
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
