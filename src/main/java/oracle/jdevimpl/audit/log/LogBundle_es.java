/*
 * Provides the Spanish texts for the audit log window: export titles, hierarchy configuration
 * labels, filter and search tooltips, show toggles and refresh failure notices. getContents
 * returns the static contents array of key/text rows, from which ListResourceBundle builds the
 * table that answers lookups for the key constants declared after it. The class extends
 * ListResourceBundle itself rather than LogBundle, so every key this locale should translate has
 * to appear in its own array.
 */
package oracle.jdevimpl.audit.log;

import java.util.ListResourceBundle;

/**
 * Lookups use exact, case-sensitive key strings; a key not found here goes to any parent bundle
 * ResourceBundle set, else MissingResourceException.
 */
public class LogBundle_es extends ListResourceBundle
{
  /**
   * Returns the shared static table instead of allocating a new array, so repeated calls by
   * ResourceBundle see identical rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Rows are {key, text} pairs with no nulls allowed, since ListResourceBundle throws
   * NullPointerException while loading one. Accented letters are written as Unicode escapes that
   * the compiler resolves. The export default title and the refresh exception message contain {0}
   * in MessageFormat syntax; with the argument Demo the first reads "Resultados de Auditoría para
   * Demo". Ampersands, as in "Mostrar Orígenes S&in Problemas", stay part of the stored text.
   */
  static final Object[][]  contents = { { LogBundle_es.EXPORT_DIALOG_TITLE, "Exportar Resultados de Auditor\u00eda" },
                                        { LogBundle_es.EXPORT_DEFAULT_TITLE, "Resultados de Auditor\u00eda para {0}" },
                                        { LogBundle_es.CONFIGURE_HIERARCHY_TREE_LABEL, "Mostrar Or\u00edgenes por &Tipo:"},
                                        { LogBundle_es.CONFIGURE_HIERARCHY_CLOSE_TIP, "Cerrar (aplicar cambios)" },
                                        { LogBundle_es.CONFIGURE_HIERARCHY_CONTAINERS_LABEL, "Tipos Principales de Auditor\u00eda" },
                                        { LogBundle_es.CONFIGURE_HIERARCHY_CONTAINERS_TIP, "Aplicaciones de JDeveloper (espacios de trabajo) y proyectos, directorios y archivos no auditables." },
                                        { LogBundle_es.CONFIGURE_HIERARCHY_EMPTY_HIERARCHY_LABEL, "Mostrar Or\u00edgenes S&in Problemas" },
                                        { LogBundle_es.REFRESH_LABEL, "Refrescar" },
                                        { LogBundle_es.CANCEL_LABEL, "C" },
                                        { LogBundle_es.FILTER_TIP, "Filtrar problemas por estado de gravedad o supresi\u00f3n" },
                                        { LogBundle_es.SEARCH_TIP, "Filtrar problemas por nombre o ruta de archivo, contenido del paquete Java o del mensaje." },
                                        { LogBundle_es.SHOW_ERRORS_LABEL, "Mostrar &Errores" },
                                        { LogBundle_es.SHOW_WARNINGS_LABEL, "Mostrar &Advertencias" },
                                        { LogBundle_es.SHOW_INCOMPLETES_LABEL, "Mostrar &Incompletos" },
                                        { LogBundle_es.SHOW_ADVISORIES_LABEL, "Mostrar &Asesores" },
                                        { LogBundle_es.SHOW_HIERARCHY_LABEL, "Mostrar &Jerarqu\u00eda de Origen" },
                                        { LogBundle_es.CONFIGURE_HIERARCHY_LABEL, "&Configurar Jerarqu\u00eda de Origen" },
                                        { LogBundle_es.SHOW_SUPPRESSIONS_LABEL, "Mostrar Problemas &Suprimidos" },
                                        { LogBundle_es.REFRESH_LOCATIONS_CHANGED_TITLE, "Refrescar Ubicaciones Cambiadas" },
                                        { LogBundle_es.REFRESH_LOCATIONS_CHANGED_MESSAGE, "Se ha cambiado el tipo de los archivos o se han eliminado de su proyecto. Vuelva a ejecutar el comando de auditor\u00eda original." },
                                        { LogBundle_es.REFRESH_EXCEPTION_TITLE, "Excepci\u00f3n Inesperada de Refrescamiento" },
                                        { LogBundle_es.REFRESH_EXCEPTION_MESSAGE, "Excepci\u00f3n inesperada al refrescar: {0}" },
                                        { LogBundle_es.SEARCH_NAME_LABEL, "Nombre de Archivo" },
                                        { LogBundle_es.SEARCH_PATH_LABEL, "Ruta de Acceso del Archivo" },
                                        { LogBundle_es.SEARCH_PACKAGE_LABEL, "Paquete" },
                                        { LogBundle_es.SEARCH_MESSAGE_LABEL, "Mensaje" }
                            };
  /**
   * Key strings for the rows above; the same 26 names and values appear in the German, French and
   * Italian bundles, and a lookup with any string not listed here misses this bundle. They are
   * constant variables, so contents can use them even though they are declared later.
   */
  public static final String  EXPORT_DIALOG_TITLE                       = "export.dialog.title";
  public static final String  EXPORT_DEFAULT_TITLE                      = "export.default-title";
  public static final String  CONFIGURE_HIERARCHY_TREE_LABEL            = "configure-hierarchy.tree.label";
  public static final String  CONFIGURE_HIERARCHY_CLOSE_TIP             = "configure-hierarchy.close.tip";
  public static final String  CONFIGURE_HIERARCHY_CONTAINERS_LABEL      = "configure-hierarchy.containers.label";
  public static final String  CONFIGURE_HIERARCHY_CONTAINERS_TIP        = "configure-hierarchy.containers.tip";
  public static final String  CONFIGURE_HIERARCHY_EMPTY_HIERARCHY_LABEL = "configure-hierarchy.empty-hierarchy.label";
  public static final String  REFRESH_LABEL                             = "refresh.label";
  /**
   * Mapped to the one-character text C, unchanged from the other locale bundles.
   */
  public static final String  CANCEL_LABEL                              = "cancel.label";
  public static final String  FILTER_TIP                                = "filter.tip";
  public static final String  SEARCH_TIP                                = "search.tip";
  public static final String  SHOW_ERRORS_LABEL                         = "show-errors.label";
  public static final String  SHOW_WARNINGS_LABEL                       = "show-warnings.label";
  public static final String  SHOW_INCOMPLETES_LABEL                    = "show-incompletes.label";
  public static final String  SHOW_ADVISORIES_LABEL                     = "show-advisories.label";
  public static final String  SHOW_HIERARCHY_LABEL                      = "show-hierarchy.label";
  public static final String  CONFIGURE_HIERARCHY_LABEL                 = "configure-hierarchy.label";
  public static final String  SHOW_SUPPRESSIONS_LABEL                   = "show-suppressions.label";
  public static final String  REFRESH_LOCATIONS_CHANGED_TITLE           = "refresh.locations-changed.title";
  public static final String  REFRESH_LOCATIONS_CHANGED_MESSAGE         = "refresh.locations-changed.message";
  public static final String  REFRESH_EXCEPTION_TITLE                   = "refresh.exception.title";
  /**
   * Its text ends with the {0} that receives the formatting argument.
   */
  public static final String  REFRESH_EXCEPTION_MESSAGE                 = "refresh.exception.message";
  public static final String  SEARCH_NAME_LABEL                         = "search.name.label";
  public static final String  SEARCH_PATH_LABEL                         = "search.path.label";
  public static final String  SEARCH_PACKAGE_LABEL                      = "search.package.label";
  /**
   * Adding a key means a constant here and a matching row in contents, else the constant resolves
   * to nothing in this bundle.
   */
  public static final String  SEARCH_MESSAGE_LABEL                      = "search.message.label";
}
