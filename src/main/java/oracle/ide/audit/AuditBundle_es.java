/*
 * Supplies the Spanish-locale strings for the audit extension as a ListResourceBundle. getContents
 * hands the static contents table of key/value pairs to the ResourceBundle machinery, which builds
 * its lookup from that table the first time any key is requested. The public String constants
 * repeat each key, so callers can name an entry without typing its literal. Keys must stay
 * identical to those of the base AuditBundle, because ResourceBundle.getBundle picks this class
 * for Spanish locales and falls back to the parent bundle only for keys absent here.
 */
package oracle.ide.audit;

import java.util.ListResourceBundle;

/**
 * <p>
 * Spanish translation of {@link AuditBundle}.
 */
public class AuditBundle_es extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this once, when it first loads its lookup map, and not on every
   * getString call. Edits to the table are therefore picked up only by a bundle that has not yet
   * been loaded.
   */
  @Override
  public Object[][] getContents() 
  {
    // Returns the shared static array itself rather than a fresh copy, so every instance sees the
    // same rows and callers must treat them as read-only.
    return contents;
  }
  
  /**
   * Each row is a pair: the key string first, then its translated text. ListResourceBundle throws
   * NullPointerException while loading if either element is null, so every row needs both parts
   * filled in. Texts that contain numbered arguments follow java.text.MessageFormat quoting, where
   * a doubled single quote prints one quote and a quoted brace prints a literal brace.
   */
  static final Object[][] contents = 
  {
    { "extension-name", "Marco Principal de Auditoría" },
    { "extension-owner", "Oracle"},
    { "audit.label", "Auditar..."},
    { "audit.mnemonic", "D"},
    { "composite-dependency-description", "cualquiera de '{'{0}'}'" },
    { "preferences.label", "Auditoría"},
    { "profiles.label", "Perfiles"},
    { "preferences.search.tags", "auditar, perfiles, reglas, ayuda de código, finalización de código, reglas de compilación, métricas"},
    { "undefined.label", "No Definido"},
    { "undefined.description", "Reglas o métricas que no declaran una categoría válida."},
    { "internal.label", "Auditoría"},
    { "internal.description", "Reglas y columnas predefinidas por la auditoría"},
    { "analyzer-exception.label", "Excepción de inicialización del analizador"},
    { "analyzer-exception.description", "La auditoría utiliza esta pseudoregla para informar de un error de inicialización de un analizador de auditoría. El mensaje debe proporcionar información adicional sobre el error específico."},
    { "analyzer-exception.message", "INTERNO: Error en la inicialización del analizador {analyzer}: {exception} en {method}"},
    { "analyzer-exception.binding.message", "INTERNO: Error en la inicialización del analizador {analyzer}: {message}"},
    { "traversal-exception.label", "Excepción de Recorrido"},
    { "traversal-exception.description", "La auditoría utiliza esta pseudoregla para informar de una excepción inesperada (probablemente del marco de auditoría) como violación de auditoría. El mensaje debe proporcionar información adicional sobre el error específico."},
    { "traversal-exception.message", "INTERNO: Error de recorrido: {exception} en {method}"},
    { "visitor-exception.label", "Excepción de Visitante"},
    { "visitor-exception.description", "La auditoría utiliza esta pseudoregla para informar de una excepción de método de entrada o salida como violación de auditoría. El mensaje debe proporcionar información adicional sobre el error específico."},
    { "visitor-exception.message", "INTERNO: {exception} en {method} (de {analyzerClass}.{analyzerMethod}(AuditContext,{analyzerArgument}))"},
    { "disabled-rules.label", "Reglas Desactivadas"},
    { "disabled-rules.description", "La auditoría utiliza esta pseudoregla para resumir las reglas desactivadas tras el fallo de un analizador con una excepción y se desactiva."},
    { "disabled-rules.message", "Reglas desactivadas: {rules} (fallo del analizador {analyzerClass})"},
    { "disabled-metrics.label", "Métricas Desactivadas"},
    { "disabled-metrics.description", "La auditoría utiliza esta pseudoregla para resumir las métricas desactivadas tras el fallo de un analizador con una excepción y se desactiva."},
    { "disabled-metrics.message", "Métricas desactivadas: {metrics} (fallo del analizador {analyzerClass})"},
    { "disabled-suppression-schemes.label", "Desactivación de Esquemas de Supresión"},
    { "disabled-suppression-schemes.description", "La auditoría utiliza esta pseudoregla para resumir los esquemas de supresión desactivados tras el fallo de un analizador con una excepción y se desactiva."},
    { "disabled-suppression-schemes.message", "Desactivación de esquemas de supresión: {schemes} (fallo del {analyzerClass} analizador)"},
    { "model-error.label", "Modelo No Accesible"},
    { "model-error.description", "La auditoría usa esta pseudoregla para informar de un modelo con contenido no accesible. El mensaje debe proporcionar información adicional sobre el error específico."},
    { "model-error.message", "{message}"},
    { "unauditable-file.label", "Archivo No Auditable"},
    { "unauditable-file.tip", "El archivo excede el tamaño máximo"},
    { "unauditable-file.description", "La auditoría utiliza esta pseudoregla para notificar que un archivo no se ha auditado porque excede el tamaño máximo de archivo especificado en el panel de preferencias de auditoría."},
    { "unauditable-file.message", "''{0}'' no auditado (excede el tamaño máximo de archivo de {2}MB)"},
    { "severity.label", "Gravedad"},
    { "severity.description", "Gravedad del problema o del problema más importante incluido"},
    { "issues.label", "Problemas"},
    { "issues.description", "Número de problemas"},
    { "visible-issues.label", "Problemas Visibles"},
    { "visible-issues.description", "Número de problemas visibles"}
  };

  // !!!
  // !!! Do not modify the key names
  // !!!
  
  public static final String EXTENSION_NAME = "extension-name";
  /**
   * These are compile-time constant expressions, so javac copies their text into every class that
   * reads them. Changing a value means recompiling those callers, and each value must still equal
   * the key spelled in contents above.
   */
  public static final String EXTENSION_OWNER = "extension-owner";
  public static final String AUDIT_LABEL = "audit.label";
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";
  /**
   * Its pattern wraps argument 0 in quoted braces. Formatted with the argument "a, b", it yields
   * "cualquiera de {a, b}".
   */
  public static final String COMPOSITE_DEPENDENCY_DESCRIPTION = "composite-dependency-description";
  public static final String PREFERENCES_LABEL = "preferences.label";
  public static final String PROFILES_LABEL = "profiles.label";
  /**
   * The matching value is one comma-separated string of search words, not an array of separate
   * tags.
   */
  public static final String PREFERENCES_SEARCH_TAGS = "preferences.search.tags";
  public static final String UNDEFINED_LABEL = "undefined.label";
  public static final String UNDEFINED_DESCRIPTION = "undefined.description";
  public static final String INTERNAL_LABEL = "internal.label";
  public static final String INTERNAL_DESCRIPTION = "internal.description";
  /**
   * This key starts a label/description/message triple. The same key prefixes repeat for each
   * internal pseudo-rule below.
   */
  public static final String ANALYZER_EXCEPTION_LABEL = "analyzer-exception.label";
  public static final String ANALYZER_EXCEPTION_DESCRIPTION = "analyzer-exception.description";
  public static final String ANALYZER_EXCEPTION_MESSAGE = "analyzer-exception.message";
  /**
   * This variant drops the {exception} and {method} placeholders and carries one {message} in
   * their place, after the analyzer name.
   */
  public static final String ANALYZER_EXCEPTION_BINDING_MESSAGE = "analyzer-exception.binding.message";
  public static final String TRAVERSAL_EXCEPTION_LABEL = "traversal-exception.label";
  public static final String TRAVERSAL_EXCEPTION_DESCRIPTION = "traversal-exception.description";
  public static final String TRAVERSAL_EXCEPTION_MESSAGE = "traversal-exception.message";
  public static final String VISITOR_EXCEPTION_LABEL = "visitor-exception.label";
  public static final String VISITOR_EXCEPTION_DESCRIPTION = "visitor-exception.description";
  /**
   * The text for this key keeps all five named placeholders unchanged: exception, method,
   * analyzerClass, analyzerMethod and analyzerArgument. Only the surrounding Spanish words are
   * translated.
   */
  public static final String VISITOR_EXCEPTION_MESSAGE = "visitor-exception.message";
  public static final String DISABLED_RULES_LABEL = "disabled-rules.label";
  public static final String DISABLED_RULES_DESCRIPTION = "disabled-rules.description";
  /**
   * The disabled-rules, disabled-metrics and disabled-suppression-schemes messages share the same
   * shape. One list placeholder ({rules}, {metrics} or {schemes}) is paired with {analyzerClass}.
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
   * Its value is only {message}, so the shown text is whatever the caller passes in, with no
   * Spanish wording added by this bundle.
   */
  public static final String MODEL_ERROR_MESSAGE = "model-error.message";
  public static final String UNAUDITABLE_FILE_LABEL = "unauditable-file.label";
  public static final String UNAUDITABLE_FILE_TIP = "unauditable-file.tip";
  public static final String UNAUDITABLE_FILE_DESCRIPTION = "unauditable-file.description";
  /**
   * When formatted with MessageFormat, the pattern reads arguments 0 and 2 and not 1. With
   * "Big.java" and 5, it gives "'Big.java' no auditado (excede el tamaño máximo de archivo de
   * 5MB)".
   */
  public static final String UNAUDITABLE_FILE_MESSAGE = "unauditable-file.message";
  /**
   * The last six keys form three label/description pairs: severity, issue count and visible-issue
   * count.
   */
  public static final String SEVERITY_LABEL = "severity.label";
  public static final String SEVERITY_DESCRIPTION = "severity.description";
  public static final String ISSUES_LABEL = "issues.label";
  public static final String ISSUES_DESCRIPTION = "issues.description";
  public static final String VISIBLE_ISSUES_LABEL = "visible-issues.label";
  public static final String VISIBLE_ISSUES_DESCRIPTION = "visible-issues.description";
}
