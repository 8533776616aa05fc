/*
 * Supplies Spanish display text for the audit profile user interface as a standard Java list
 * resource bundle. The static contents table pairs each lookup key with its translated string.
 * getContents hands that table to ListResourceBundle, which turns it into its key lookup. The
 * String constants at the end repeat every key so callers can refer to a key by a compile-time
 * name. A key missing from the table makes a getString lookup on this bundle fall back to any
 * parent bundle, or throw MissingResourceException if there is none.
 */
package oracle.jdevimpl.audit.profile;

import java.util.ListResourceBundle;

/**
 * The _es suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle picks this
 * class when the requested locale's language is Spanish. It has no constructor or state of its
 * own; everything comes from the static table.
 */
public class ProfileBundle_es
    extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs a value and builds its own lookup map from
     * the pairs. Later lookups use that map, not this method. The method returns the shared static
     * array itself on every call. Every row must have a non-null String key and a non-null value,
     * or the map build fails with an exception.
     */
    @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each inner array is a key/value pair. Keys are grouped by the screen or dialog they serve: the
   * run dialog, filter category columns, the profile editor, then the save-as, import, export,
   * delete and report dialogs. Values with {0}, {1} or {2} are positional patterns, so the caller
   * must pass arguments in that order. For example, the save-as failure message puts its first
   * argument in the first quoted slot, its second in the second quoted slot and its third after
   * the colon. The row for run.versioncontrolled.off.tip ends with a trailing comma inside its
   * braces. Java allows this in array initializers, so that row still has exactly two elements. In
   * the profile editor group, labels put an ampersand before one letter. The run.* labels instead
   * pair with separate one-letter mnemonic keys. The hyperlink error content starts with <html>,
   * which Swing components render as HTML markup rather than plain text.
   */
  static final Object[][] contents = {
    {"run.audit.title",              "Auditar {0}"               },
    {"run.ok.label",                 "Ejecutar"                  },
    {"run.selector.label",           "Perfil:"                   },
    {"run.selector.mnemonic",        "P"                         },
    {"run.edit.label",               "Editar..."                 },
    {"run.edit.mnemonic",            "E"                         },
    {"run.versioncontrolled.label",  "Solo archivos bajo control de versiones de auditoría" },
    {"run.versioncontrolled.mnemonic", "V"                                          },
    {"run.versioncontrolled.off.tip",
      "No hay un sistema de control de versiones conectado. Consulte el menú Equipos para conectarse.",
    },
    {"run.versioncontrolled.on.tip", "Conectado a {0}"           },

    // FilterCategory
    {"filter-category.label.label",       "Etiqueta"             },
    {"filter-category.description.label", "Descripción"          },
    {"filter-category.message.label",     "Mensaje"              },
    {"filter-category.id.label",          "Identidad"            },

    {"audit.title",                       "Perfil de Auditoría"  },
    {"selector.label",                    "&Perfil:"             },
    {"selector.tip",                      "Selecciona el perfil que se va a visualizar y editar a continuación."},
    {"saveas.label",                      "G&uardar como..."     },
    {"saveas.tip",                        "Copia el perfil seleccionado en un nuevo perfil y revierte el perfil seleccionado actualmente a su estado no editado."},
    {"more.label",                        "&Más Acciones"        },
    {"more.tip",                          "Muestra un menú de las acciones del perfil seleccionado."},
    {"sealed.label",                      "Sella&do"             },
    {"sealed.tip",                        "Selecciona si se desactivarán automáticamente las nuevas reglas agregadas después de guardar este perfil."},
    {"rules.label",                       "Reglas"               },
    {"metrics.label",                     "Métricas"             },
    {"assists.label",                     "Ayudas de Código"     },
    {"suppression-schemes.label",         "Esquemas de Supresión"},
    {"expand-all.label",                  "Amp&liar Todo"        },
    {"expand-all.tip",                    "Amplía todas las categorías"},
    {"collapse-all.label",                "&Reducir Todo"        },
    {"collapse-all.tip",                  "Reduce todas las categorías"},
    {"select-all.label",                  "Seleccionar &Todo"    },
    {"select-all.tip",                    "Selecciona todos los elementos"},
    {"deselect-all.label",                "&Anular la Selección de Todo"},
    {"deselect-all.tip",                  "Anula la selección de todos los elementos"},
    {"id.navigable.tip",
    		"Identidad del elemento seleccionado. Haga doble clic para abrir la definición en el editor."
    },
    {"id.unnavigable.tip",                "Identidad del elemento seleccionado."},
    {"null.bean.label",                   "No hay ningún elemento seleccionado"},
    {"description.expand.label",          "más"                  },
    {"description.collapse.label",        "menos"                },
    {"revert.label",                      "&Revertir"            },
    {"revert.tip",                        "Revierte el perfil seleccionado a su último estado guardado."},
    {"delete.label",                      "&Suprimir"            },
    {"delete.tip",                        "Suprime el perfil seleccionado (desactivado para perfiles por defecto)."},
    {"export.label",                      "&Exportar..."         },
    {"export.tip",                        "Guarda el perfil seleccionado en un archivo externo."},
    {"reset.label",                       "Restaurar &Valores por Defecto"},
    {"reset.tip",                         "Restaura el perfil seleccionado a su estado por defecto (desactivado para perfiles de usuario)"},
    {"save-report.label",                 "&Guardar Informe..."  },
    {"save-report.tip",                   "Guarda un informe que describe el perfil seleccionado en un archivo externo."},
    {"import.label",                      "&Importar..."         },
    {"import.tip",                        "Crea un nuevo perfil desde un archivo de perfil externo."},

    {"hyperlink.exception.title",         "Error de Examen"      },
    {"hyperlink.exception.content",       "<html>Fallo al examinar {0}:<br/>{1}<p/>{2}</html>"},

    {"saveas.dialog.title",               "Guardar Perfil como"},
    {"saveas.dialog.name.label",          "&Nombre:"             },
    {"saveas.dialog.ok.label",            "Guardar"              },

    {"importas.dialog.title",             "Importar Perfil como"},
    {"importas.dialog.name.label",        "&Nombre:"             },
    {"importas.dialog.ok.label",          "Importar"             },

    {"saveas.confirm.dialog.title",
    	"Confirmar Sobrescritura de Perfil"
    },
    {"saveas.confirm.dialog.message",
    		"Ya existe un perfil con el nombre \"{0}\".\n\n¿Seguro que desea sobrescribirlo?\n"
    },
    {"saveas.case.confirm.dialog.message",
    		"Ya existe un perfil con el nombre \"{0}\" (las mayúsculas/minúsculas y los espacios en blanco se ignoran en los nombres de perfil).\n\n¿Seguro que desea sobrescribirlo y volver cambiarle el nombre a \"{1}\"?\n"
    },
    {"saveas.confirm.dialog.ok.label",    "Sí"                   },
    {"saveas.confirm.dialog.cancel.label", "No"                  },

    {"importas.ioexception.title",        "Fallo de Importación" },
    {"importas.ioexception.message",      "El archivo de perfil {0} no se ha podido importar: {1}\n"},

    {"saveas.ioexception.title",          "Fallo al Guardar"     },
    {"saveas.ioexception.message",        "No se ha podido guardar el perfil \"{0}\" en \"{1}\": {2}\n"},

    {"apply.ioexception.title",           "Fallo de Aplicación"  },
    {"apply.ioexception.message",
    		"Los cambios de perfil \"{0}\" no se han podido guardar en el repositorio ({1}): {2}\n"
    },

    {"export.dialog.title",               "Exportar Perfil"      },
    {"export.ioexception.title",          "Fallo de Exportación" },
    {"export.ioexception.message",        "No se ha podido guardar el perfil \"{0}\" en {1}: {2}\n"},

    {"import.dialog.title",               "Importar Perfil"      },

    {"delete.confirm.dialog.title",
    	"Confirmar Supresión de Perfil"
    },
    {"delete.confirm.dialog.message",
    		"¿Seguro que desea suprimir el perfil \"{0}\"?\n"
    },
    {"delete.confirm.dialog.ok.label",    "Sí"                   },
    {"delete.confirm.dialog.cancel.label","No"                   },

    {"save-report.dialog.title",          "Guardar Informe de Perfil"},
    {"save-report.default.title",         "Descripción del Perfil {0}"},

    {"chooser.filter.xml.label",          "Archivos XML"         },
    {"chooser.filter.all.label",          "Todos los Archivos"   },
    {"migrator.exception.message",        "Excepción al copiar {0} en {1}: {2}"},

    {"skip-this.label",                   "Omitir Este Mensaje la Próxima Vez"},
    {"skip-this.tip",
    	"Usar Preferencias | Entorno | Restablecer Mensajes Omitidos para anular la omisión."
    },

  };

  ////////////////////////////////////////////////////////////
  // RESOURCE KEYS
  ////////////////////////////////////////////////////////////

  public static final String RUN_AUDIT_TITLE = "run.audit.title";
  /**
   * Each constant below must equal, character for character, a key in the table above. A typo in
   * either place is only caught when the lookup fails at run time. The values are compile-time
   * constants, so classes that use them keep the literal string in their own compiled code.
   */
  public static final String RUN_OK_LABEL = "run.ok.label";
  public static final String RUN_SELECTOR_LABEL = "run.selector.label";
  public static final String RUN_SELECTOR_MNEMONIC = "run.selector.mnemonic";
  public static final String RUN_EDIT_LABEL = "run.edit.label";
  public static final String RUN_EDIT_MNEMONIC = "run.edit.mnemonic";
  /**
   * These three keys work together: a label, a one-letter mnemonic for it, and a pair of tooltips.
   * The off tip is used when no version control system is connected. The on tip takes the
   * connected system's name as {0}.
   */
  public static final String RUN_VERSIONCONTROLLED_LABEL =
    "run.versioncontrolled.label"
  ;
  public static final String RUN_VERSIONCONTROLLED_MNEMONIC =
    "run.versioncontrolled.mnemonic"
  ;
  /**
   * The off and on keys hold alternative texts. A caller chooses one by the connection state; this
   * class holds no state to decide it.
   */
  public static final String RUN_VERSIONCONTROLLED_OFF_TIP =
    "run.versioncontrolled.off.tip"
  ;
  public static final String RUN_VERSIONCONTROLLED_ON_TIP =
    "run.versioncontrolled.on.tip"
  ;

  // FilterCategory
  public static final String FILTER_CATEGORY_LABEL_LABEL = "filter-category.label.label";
  /**
   * These keys name the columns or fields shown for a filter category: its label, description,
   * message and identity.
   */
  public static final String FILTER_CATEGORY_DESCRIPTION_LABEL = "filter-category.description.label";
  public static final String FILTER_CATEGORY_MESSAGE_LABEL = "filter-category.message.label";
  public static final String FILTER_CATEGORY_ID_LABEL = "filter-category.id.label";

  /**
   * The keys from here to IMPORT_TIP belong to the profile editor. Most come in label/tip pairs,
   * where the label is the control text and the tip is its tooltip.
   */
  public static final String AUDIT_TITLE = "audit.title";
  public static final String SELECTOR_LABEL = "selector.label";
  public static final String SELECTOR_TIP = "selector.tip";
  public static final String SAVEAS_LABEL = "saveas.label";
  public static final String SAVEAS_TIP = "saveas.tip";
  public static final String MORE_LABEL = "more.label";
  public static final String MORE_TIP = "more.tip";
  public static final String SEALED_LABEL = "sealed.label";
  public static final String SEALED_TIP = "sealed.tip";
  public static final String RULES_LABEL = "rules.label";
  public static final String METRICS_LABEL = "metrics.label";
  public static final String ASSISTS_LABEL = "assists.label";
  public static final String SUPPRESSION_SCHEMES_LABEL = "suppression-schemes.label";
  public static final String EXPAND_ALL_LABEL = "expand-all.label";
  public static final String EXPAND_ALL_TIP = "expand-all.tip";
  public static final String COLLAPSE_ALL_LABEL = "collapse-all.label";
  public static final String COLLAPSE_ALL_TIP = "collapse-all.tip";
  public static final String SELECT_ALL_LABEL = "select-all.label";
  public static final String SELECT_ALL_TIP = "select-all.tip";
  public static final String DESELECT_ALL_LABEL = "deselect-all.label";
  public static final String DESELECT_ALL_TIP = "deselect-all.tip";
  /**
   * The navigable and unnavigable tips are two versions of the identity tooltip. Only the
   * navigable one mentions double-clicking to open the definition, so a caller picks it when the
   * item can be opened.
   */
  public static final String ID_NAVIGABLE_TIP = "id.navigable.tip";
  public static final String ID_UNNAVIGABLE_TIP = "id.unnavigable.tip";
  public static final String NULL_BEAN_LABEL = "null.bean.label";
  public static final String DESCRIPTION_EXPAND_LABEL = "description.expand.label";
  public static final String DESCRIPTION_COLLAPSE_LABEL = "description.collapse.label";
  public static final String REVERT_LABEL = "revert.label";
  public static final String REVERT_TIP = "revert.tip";
  public static final String DELETE_LABEL = "delete.label";
  public static final String DELETE_TIP = "delete.tip";
  public static final String EXPORT_LABEL = "export.label";
  public static final String EXPORT_TIP = "export.tip";
  public static final String RESET_LABEL = "reset.label";
  public static final String RESET_TIP = "reset.tip";
  public static final String SAVE_REPORT_LABEL = "save-report.label";
  public static final String SAVE_REPORT_TIP = "save-report.tip";
  public static final String IMPORT_LABEL = "import.label";
  public static final String IMPORT_TIP = "import.tip";

  /**
   * The content pattern takes three arguments inside HTML: the item that failed as {0}, then {1}
   * after a line break, then {2} in a new paragraph.
   */
  public static final String HYPERLINK_EXCEPTION_TITLE =
    "hyperlink.exception.title";
  public static final String HYPERLINK_EXCEPTION_CONTENT =
    "hyperlink.exception.content";

  public static final String SAVEAS_DIALOG_TITLE = "saveas.dialog.title";
  public static final String SAVEAS_DIALOG_NAME_LABEL =
    "saveas.dialog.name.label";
  public static final String SAVEAS_DIALOG_OK_LABEL =
    "saveas.dialog.ok.label";

  public static final String IMPORTAS_DIALOG_TITLE = "importas.dialog.title";
  public static final String IMPORTAS_DIALOG_NAME_LABEL =
    "importas.dialog.name.label";
  public static final String IMPORTAS_DIALOG_OK_LABEL =
    "importas.dialog.ok.label";

  /**
   * The plain confirm message takes one argument, the existing profile name. The case variant
   * takes two: the existing name as {0} and the name it will be renamed to as {1}. Its text
   * explains that profile names are compared ignoring case and white space, so a caller chooses
   * this variant when the names match only under that comparison.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_TITLE =
    "saveas.confirm.dialog.title";
  public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE =
    "saveas.confirm.dialog.message";
  public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE =
    "saveas.case.confirm.dialog.message";
  public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL =
    "saveas.confirm.dialog.ok.label";
  public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL =
    "saveas.confirm.dialog.cancel.label";

  /**
   * Each failure group pairs a dialog title with a message pattern. The import message takes the
   * file as {0} and the error as {1}. The save-as, apply and export messages each take three
   * arguments: the profile name first, then a location, then the error text.
   */
  public static final String IMPORTAS_IOEXCEPTION_TITLE =
    "importas.ioexception.title";
  public static final String IMPORTAS_IOEXCEPTION_MESSAGE =
    "importas.ioexception.message";

  public static final String SAVEAS_IOEXCEPTION_TITLE =
    "saveas.ioexception.title";
  public static final String SAVEAS_IOEXCEPTION_MESSAGE =
    "saveas.ioexception.message";

  /**
   * In the apply message, {1} is shown inside parentheses after the word for repository.
   */
  public static final String APPLY_IOEXCEPTION_TITLE =
    "apply.ioexception.title";
  public static final String APPLY_IOEXCEPTION_MESSAGE =
    "apply.ioexception.message";

  public static final String EXPORT_DIALOG_TITLE = "export.dialog.title";
  public static final String EXPORT_IOEXCEPTION_TITLE =
    "export.ioexception.title";
  public static final String EXPORT_IOEXCEPTION_MESSAGE =
    "export.ioexception.message";

  public static final String IMPORT_DIALOG_TITLE = "import.dialog.title";

  /**
   * The delete confirmation takes the profile name as {0}. Its yes and no labels are separate keys
   * from the save-as pair, even though the texts are the same, so each dialog can be changed on
   * its own.
   */
  public static final String DELETE_CONFIRM_DIALOG_TITLE =
    "delete.confirm.dialog.title";
  public static final String DELETE_CONFIRM_DIALOG_MESSAGE =
    "delete.confirm.dialog.message";
  public static final String DELETE_CONFIRM_DIALOG_OK_LABEL =
    "delete.confirm.dialog.ok.label";
  public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL =
    "delete.confirm.dialog.cancel.label";

  public static final String SAVE_REPORT_DIALOG_TITLE =
    "save-report.dialog.title";
  /**
   * The default report title takes the profile name as {0}.
   */
  public static final String SAVE_REPORT_DEFAULT_TITLE =
    "save-report.default.title";

  /**
   * These two labels name the file filters: one for XML files and one that accepts all files.
   */
  public static final String CHOOSER_FILTER_XML_LABEL =
    "chooser.filter.xml.label";
  public static final String CHOOSER_FILTER_ALL_LABEL =
    "chooser.filter.all.label";
  /**
   * The migrator message takes three arguments: the source as {0}, the destination as {1} and the
   * exception text as {2}.
   */
  public static final String MIGRATOR_EXCEPTION_MESSAGE =
    "migrator.exception.message";

  /**
   * The skip tip tells the user where in the preferences to reset skipped messages, so that a
   * message hidden with this option can be shown again.
   */
  public static final String SKIP_THIS_LABEL = "skip-this.label";
  public static final String SKIP_THIS_TIP = "skip-this.tip";
}
