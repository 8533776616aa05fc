/*
 * Supplies the Spanish text for the audit preferences panel as a ListResourceBundle: getContents
 * hands back one static table of key/value rows, and ResourceBundle looks strings up in it by key.
 * The keys are the string constants declared at the end of the class, and each table row pairs one
 * of them with its translated text. Every setting has a ".label" key and most also have a ".tip"
 * key, so a label and its tooltip are fetched under matching names.
 */
package oracle.jdevimpl.audit.preferences;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the "_es" suffix on the base name when a Spanish
 * locale is requested, so the class name must keep that exact form.
 */
public class PreferencesBundle_es extends ListResourceBundle
{

  /**
   * Returns the same static array on every call rather than a copy, so anything that writes into
   * it changes the table for every later caller.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a two-element {key, value} pair. The keys are qualified with the class name so
   * that these forward references to constants declared further down compile. Being compile-time
   * constants, their values are already set when this array is built. ListResourceBundle rejects a
   * null key or value with a NullPointerException. The trailing comma after the last element of
   * some rows and after the final row is legal in an array initializer and adds no element.
   */
  static final Object[][] contents = {
    
    { PreferencesBundle_es.EDIT_PROFILES_LABEL,                  "G&estionar Perfiles..."                           },

    { PreferencesBundle_es.MAXIMUM_FILE_SIZE_LABEL,              "&Tamaño Máximo de Archivo:"                           },
    { PreferencesBundle_es.MAXIMUM_FILE_SIZE_TIP,                "Tamaño del mayor archivo que auditar"                 },
    
    { PreferencesBundle_es.AUDIT_WHILE_EDITING_LABEL,            "&Ayuda de Código"                                 },
    { PreferencesBundle_es.AUDIT_WHILE_EDITING_TIP,              "Analice los archivos en el editor para consultar la ayuda de código y los problemas seleccionados en Perfil de Ayuda de Código"},
    
    { PreferencesBundle_es.EDITOR_PROFILE_LABEL,                 "&Perfil de Ayuda de Código:"                      },
    { PreferencesBundle_es.EDITOR_PROFILE_TIP,                   "Perfil que se va a utilizar para el análisis en segundo plano del editor"},
                                                      
    { PreferencesBundle_es.EDITOR_DELAY_LABEL,                   "&Retraso Después de Editar:"                      },
    { PreferencesBundle_es.EDITOR_DELAY_TIP,                     "Número de milisegundos de retraso antes de la auditoría y después de una edición"},
    
    { PreferencesBundle_es.SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL, "Mostrar iconos de ayuda de &código en medianil"},
    { PreferencesBundle_es.SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP,   "Muestra botones de ayuda de código (bombillas) en el medianil del editor"},     
    
    { PreferencesBundle_es.AUDIT_DURING_COMPILE_LABEL,           "Auditar Durante C&ompilación"},
    { PreferencesBundle_es.AUDIT_DURING_COMPILE_TIP,             "Analiza los archivos compilados o copiados por el sistema creado para consultar los problemas seleccionados en Compilar Perfil"},
    
    { PreferencesBundle_es.COMPILE_PROFILE_LABEL,                "Co&mpilar Perfil:"                                },
    { PreferencesBundle_es.COMPILE_PROFILE_TIP,                  "Perfil para utilizar para la compilación durante la auditoría"},
                                                  
    { PreferencesBundle_es.USE_JAVAC_LABEL,                      "Usar &javac"                                      },
    { PreferencesBundle_es.USE_JAVAC_TIP,                        "Desactivar para recurrir al analizador JOT de legado"}, 
    
    { PreferencesBundle_es.LOAD_EXTENSIONS_LABEL,                "&Cargar Extensiones de Auditoría",              },
    { PreferencesBundle_es.LOAD_EXTENSIONS_TIP,                  "(Sólo modo de desarrollo) Cargue por completo las extensiones que tengan métricas, categorías, analizadores o métricas registradas en la auditoría"},
    { PreferencesBundle_es.LOAD_EXTENSIONS_PROGRESS_LABEL,       "Cargar Extensiones de Auditoría en Curso"   },
    { PreferencesBundle_es.LOAD_EXTENSIONS_DONE_LABEL,           "Extensiones de Auditoría Cargadas"         },
    { PreferencesBundle_es.LOAD_EXTENSIONS_EXCEPTION_LABEL,      "Fallo al cargar las extensiones de auditoría: {0}"},
  };

  /**
   * The key strings must match the keys of the other locale bundles exactly, since lookup goes by
   * string value and not by which class declared the constant.
   */
  public static final String EDIT_PROFILES_LABEL                  = "edit-profiles.label";
  
  public static final String MAXIMUM_FILE_SIZE_LABEL              = "maximum-file-size.label";
  public static final String MAXIMUM_FILE_SIZE_TIP                = "maximum-file-size.tip"; 
  
  public static final String AUDIT_WHILE_EDITING_LABEL            = "audit-while-editing.label";
  public static final String AUDIT_WHILE_EDITING_TIP              = "audit-while-editing.tip";
  
  public static final String EDITOR_PROFILE_LABEL                 = "editor-profile.label";
  public static final String EDITOR_PROFILE_TIP                   = "editor-profile.tip";
  
  /**
   * The tooltip for this key gives the delay in milliseconds, so the text must keep that unit if
   * the value is ever shown next to it.
   */
  public static final String EDITOR_DELAY_LABEL                   = "editor-delay.label";
  public static final String EDITOR_DELAY_TIP                     = "editor-delay.tip";
 
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_LABEL = "show-code-assistance-in-gutter.label";
  public static final String SHOW_CODE_ASSISTANCE_IN_GUTTER_TIP   = "show-code-assistance-in-gutter.tip";
  
  public static final String AUDIT_DURING_COMPILE_LABEL           = "audit-during-compile.label";
  public static final String AUDIT_DURING_COMPILE_TIP             = "audit-during-compile.tip";
  
  public static final String COMPILE_PROFILE_LABEL                = "compile-profile.label";
  public static final String COMPILE_PROFILE_TIP                  = "compile-profile.tip";
  
  public static final String USE_JAVAC_LABEL                      = "use-javac.label";
  public static final String USE_JAVAC_TIP                        = "use-javac.tip";
  
  public static final String LOAD_EXTENSIONS_LABEL                = "load-extensions.label";
  public static final String LOAD_EXTENSIONS_TIP                  = "load-extensions.tip";
  public static final String LOAD_EXTENSIONS_PROGRESS_LABEL       = "load-extensions.progress.label";
  public static final String LOAD_EXTENSIONS_DONE_LABEL           = "load-extensions.done.label";
  /**
   * The Spanish text for this key holds a {0} placeholder and no apostrophes. When it is formatted
   * with java.text.MessageFormat and the argument "X", it yields "Fallo al cargar las extensiones
   * de auditoría: X".
   */
  public static final String LOAD_EXTENSIONS_EXCEPTION_LABEL      = "load-extensions.exception.label";

}
