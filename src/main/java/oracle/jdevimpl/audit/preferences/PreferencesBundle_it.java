/*
 * Provides the Italian strings for the audit preferences as a ListResourceBundle. ResourceBundle
 * loads this class for an Italian locale, takes the static table from getContents, and answers
 * each lookup from it. Keys are the string constants at the class end, identical to those in the
 * other locale bundles. Labels and tooltips share a name stem, so a setting's ".label" and ".tip"
 * entries are looked up side by side.
 */
package oracle.jdevimpl.audit.preferences;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the "_it" suffix to the Italian language code, so the suffix
 * ties this class to Italian locales.
 */
public class PreferencesBundle_it extends ListResourceBundle
{

  /**
   * Returns the single static table rather than building a new one. ListResourceBundle turns that
   * table into its key lookup, so each key should appear only once and each value must be
   * non-null.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each inner array is {key, translated text}, with keys written as qualified constant references
   * so the forward use compiles. Those constants hold compile-time constant values and are never
   * null here. Apostrophes such as "dell'editor" sit in rows without placeholders. The exception
   * row has a {0} but no apostrophe, so MessageFormat quoting does not affect it. The comma inside
   * the load-extensions label row and the one after the last row are both permitted trailing
   * commas.
   */
  static final Object[][] contents = {
    
    { PreferencesBundle_it.EDIT_PROFILES_LABEL,                  "&Gestisci profili..."                             },

    { PreferencesBundle_it.MAXIMUM_FILE_SIZE_LABEL,              "Dimen&sione massima file:"                        },
    { PreferencesBundle_it.MAXIMUM_FILE_SIZE_TIP,                "Dimensione del file più grande che può essere sottoposto a audit"},
    
    { PreferencesBundle_it.AUDIT_WHILE_EDITING_LABEL,            "&Assistenza codice"                                 },
    { PreferencesBundle_it.AUDIT_WHILE_EDITING_TIP,              "Analizza i file nell'editor per individuare problemi e assistenze codice selezionati in base a Profilo assistenza codice"},
                                                                                                                                                           
    { PreferencesBundle_it.EDITOR_PROFILE_LABEL,                 "&Profilo assistenza codice:"                        },
    { PreferencesBundle_it.EDITOR_PROFILE_TIP,                   "Profilo da usare per l'analisi in background dell'editor"},
                                                                                                                                                           
    { PreferencesBundle_it.EDITOR_DELAY_LABEL,                   "&Ritardo dopo modifica:"                           },
    { PreferencesBundle_it.EDITOR_DELAY_TIP,                     "Numero di millisecondi di ritardo prima dell'esecuzione dell'audit dopo una modifica"},
                                                                                                                                                           
    { PreferencesBundle_it.SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL, "Mostra icone assistenza codice in &margine interno"},
    { PreferencesBundle_it.SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP,   "Mostra i pulsanti per l'assistenza codice (lampadine) nel margine interno dell'editor"},
                                                                                                                                                           
    { PreferencesBundle_it.AUDIT_DURING_COMPILE_LABEL,           "Audit durante la &compilazione"},
    { PreferencesBundle_it.AUDIT_DURING_COMPILE_TIP,             "Analizza i file compilati o copiati dal sistema di creazione per i problemi selezionati in base a Profilo compilazione"},
                                                                                                                                                           
    { PreferencesBundle_it.COMPILE_PROFILE_LABEL,                "Profilo c&ompilazione:"                    },
    { PreferencesBundle_it.COMPILE_PROFILE_TIP,                  "Profilo da utilizzare per l'esecuzione dell'audit durante la compilazione."},
                                                                                                                                                           
    { PreferencesBundle_it.USE_JAVAC_LABEL,                      "Usa &javac"                                  },
    { PreferencesBundle_it.USE_JAVAC_TIP,                        "Disabilitare per tornare al parser JOT precedente"},
                                                                                                                                                           
    { PreferencesBundle_it.LOAD_EXTENSIONS_LABEL,                "Car&ica estensioni di audit",                },
    { PreferencesBundle_it.LOAD_EXTENSIONS_TIP,                  "(Solo modalità sviluppo) Carica completamente le estensioni che hanno registrato regole, metriche, categorie o Analyzer con l'audit"},
    { PreferencesBundle_it.LOAD_EXTENSIONS_PROGRESS_LABEL,       "Caricamento estensioni di audit in corso"   },
    { PreferencesBundle_it.LOAD_EXTENSIONS_DONE_LABEL,           "Estensioni di audit caricate"         },
    { PreferencesBundle_it.LOAD_EXTENSIONS_EXCEPTION_LABEL,      "Caricamento estensioni di audit non riuscito: {0}"},
    
  };

  /**
   * These constants give the keys their string values. Lookups compare strings, so the values must
   * stay equal to the ones used by the base bundle and the other locales.
   */
  public static final String EDIT_PROFILES_LABEL                  = "edit-profiles.label";
  
  public static final String MAXIMUM_FILE_SIZE_LABEL              = "maximum-file-size.label";
  public static final String MAXIMUM_FILE_SIZE_TIP                = "maximum-file-size.tip"; 
  
  public static final String AUDIT_WHILE_EDITING_LABEL            = "audit-while-editing.label";
  public static final String AUDIT_WHILE_EDITING_TIP              = "audit-while-editing.tip";
  
  public static final String EDITOR_PROFILE_LABEL                 = "editor-profile.label";
  public static final String EDITOR_PROFILE_TIP                   = "editor-profile.tip";
  
  /**
   * Its tooltip speaks of a delay in milliseconds before the audit runs after an edit.
   */
  public static final String EDITOR_DELAY_LABEL                   = "editor-delay.label";
  public static final String EDITOR_DELAY_TIP                     = "editor-delay.tip";
  
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL = "show-code-assistance-in-gutter.label";
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP   = "show-code-assistance-in-gutter.tip";
  
  public static final String AUDIT_DURING_COMPILE_LABEL           = "audit-during-compile.label";
  public static final String AUDIT_DURING_COMPILE_TIP             = "audit-during-compile.tip";
  
  /**
   * The compile profile tooltip for this key is the only Italian entry that ends with a period;
   * lookups return the text exactly as written.
   */
  public static final String COMPILE_PROFILE_LABEL                = "compile-profile.label";
  public static final String COMPILE_PROFILE_TIP                  = "compile-profile.tip";
  
  public static final String USE_JAVAC_LABEL                      = "use-javac.label";
  public static final String USE_JAVAC_TIP                        = "use-javac.tip";
  
  public static final String LOAD_EXTENSIONS_LABEL                = "load-extensions.label";
  public static final String LOAD_EXTENSIONS_TIP                  = "load-extensions.tip";
  public static final String LOAD_EXTENSIONS_PROGRESS_LABEL       = "load-extensions.progress.label";
  public static final String LOAD_EXTENSIONS_DONE_LABEL           = "load-extensions.done.label";
  /**
   * Formatted with MessageFormat and the argument "X", the Italian text for this key gives
   * "Caricamento estensioni di audit non riuscito: X".
   */
  public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL      = "load-extensions.exception.label";

}
