/*
 * Supplies Italian text for the audit feature as a list resource bundle. A single static table
 * pairs each string key with its translated value, and public constants name those keys so callers
 * look entries up without spelling the strings themselves. Java's ResourceBundle lookup picks this
 * class by its _it suffix for Italian locales and reads the table through getContents. Some values
 * are MessageFormat patterns with numbered arguments. Others use named placeholders such as
 * {analyzer}, one is plain pass-through text, and one is a single mnemonic letter.
 */
package oracle.ide.audit;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle lets ResourceBundle.getBundle load this class directly for an
 * Italian locale with no properties file. A key missing from the table falls through to whatever
 * parent bundle the loader set, and if none has it, getString throws MissingResourceException.
 */
public class AuditBundle_it extends ListResourceBundle {
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key followed by its value, and the keys are the same strings held by the
   * constants below. In rows read as MessageFormat patterns, two single quotes yield one literal
   * quote, and quoted braces yield literal braces.
   */
  static final Object[][] contents =
  {
    { "extension-name", "Framework audit di base" },
    { "extension-owner", "Oracle" },
    { "audit.label", "Esegui audit..." },
    { "audit.mnemonic", "D" },

    { "composite-dependency-description", "qualsiasi di '{'{0}'}'" },

    { "preferences.label", "Esegui audit" },
    { "profiles.label", "Profili" },
    { "preferences.search.tags", "audit, profili, regole, assistenza codice, completamento codice, regole di compilazione, metriche" },

    { "undefined.label", "Non definite" },
    { "undefined.description", "Regole o metriche che non dichiarano categorie valide." },

    { "internal.label", "Esegui audit" },
    { "internal.description", "Righe e colonne predefinite dall'audit." },

    { "analyzer-exception.label", "Eccezione di inizializzazione di Analyzer" },
    { "analyzer-exception.description", "Questa pseudoregola viene utilizzata dalla funzione di audit per segnalare l'inizializzazione non riuscita di un Analyzer di audit. Il messaggio dovrebbe fornire informazioni aggiuntive sull'errore specifico." },
    { "analyzer-exception.message", "ERRORE INTERNO: inizializzazione non riuscita per l'Analyzer {analyzer}: {exception} in {method}" },
    { "analyzer-exception.binding.message", "ERRORE INTERNO: inizializzazione non riuscita per l'Analyzer {analyzer}: {message}" },

    { "traversal-exception.label", "Eccezione analisi" },
    { "traversal-exception.description", "Questa pseudoregola viene utilizzata dalla funzione di audit per segnalare un'eccezione imprevista (molto probabilmente dal framework di audit) come violazione dell'audit. Il messaggio dovrebbe fornire informazioni aggiuntive sull'errore specifico." },
    { "traversal-exception.message", "ERRORE INTERNO: analisi non riuscita: {exception} in {method}" },

    { "visitor-exception.label", "Eccezione visitatore" },
    { "visitor-exception.description", "Questa pseudoregola viene utilizzata dalla funzione di audit per segnalare un'eccezione da un metodo di ingresso o uscita dell'Analyzer come violazione dell'audit. Il messaggio dovrebbe fornire informazioni aggiuntive sull'errore specifico." },
    { "visitor-exception.message", "ERRORE INTERNO: {exception} in {method} (da {analyzerClass}.{analyzerMethod}(AuditContext,{analyzerArgument}) )" },

    { "disabled-rules.label", "Regole disabilitate" },
    { "disabled-rules.description", "Questa pseudoregola viene utilizzata dalla funzione di audit per riepilogare le regole disabilitate dopo che un Analyzer è stato disabilitato in seguito all'esecuzione non riuscita con un'eccezione." },
    { "disabled-rules.message", "Regole disabilitate: {rules} (Analyzer {analyzerClass} non riuscito)" },

    { "disabled-metrics.label", "Metriche disabilitate" },
    { "disabled-metrics.description", "Questa pseudoregola viene utilizzata dalla funzione di audit per riepilogare le metriche disabilitate dopo che un Analyzer è stato disabilitato in seguito all'esecuzione non riuscita con un'eccezione." },
    { "disabled-metrics.message", "Metriche disabilitate: {metrics} (Analyzer {analyzerClass} non riuscito)" },

    { "disabled-suppression-schemes.label", "Schemi di eliminazione disabilitati" },
    { "disabled-suppression-schemes.description", "Questa pseudoregola viene utilizzata dalla funzione di audit per riepilogare gli schemi di eliminazione disabilitati dopo che un Analyzer è stato disabilitato in seguito all'esecuzione non riuscita con un'eccezione." },
    { "disabled-suppression-schemes.message", "Schemi di eliminazione disabilitati: {schemes} (analyzer {analyzerClass} non riuscito)" },

    { "model-error.label", "Modello non accessibile" },
    { "model-error.description", "Questa pseudoregola viene utilizzata dalla funzione di audit per segnalare un modello con contenuti non accessibili. Il messaggio dovrebbe fornire informazioni aggiuntive sull'errore specifico." },
    { "model-error.message", "{message}" },

    { "unauditable-file.label", "File che non può essere sottoposto a audit" },
    { "unauditable-file.tip", "File più grande della dimensione massima" },
    { "unauditable-file.description", "Questa pseudoregola viene utilizzata dalla funzione di audit per segnalare un file che non è stato sottoposto a audit perché di dimensioni maggiori rispetto al valore Dimensione massima file specificato nel pannello Preferenze di audit." },
    { "unauditable-file.message", "''{0}'' non sottoposto a audit (supera il valore Dimensione massima file {2} MB)" },

    { "severity.label", "Severità" },
    { "severity.description", "Severità del problema o del peggiore problema contenuto" },

    { "issues.label", "Problemi" },
    { "issues.description", "Numero di problemi" },

    { "visible-issues.label", "Problemi visibili" },
    { "visible-issues.description", "Numero di problemi visibili" }
  };

  /**
   * Each constant's value must match a key in the table exactly. A mismatch compiles fine but
   * makes getString throw MissingResourceException when the lookup runs.
   */
  public static final String EXTENSION_NAME = "extension-name";
  public static final String EXTENSION_OWNER = "extension-owner";
  public static final String AUDIT_LABEL = "audit.label";
  /**
   * Its value is the single letter "D", which appears in the "Esegui audit..." text stored under
   * the audit label key.
   */
  public static final String AUDIT_MNEMONIC = "audit.mnemonic";
  /**
   * Its value "qualsiasi di '{'{0}'}'" quotes the outer braces, so MessageFormat gives, for
   * example, "qualsiasi di {A}" when the argument is "A".
   */
  public static final String COMPOSITE_DEPENDENCY_DESCRIPTION = "composite-dependency-description";
  public static final String PREFERENCES_LABEL = "preferences.label";
  public static final String PROFILES_LABEL = "profiles.label";
  public static final String PREFERENCES_SEARCH_TAGS = "preferences.search.tags";
  public static final String UNDEFINED_LABEL = "undefined.label";
  public static final String UNDEFINED_DESCRIPTION = "undefined.description";
  public static final String INTERNAL_LABEL = "internal.label";
  public static final String INTERNAL_DESCRIPTION = "internal.description";
  public static final String ANALYZER_EXCEPTION_LABEL = "analyzer-exception.label";
  public static final String ANALYZER_EXCEPTION_DESCRIPTION = "analyzer-exception.description";
  /**
   * Its value uses the named placeholders {analyzer}, {exception} and {method} rather than
   * numbered arguments, so whatever fills it must substitute by those names. The binding variant
   * at the next key keeps {analyzer} but replaces the other two with a single {message}.
   */
  public static final String ANALYZER_EXCEPTION_MESSAGE = "analyzer-exception.message";
  public static final String ANALYZER_EXCEPTION_BINDING_MESSAGE = "analyzer-exception.binding.message";
  public static final String TRAVERSAL_EXCEPTION_LABEL = "traversal-exception.label";
  public static final String TRAVERSAL_EXCEPTION_DESCRIPTION = "traversal-exception.description";
  public static final String TRAVERSAL_EXCEPTION_MESSAGE = "traversal-exception.message";
  public static final String VISITOR_EXCEPTION_LABEL = "visitor-exception.label";
  public static final String VISITOR_EXCEPTION_DESCRIPTION = "visitor-exception.description";
  /**
   * Its pattern takes five named values and joins {analyzerClass} and {analyzerMethod} with a dot,
   * then adds "(AuditContext," and {analyzerArgument}. With class Foo, method enter and argument
   * Bar, that part reads "Foo.enter(AuditContext,Bar)".
   */
  public static final String VISITOR_EXCEPTION_MESSAGE = "visitor-exception.message";
  public static final String DISABLED_RULES_LABEL = "disabled-rules.label";
  public static final String DISABLED_RULES_DESCRIPTION = "disabled-rules.description";
  /**
   * The three disabled-* messages share one shape: a list placeholder ({rules}, {metrics} or
   * {schemes}) followed by the failing {analyzerClass} in parentheses.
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
   * Its value is nothing but the {message} placeholder, so the reported text is whatever message
   * is supplied, unchanged.
   */
  public static final String MODEL_ERROR_MESSAGE = "model-error.message";
  public static final String UNAUDITABLE_FILE_LABEL = "unauditable-file.label";
  public static final String UNAUDITABLE_FILE_TIP = "unauditable-file.tip";
  public static final String UNAUDITABLE_FILE_DESCRIPTION = "unauditable-file.description";
  /**
   * Read as a MessageFormat pattern, ''{0}'' puts argument 0 between single quotes, and only
   * indices 0 and 2 appear in the text. With arguments "Big.java", anything, "5" it gives
   * "'Big.java' non sottoposto a audit (supera il valore Dimensione massima file 5 MB)". The value
   * at index 1 never shows.
   */
  public static final String UNAUDITABLE_FILE_MESSAGE = "unauditable-file.message";
  /**
   * Severity and the two issue counts that follow form label/description pairs used as
   * column-style entries. The severity description covers a problem or the worst problem it
   * contains, and the two counts split all problems from visible ones.
   */
  public static final String SEVERITY_LABEL = "severity.label";
  public static final String SEVERITY_DESCRIPTION = "severity.description";
  public static final String ISSUES_LABEL = "issues.label";
  public static final String ISSUES_DESCRIPTION = "issues.description";
  /**
   * Its label and description, together with the plain issues pair above, are the last entries.
   * Keys added to the table later need a matching constant here to be looked up the same way.
   */
  public static final String VISIBLE_ISSUES_LABEL = "visible-issues.label";
  public static final String VISIBLE_ISSUES_DESCRIPTION = "visible-issues.description";
}
