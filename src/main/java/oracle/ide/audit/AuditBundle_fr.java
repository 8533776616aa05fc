/*
 * Supplies the French-locale strings for the audit extension in the same ListResourceBundle form.
 * getContents exposes one static table of key/value rows, which ResourceBundle loads lazily into
 * its lookup map. The String constants mirror the keys so code can refer to entries by name.
 * ResourceBundle.getBundle chooses this class for French locales, and it resolves any key missing
 * from the table through the parent AuditBundle, so keys must match the base bundle exactly.
 */
package oracle.ide.audit;

import java.util.ListResourceBundle;

/**
 * <p>
 * French translation of {@link AuditBundle}.
 */
public class AuditBundle_fr extends ListResourceBundle 
{
  /**
   * Invoked by ListResourceBundle the first time the bundle needs its lookup map, so the table's
   * contents are read once per loaded bundle rather than on each string request.
   */
  @Override
  public Object[][] getContents() 
  {
    // Hands back the static array directly, not a copy, so all instances share these rows and
    // nothing should write into them.
    return contents;
  }
  
  /**
   * Rows are key-then-text pairs, and a null in either slot makes ListResourceBundle throw
   * NullPointerException during loading. The comma after the final row is legal in a Java array
   * initializer and adds no empty element. Patterns with numbered arguments use MessageFormat
   * quoting rules.
   */
  static final Object[][] contents = 
  {
    { "extension-name", "Structure principale d'audit" },
    { "extension-owner", "Oracle"},
    { "audit.label", "Audit..."},
    { "audit.mnemonic", "D"},
    { "composite-dependency-description", "figure parmi '{'{0}'}'" },
    { "preferences.label", "Audit"},
    { "profiles.label", "Profils"},
    { "preferences.search.tags", "audit, profils, règles, assistant de code, exécution de code, règles de compilation, mesures"},
    { "undefined.label", "Non défini"},
    { "undefined.description", "Règles ou mesures ne déclarant pas de catégorie valide."},
    { "internal.label", "Audit"},
    { "internal.description", "Règles et colonnes prédéfinies par l'outil d'audit."},
    { "analyzer-exception.label", "Exception d'initialisation de l'analyseur"},
    { "analyzer-exception.description", "Cette pseudo-règle est utilisée par l'outil d'audit pour signaler l'échec de l'initialisation d'un analyseur d'audit. Le message doit donner des informations complémentaires sur l'erreur spécifique."},
    { "analyzer-exception.message", "Interne : échec de l'initialisation pour l'analyseur {analyzer} : {exception} dans {method}"},
    { "analyzer-exception.binding.message", "Interne : échec de l'initialisation pour l'analyseur {analyzer} : {message}"},
    { "traversal-exception.label", "Exception de parcours"},
    { "traversal-exception.description", "Cette pseudo-règle est utilisée par l'outil d'audit pour signaler une exception inattendue (probablement de la structure d'audit) sous forme de violation d'audit. Le message doit donner des informations complémentaires sur l'erreur spécifique."},
    { "traversal-exception.message", "Interne : échec du parcours : {exception} dans {method}"},
    { "visitor-exception.label", "Exception de visiteur"},
    { "visitor-exception.description", "Cette pseudo-règle est utilisée par l'outil d'audit pour signaler sous forme de violation d'audit une exception générée par une méthode d'entrée ou de sortie d'analyseur. Le message doit donner des informations complémentaires sur l'erreur spécifique."},
    { "visitor-exception.message", "INTERNE : {exception} dans {method} (de {analyzerClass}.{analyzerMethod}(AuditContext,{analyzerArgument}) )"},
    { "disabled-rules.label", "Règles désactivées"},
    { "disabled-rules.description", "Cette pseudo-règle est utilisée par l'outil d'audit pour récapituler les règles désactivées après l'échec d'un analyseur avec une exception et sa désactivation."},
    { "disabled-rules.message", "Règles désactivées : {rules} (échec de l'analyseur {analyzerClass})"},
    { "disabled-metrics.label", "Mesures désactivées"},
    { "disabled-metrics.description", "Cette pseudo-règle est utilisée par l'outil d'audit pour récapituler les mesures désactivées après l'échec d'un analyseur avec une exception et sa désactivation."},
    { "disabled-metrics.message", "Mesures désactivées : {metrics} (échec de l'analyseur {analyzerClass})"},
    { "disabled-suppression-schemes.label", "Modèles de suppression désactivés"},
    { "disabled-suppression-schemes.description", "Cette pseudo-règle est utilisée par l'outil d'audit pour récapituler les modèles de suppression désactivés après l'échec d'un analyseur avec une exception et sa désactivation."},
    { "disabled-suppression-schemes.message", "Modèles de suppression désactivés : {schemes} (échec de l'analyseur {analyzerClass})"},
    { "model-error.label", "Modèle inaccessible"},
    { "model-error.description", "Cette pseudo-règle est utilisée par l'outil d'audit pour signaler un modèle dont le contenu est inaccessible. Le message doit donner des informations complémentaires sur l'erreur spécifique."},
    { "model-error.message", "{message}"},
    { "unauditable-file.label", "Fichier impossible à auditer"},
    { "unauditable-file.tip", "Taille de fichier supérieure à la taille maximale"},
    { "unauditable-file.description", "Cette pseudo-règle est utilisée par Audit pour signaler un fichier non audité car sa taille est supérieure à la taille de fichier maximale spécifiée dans le panneau des préférences d'audit."},
    { "unauditable-file.message", "''{0}'' non audité (supérieur à la taille de fichier maximale de {2} Mo)"},
    { "severity.label", "Gravité"},
    { "severity.description", "Gravité du problème ou gravité du problème le plus important"},
    { "issues.label", "Problèmes"},
    { "issues.description", "Nombre de problèmes"},
    { "visible-issues.label", "Problèmes visibles"},
    { "visible-issues.description", "Nombre de problèmes visibles"},
  };
  
  // !!!
  // !!! Do not modify the key names
  // !!!
  
  public static final String EXTENSION_NAME = "extension-name";
  /**
   * As compile-time constants, these strings are inlined by javac into the classes that use them.
   * A changed value only reaches those classes after they are recompiled, and it must keep
   * matching the key in contents.
   */
  public static final String EXTENSION_OWNER = "extension-owner";
  public static final String AUDIT_LABEL = "audit.label";
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";
  /**
   * The pattern escapes the braces around argument 0 with single quotes. Formatting it with "x, y"
   * gives "figure parmi {x, y}", with the braces printed literally.
   */
  public static final String COMPOSITE_DEPENDENCY_DESCRIPTION = "composite-dependency-description";
  public static final String PREFERENCES_LABEL = "preferences.label";
  public static final String PROFILES_LABEL = "profiles.label";
  /**
   * The value is one comma-separated phrase list held in a single string.
   */
  public static final String PREFERENCES_SEARCH_TAGS = "preferences.search.tags";
  public static final String UNDEFINED_LABEL = "undefined.label";
  public static final String UNDEFINED_DESCRIPTION = "undefined.description";
  public static final String INTERNAL_LABEL = "internal.label";
  public static final String INTERNAL_DESCRIPTION = "internal.description";
  /**
   * Each internal pseudo-rule contributes a label, a description and a message under one shared
   * key prefix, starting with this one.
   */
  public static final String ANALYZER_EXCEPTION_LABEL = "analyzer-exception.label";
  public static final String ANALYZER_EXCEPTION_DESCRIPTION = "analyzer-exception.description";
  public static final String ANALYZER_EXCEPTION_MESSAGE = "analyzer-exception.message";
  /**
   * Unlike the plain analyzer-exception message, the French text for this key has no {exception}
   * or {method}. It ends with the single {message} placeholder instead.
   */
  public static final String ANALYZER_EXCEPTION_BINDING_MESSAGE = "analyzer-exception.binding.message";
  public static final String TRAVERSAL_EXCEPTION_LABEL = "traversal-exception.label";
  public static final String TRAVERSAL_EXCEPTION_DESCRIPTION = "traversal-exception.description";
  public static final String TRAVERSAL_EXCEPTION_MESSAGE = "traversal-exception.message";
  public static final String VISITOR_EXCEPTION_LABEL = "visitor-exception.label";
  public static final String VISITOR_EXCEPTION_DESCRIPTION = "visitor-exception.description";
  /**
   * The French pattern keeps the placeholder names exception, method, analyzerClass,
   * analyzerMethod and analyzerArgument exactly as in the other locales. Only the words between
   * them are translated.
   */
  public static final String VISITOR_EXCEPTION_MESSAGE = "visitor-exception.message";
  public static final String DISABLED_RULES_LABEL = "disabled-rules.label";
  public static final String DISABLED_RULES_DESCRIPTION = "disabled-rules.description";
  /**
   * The three disabled-item messages share a layout: a list placeholder ({rules}, {metrics} or
   * {schemes}) followed by {analyzerClass} in parentheses.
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
   * The value is just {message}, so this entry passes the caller's text through without adding
   * French wording.
   */
  public static final String MODEL_ERROR_MESSAGE = "model-error.message";
  public static final String UNAUDITABLE_FILE_LABEL = "unauditable-file.label";
  public static final String UNAUDITABLE_FILE_TIP = "unauditable-file.tip";
  public static final String UNAUDITABLE_FILE_DESCRIPTION = "unauditable-file.description";
  /**
   * In MessageFormat, the doubled quotes print single quotes, and only arguments 0 and 2 are read.
   * For example, "Gros.java" and 8 give "'Gros.java' non audité (supérieur à la taille de fichier
   * maximale de 8 Mo)".
   */
  public static final String UNAUDITABLE_FILE_MESSAGE = "unauditable-file.message";
  /**
   * The remaining six keys are three label/description pairs, for severity, the issue count and
   * the visible-issue count.
   */
  public static final String SEVERITY_LABEL = "severity.label";
  public static final String SEVERITY_DESCRIPTION = "severity.description";
  public static final String ISSUES_LABEL = "issues.label";
  public static final String ISSUES_DESCRIPTION = "issues.description";
  public static final String VISIBLE_ISSUES_LABEL = "visible-issues.label";
  public static final String VISIBLE_ISSUES_DESCRIPTION = "visible-issues.description";
}
