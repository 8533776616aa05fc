/*
 * Holds the French strings for the audit preferences panel as a ListResourceBundle. ResourceBundle
 * chooses this class for French locales, calls getContents, and resolves each key against the rows
 * of the static table. The rows are keyed by the string constants at the bottom of the class,
 * which repeat the keys of the other locale bundles one for one. Settings come as ".label" and
 * ".tip" pairs, plus three extra messages for progress, completion and failure of extension
 * loading.
 */
package oracle.jdevimpl.audit.preferences;

import java.util.ListResourceBundle;

/**
 * The "_fr" suffix is how ResourceBundle.getBundle links this class to a French locale. Renaming
 * the class without the suffix would leave French users on whatever parent bundle the lookup falls
 * back to.
 */
public class PreferencesBundle_fr extends ListResourceBundle
{

  /**
   * Hands out the shared static array itself. ListResourceBundle reads it to build its key lookup,
   * so a row's value must never be null.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are {key, text} pairs whose keys are forward references made legal by qualifying them
   * with the class name; the constants are compile-time constants, so their values are in place
   * here. Only the exception row contains a {0} placeholder. Its apostrophes are doubled because
   * MessageFormat treats a single quote as the start of quoted text, while the other rows keep
   * single apostrophes as in "l'éditeur". A row such as the load-extensions label ends with a
   * trailing comma inside its braces, which is legal and still yields a two-element row.
   */
  static final Object[][] contents = {
    
    { PreferencesBundle_fr.EDIT_PROFILES_LABEL,                  "&Gérer les profils..."                            },

    { PreferencesBundle_fr.MAXIMUM_FILE_SIZE_LABEL,              "&Taille maximale de fichier :"                    },
    { PreferencesBundle_fr.MAXIMUM_FILE_SIZE_TIP,                "Taille du plus gros fichier à auditer"            },
    
    { PreferencesBundle_fr.AUDIT_WHILE_EDITING_LABEL,            "&Assistance au codage"                            },
    { PreferencesBundle_fr.AUDIT_WHILE_EDITING_TIP,              "Analyser les fichiers dans l'éditeur pour détecter les problèmes et les assistances au codage sélectionnés par le profil d'assistance au codage"},
                                                                                                                                                          
    { PreferencesBundle_fr.EDITOR_PROFILE_LABEL,                 "&Profil d'assistance au codage :"                 },
    { PreferencesBundle_fr.EDITOR_PROFILE_TIP,                   "Profil à utiliser pour l'analyse d'arrière-plan de l'éditeur"},
                                                                                                                                                          
    { PreferencesBundle_fr.EDITOR_DELAY_LABEL,                   "&Délai après modification :"                      },
    { PreferencesBundle_fr.EDITOR_DELAY_TIP,                     "Nombre de millisecondes à attendre avant d'auditer après une modification"},
                                                                                                                                                          
    { PreferencesBundle_fr.SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL, "Afficher les icônes d'assistance au codage dans le &Gutter"},
    { PreferencesBundle_fr.SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP,   "Afficher les boutons d'assistance au codage (ampoules) dans le Gutter"},
                                                                                                                                                          
    { PreferencesBundle_fr.AUDIT_DURING_COMPILE_LABEL,           "Audit au &cours de la compilation"},
    { PreferencesBundle_fr.AUDIT_DURING_COMPILE_TIP,             "Analyser les fichiers compilés ou copiés par système de construction pour détecter les problèmes sélectionnés par profil de compilation"},
                                                                                                                                                          
    { PreferencesBundle_fr.COMPILE_PROFILE_LABEL,                "Pr&ofil de compilation :"                   },
    { PreferencesBundle_fr.COMPILE_PROFILE_TIP,                  "Profil à utiliser pour l'audit au cours de la compilation"},
                                                                                                                                                          
    { PreferencesBundle_fr.USE_JAVAC_LABEL,                      "Utiliser &Javac"                                  },
    { PreferencesBundle_fr.USE_JAVAC_TIP,                        "Désactiver cette option pour basculer vers l'analyseur JOT hérité"},
                                                                                                                                                          
    { PreferencesBundle_fr.LOAD_EXTENSIONS_LABEL,                "Charger &les extensions d'outil d'audit",                },
    { PreferencesBundle_fr.LOAD_EXTENSIONS_TIP,                  "(Mode de développement uniquement) Charger complètement les extensions ayant des règles, mesures, catégories ou analyseurs inscrits auprès de l'outil d'audit"},
    { PreferencesBundle_fr.LOAD_EXTENSIONS_PROGRESS_LABEL,       "Chargement des extensions d'outil d'audit en cours"   },
    { PreferencesBundle_fr.LOAD_EXTENSIONS_DONE_LABEL,           "Extensions d'outil d'audit chargées"         },
    { PreferencesBundle_fr.LOAD_EXTENSIONS_EXCEPTION_LABEL,      "Echec du chargement des extensions d''outil d''audit : {0}"},
  };

  /**
   * Each key here is the same string as in the other locale bundles, so a renamed key must be
   * changed in every bundle at once or lookups for that locale will miss it.
   */
  public static final String EDIT_PROFILES_LABEL                  = "edit-profiles.label";
  
  public static final String MAXIMUM_FILE_SIZE_LABEL              = "maximum-file-size.label";
  public static final String MAXIMUM_FILE_SIZE_TIP                = "maximum-file-size.tip"; 
  
  public static final String AUDIT_WHILE_EDITING_LABEL            = "audit-while-editing.label";
  public static final String AUDIT_WHILE_EDITING_TIP              = "audit-while-editing.tip";
  
  public static final String EDITOR_PROFILE_LABEL                 = "editor-profile.label";
  public static final String EDITOR_PROFILE_TIP                   = "editor-profile.tip";
  
  /**
   * The delay tip states the unit as milliseconds, the same as in the other locales.
   */
  public static final String EDITOR_DELAY_LABEL                   = "editor-delay.label";
  public static final String EDITOR_DELAY_TIP                     = "editor-delay.tip";
  
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL = "show-code-assistance-in-gutter.label";
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP   = "show-code-assistance-in-gutter.tip";
  
  public static final String AUDIT_DURING_COMPILE_LABEL           = "audit-during-compile.label";
  public static final String AUDIT_DURING_COMPILE_TIP             = "audit-during-compile.tip";
  
  public static final String COMPILE_PROFILE_LABEL                = "compile-profile.label";
  public static final String COMPILE_PROFILE_TIP                  = "compile-profile.tip";
  
  /**
   * The Javac label and its tip form one pair. Because the tip describes what disabling the option
   * does, changing the label's meaning means revising the tip as well.
   */
  public static final String USE_JAVAC_LABEL                      = "use-javac.label";
  public static final String USE_JAVAC_TIP                        = "use-javac.tip";
  
 
  public static final String LOAD_EXTENSIONS_LABEL                = "load-extensions.label";
  public static final String LOAD_EXTENSIONS_TIP                  = "load-extensions.tip";
  public static final String LOAD_EXTENSIONS_PROGRESS_LABEL       = "load-extensions.progress.label";
  public static final String LOAD_EXTENSIONS_DONE_LABEL           = "load-extensions.done.label";
  /**
   * As a MessageFormat pattern, the French text for this key formats with the argument "X" to
   * "Echec du chargement des extensions d'outil d'audit : X". The doubled quotes collapse to
   * single apostrophes, and the {0} is replaced.
   */
  public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL      = "load-extensions.exception.label";

}
