/*
 * Supplies Brazilian Portuguese text for the audit core as a ListResourceBundle. Each key constant
 * below names one entry, and the contents table pairs that key with its translated string. A
 * lookup by key reaches the table through getContents, so a constant and its table row must stay
 * in step. Entries with {n} markers are message patterns whose arguments the caller fills in.
 */
package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

public class CoreBundle_pt_BR extends ListResourceBundle {
  /**
   * Returns the shared static table itself rather than a copy; ListResourceBundle reads it to
   * build its key lookup the first time a key is requested.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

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
   * The digit suffix counts the alternative prefixes the message offers. ROOT_0 names only the
   * unresolved {0}, while ROOT_2 with {0}=x, {1}=a and {2}=b yields "x" não resolvido, mas "a.x"
   * ou "b.x" resolveria.
   */
  public static final String RESOLUTION_FAILED_ROOT_0 = "resolution-failed-root-0";
  public static final String RESOLUTION_FAILED_ROOT_1 = "resolution-failed-root-1";
  public static final String RESOLUTION_FAILED_ROOT_2 = "resolution-failed-root-2";
  public static final String RESOLUTION_FAILED_ROOT_3 = "resolution-failed-root-3";
  public static final String RESOLUTION_FAILED_ISSUE = "resolution-failed-issue";
  public static final String BAD_INSTALL_TITLE = "bad.install.title";
  public static final String BAD_INSTALL_MESSAGE = "bad.install.message";
  public static final String BAD_INSTALL_BUTTON_LABEL = "bad.install.button.label";

  /**
   * Each row is a two-element {key, value} pair. A key written here without a matching constant
   * above can still be looked up, but only by its literal string.
   */
  static final Object[][] contents = {
    {METRIC_SEVERITY_LABEL, "Severidade"},
    {METRIC_SEVERITY_DESCRIPTION, "Severidade atribuída a esta violação"},
    {METRIC_ISSUES_LABEL, "Problemas"},
    {METRIC_ISSUES_DESCRIPTION, "Número de problemas"},
    {METRIC_VISIBLE_ISSUES_LABEL, "Problemas Visíveis"},
    {METRIC_VISIBLE_ISSUES_DESCRIPTION, "Número de problemas visíveis"},
    {METRIC_THRESHOLD_LABEL, "&Limite"},

    {RULE_DEFAULT_TRANSFORM_NAME_LABEL, "Correção Defa&ult"},
    {RULE_SEVERITY_LABEL, "Se&veridade"},
    {RULE_STYLE_LABEL, "Est&ilo"},
    {RULE_MESSAGES_LABEL, "&Mensagens"},

    {DEFAULT_TRANSFORM_NONE_LABEL, "Nenhum"},

    {PHASE_BACKGROUND_LABEL, "Executando análises adicionais de segundo plano"},

    {RESOLUTION_FAILED_ROOT_0, "\"{0}\" não resolvido"},
    {RESOLUTION_FAILED_ROOT_1, "\"{0}\" não resolvido, mas \"{1}.{0}\" resolveria"},
    {RESOLUTION_FAILED_ROOT_2, "\"{0}\" não resolvido, mas \"{1}.{0}\" ou \"{2}.{0}\" resolveria"},
    {RESOLUTION_FAILED_ROOT_3, "\"{0}\" não resolvido, mas \"{1}.{0}\", \"{2}.{0}\" ou \"{3}.{0}\" resolveria"},
    {RESOLUTION_FAILED_ISSUE, "\"issue.{0}\" não resolvido: nenhuma variação ou nenhum parâmetro \"{0}\" definido pela regra {1}"},

    {BAD_INSTALL_TITLE, "Instalação Inválida"},
    {BAD_INSTALL_MESSAGE, "Esta instalação de {0} não encontrou arquivos críticos.\n\nReinstale.\n\n"},
    {BAD_INSTALL_BUTTON_LABEL, "Sair de {0}"},
  };
}
