package oracle.ide.audit;

import java.util.ListResourceBundle;

/**
 * Portuguese (Brazil) bundle for the audit framework, picked by ResourceBundle lookup for the
 * pt_BR locale. Every key here should also appear in the other locale bundles, or lookups for this
 * locale fall back through the parent chain and show text in another language.
 */
public class AuditBundle_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup, so a key that is absent from the
   * returned array cannot be resolved from this bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // This hands back the shared static array itself, not a copy, so every caller sees the same
    // rows.
    return contents;
  }

  /**
   * Each row is a key and its localized value. Keys must be unique and must match the constants
   * declared below. Texts in braces such as {analyzer}, {exception}, {method}, {0} and {2} are
   * substitution markers and must be kept exactly as written in every translation. Doubled single
   * quotes around {0} appear as one quote after MessageFormat-style formatting. The
   * "extension-owner" value stays untranslated.
   */
  static final Object[][] contents = {
 // LOCALIZE THIS
    {"extension-name",          "Audit Core Framework"},
    // DO NOT TRANSLATE THIS
    {"extension-owner",         "Oracle"},
    // LOCALIZE THIS
    {"audit.label",             "Auditoria..."},
    // LOCALIZE THIS
    {"audit.mnemonic",          "D"},
    // LOCALIZE THIS
    {"composite-dependency-description", "qualquer um de '{'{0}'}'"},
    // LOCALIZE THIS
    {"preferences.label",       "Auditoria"},
    // LOCALIZE THIS
    {"profiles.label",          "Perfis"},
    // LOCALIZE THIS
    {"preferences.search.tags", "auditoria, perfis, regras, ajuda de código, "
     + "conclusão de código, regras de compilação, métricas"},
    // LOCALIZE THIS
    {"undefined.label",         "Indefinido"},
    // LOCALIZE THIS
    {"undefined.description",   "Regras ou métricas que não declaram uma categoria válida."},
    // LOCALIZE THIS
    {"internal.label",          "Auditoria"},
    // LOCALIZE THIS
    {"internal.description",    "Regras e colunas predefinidas pela Auditoria."},
    // LOCALIZE THIS
    {"analyzer-exception.label", "Exceção de Inicialização do Analisador"},
    {"analyzer-exception.description",
     // LOCALIZE THIS
     "Esta pseudorregra é usada pela Auditoria para reportar a falha de inicialização de um analisador de "
     + "Auditoria. A mensagem deve fornecer informações adicionais sobre o erro específico."},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"analyzer-exception.message",
     // LOCALIZE THIS
     "INTERNAL: Falha de inicialização do analisador {analyzer}: {exception} em {method}"},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"analyzer-exception.binding.message",
     // LOCALIZE THIS
     "INTERNAL: Falha de inicialização do analisador {analyzer}: {message}"},
    // LOCALIZE THIS
    {"traversal-exception.label", "Exceção Transversal"},
    {"traversal-exception.description",
     // LOCALIZE THIS
     "Esta pseudorregra é usada pela Auditoria para reportar uma exceção inesperada (muito provavelmente "
     + "vinda do framework de Auditoria) como violação de Auditoria. A mensagem deve fornecer informações "
     + "adicionais sobre o erro específico."},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"traversal-exception.message",
     // LOCALIZE THIS
     "INTERNAL: Falha transversal: {exception} em {method}"},
    // LOCALIZE THIS
    {"visitor-exception.label", "Exceção do Visitante"},
    {"visitor-exception.description",
     // LOCALIZE THIS
     "Esta pseudorregra é usada pela Auditoria para reportar uma exceção gerada por um método de entrada ou "
     + "saída do analisador como violação de Auditoria. A mensagem deve fornecer informações adicionais "
     + "sobre o erro específico."},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {
     // LOCALIZE THIS
     "visitor-exception.message", "INTERNAL: {exception} no {method} (de {analyzerClass}.{analyzerMethod}"
     + "(AuditContext,{analyzerArgument}) )"},
    // LOCALIZE THIS
    {"disabled-rules.label", "Regras Desativadas"},
    {"disabled-rules.description",
     // LOCALIZE THIS
     "Esta pseudorregra é usada pela Auditoria para resumir as regras desativadas depois que um analisador "
     + "falhou com uma exceção e foi desativado."},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"disabled-rules.message",
     // LOCALIZE THIS
     "Regras desativadas: {rules} (analyzer {analyzerClass} falhou)"},
    // LOCALIZE THIS
    {"disabled-metrics.label", "Métricas Desativadas"},
    {"disabled-metrics.description",
     // LOCALIZE THIS
     "Esta pseudorregra é usada pela Auditoria para resumir as regras desativadas depois que um analisador "
     + "falhou com uma exceção e foi desativado."},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"disabled-metrics.message",
     // LOCALIZE THIS
     "Métricas desativadas: {metrics} (analyzer {analyzerClass} falhou)"},
    // LOCALIZE THIS
    {"disabled-suppression-schemes.label", "Esquemas de Supressão Desativados"},
    {"disabled-suppression-schemes.description",
     // LOCALIZE THIS
     "Esta pseudorregra é usada pela Auditoria para resumir os esquemas de supressão desativados depois "
     + "que um analisador falhou com uma exceção e foi desativado."},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETERS IN THE FOLLOWING
    // IS IMPORTANT.
    {"disabled-suppression-schemes.message",
     // LOCALIZE THIS
     "Esquemas de supressão desativados: {schemes} (analyzer {analyzerClass} falhou)"},
    // LOCALIZE THIS
    {"model-error.label", "Modelo Inacessível"},
    {"model-error.description",
     // LOCALIZE THIS
     "Esta pseudorregra é usada pela Auditoria para reportar um modelo com conteúdo inacessível. A mensagem "
     + "deve fornecer informações adicionais sobre o erro específico."},
    // LOCALIZE THIS
    {"model-error.message", "{message}"},
    // LOCALIZE THIS
    {"unauditable-file.label", "Arquivo Não Auditável"},
    // LOCALIZE THIS
    {"unauditable-file.tip", "Arquivo maior que o tamanho máximo"},
    {"unauditable-file.description",
     // LOCALIZE THIS
     "Esta pseudorregra é usada pela Auditoria para reportar um arquivo que não foi auditado porque é maior "
     + "que o Tamanho Máximo do Arquivo especificado no painel Preferências de Auditoria."},
    // NOTE THE TRANSLATION OF THE REPLACEMENT PARAMETER IN THE FOLLOWING
    // IS IMPORTANT.
    {"unauditable-file.message", "''{0}'' não auditado (maior que o Tamanho Máximo do Arquivo de {2}Mb)"},
    // column labels
    // LOCALIZE THIS
    {"severity.label",          "Severidade"},
    // LOCALIZE THIS
    {"severity.description",    "Severidade do problema ou severidade do pior problema"},
    // LOCALIZE THIS
    {"issues.label",            "Problemas"},
    // LOCALIZE THIS
    {"issues.description",      "Número de problemas"},
    // LOCALIZE THIS
    {"visible-issues.label",    "Problemas Visíveis"},
    // LOCALIZE THIS
    {"visible-issues.description", "Número de problemas visíveis"}
  };

  // CONSTANTS

  public static final String EXTENSION_NAME = "extension-name";
  /**
   * These key constants repeat the literal keys in the contents table. Renaming one here without
   * renaming the matching row makes every lookup for that key fail.
   */
  public static final String EXTENSION_OWNER = "extension-owner";
  public static final String AUDIT_LABEL = "audit.label";
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";
  /**
   * The value for this key wraps marker {0} in an extra pair of braces, and translations must keep
   * that pattern as written.
   */
  public static final String COMPOSITE_DEPENDENCY_DESCRIPTION = "composite-dependency-description";
  public static final String PREFERENCES_LABEL = "preferences.label";
  public static final String PROFILES_LABEL = "profiles.label";
  /**
   * The value is one comma-separated string made by joining two literals. Keep the separators if
   * the tag list is edited.
   */
  public static final String PREFERENCES_SEARCH_TAGS = "preferences.search.tags";
  public static final String UNDEFINED_LABEL = "undefined.label";
  public static final String UNDEFINED_DESCRIPTION = "undefined.description";
  public static final String INTERNAL_LABEL = "internal.label";
  public static final String INTERNAL_DESCRIPTION = "internal.description";
  public static final String ANALYZER_EXCEPTION_LABEL = "analyzer-exception.label";
  public static final String ANALYZER_EXCEPTION_DESCRIPTION = "analyzer-exception.description";
  /**
   * The message uses the named markers {analyzer}, {exception} and {method}. Only the surrounding
   * words may be translated.
   */
  public static final String ANALYZER_EXCEPTION_MESSAGE = "analyzer-exception.message";
  /**
   * The message uses {analyzer} and {message}, the same as the non-binding variant but without
   * {exception} and {method}.
   */
  public static final String ANALYZER_EXCEPTION_BINDING_MESSAGE = "analyzer-exception.binding.message";
  public static final String TRAVERSAL_EXCEPTION_LABEL = "traversal-exception.label";
  public static final String TRAVERSAL_EXCEPTION_DESCRIPTION = "traversal-exception.description";
  public static final String TRAVERSAL_EXCEPTION_MESSAGE = "traversal-exception.message";
  public static final String VISITOR_EXCEPTION_LABEL = "visitor-exception.label";
  public static final String VISITOR_EXCEPTION_DESCRIPTION = "visitor-exception.description";
  /**
   * The message names {exception}, {method}, {analyzerClass}, {analyzerMethod} and
   * {analyzerArgument}. The literal AuditContext token and the parentheses are part of the
   * rendered signature text.
   */
  public static final String VISITOR_EXCEPTION_MESSAGE = "visitor-exception.message";
  public static final String DISABLED_RULES_LABEL = "disabled-rules.label";
  public static final String DISABLED_RULES_DESCRIPTION = "disabled-rules.description";
  /**
   * The three disabled-* messages each pair a list marker ({rules}, {metrics} or {schemes}) with
   * {analyzerClass}.
   */
  public static final String DISABLED_RULES_MESSAGE = "disabled-rules.message";
  public static final String DISABLED_METRICS_LABEL = "disabled-metrics.label";
  public static final String DISABLED_METRICS_DESCRIPTION = "disabled-metrics.description";
  public static final String DISABLED_METRICS_MESSAGE = "disabled-metrics.message";
  public static final String DISABLED_SUPPRESSION_SCHEMES_LABEL = "disabled-suppression-schemes.label";
  public static final String DISABLED_SUPPRESSION_SCHEMES_DESCRIPTION = "disabled-suppression-schemes.description";
  public static final String DISABLED_SUPPRESSION_SCHEMES_MESSAGE = "disabled-suppression-schemes.message";
  public static final String MODEL_ERROR_LABEL = "model-error.label";
  public static final String MODEL_ERROR_DESCRIPTION = "model-error.description";
  /**
   * The value is just the marker {message}, so the whole text comes from the caller.
   */
  public static final String MODEL_ERROR_MESSAGE = "model-error.message";
  public static final String UNAUDITABLE_FILE_LABEL = "unauditable-file.label";
  public static final String UNAUDITABLE_FILE_TIP = "unauditable-file.tip";
  public static final String UNAUDITABLE_FILE_DESCRIPTION = "unauditable-file.description";
  /**
   * The pattern uses {0} for the file name and {2} for the size limit in Mb. Index {1} does not
   * appear in the text. Keep both indices unchanged in translations.
   */
  public static final String UNAUDITABLE_FILE_MESSAGE = "unauditable-file.message";
  public static final String SEVERITY_LABEL = "severity.label";
  public static final String SEVERITY_DESCRIPTION = "severity.description";
  public static final String ISSUES_LABEL = "issues.label";
  public static final String ISSUES_DESCRIPTION = "issues.description";
  public static final String VISIBLE_ISSUES_LABEL = "visible-issues.label";
  public static final String VISIBLE_ISSUES_DESCRIPTION = "visible-issues.description";
}
