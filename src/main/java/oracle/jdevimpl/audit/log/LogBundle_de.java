/*
 * Holds the German wording for the audit log's export dialog, source-hierarchy settings, severity
 * and suppression filters, search fields and refresh errors. ResourceBundle calls getContents,
 * takes the key/text pairs from the static contents table, and answers lookups made with the
 * String constants declared at the bottom. Unlike the English bundle, which inherits from
 * LogBundle, this class extends ListResourceBundle directly and keeps its own copy of every key
 * constant.
 */
package oracle.jdevimpl.audit.log;

import java.util.ListResourceBundle;

/**
 * A key missing from contents is passed on to the parent bundle if ResourceBundle set one, and
 * otherwise fails with MissingResourceException.
 */
public class LogBundle_de extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it fills its lookup table; the same static array comes back
   * on every call.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row pairs a key with its text, and ListResourceBundle throws NullPointerException for a
   * null in either slot. The compiler turns the Unicode escapes into accented letters, so the
   * source stays ASCII. Two texts hold the MessageFormat placeholder {0}; formatting the default
   * export title with the argument Demo gives "Auditergebnisse für Demo". An & inside a label, as
   * in "&Fehler anzeigen", is stored verbatim for the code that shows the label.
   */
  static final Object[][]  contents = { { LogBundle_de.EXPORT_DIALOG_TITLE, "Auditergebnisse exportieren" },
                                        { LogBundle_de.EXPORT_DEFAULT_TITLE, "Auditergebnisse f\u00fcr {0}" },
                                        { LogBundle_de.CONFIGURE_HIERARCHY_TREE_LABEL, "Quellen nach &Typ anzeigen:" },
                                        { LogBundle_de.CONFIGURE_HIERARCHY_CLOSE_TIP, "Schlie\u00dfen (\u00c4nderungen anwenden)" },
                                        { LogBundle_de.CONFIGURE_HIERARCHY_CONTAINERS_LABEL, "Core-Typen auditieren" },
                                        { LogBundle_de.CONFIGURE_HIERARCHY_CONTAINERS_TIP, "JDeveloper-Anwendungen (Workspaces) sowie Projekte, Verzeichnisse und nicht mit Audit pr\u00fcfbare Dateien." },
                                        { LogBundle_de.CONFIGURE_HIERARCHY_EMPTY_HIERARCHY_LABEL, "Quellen ohne &Probleme anzeigen" },
                                        { LogBundle_de.REFRESH_LABEL, "Aktualisieren" },
                                        { LogBundle_de.CANCEL_LABEL, "C" },
                                        { LogBundle_de.FILTER_TIP, "Probleme nach Schweregrad oder Unterdr\u00fcckungsstatus filtern" },
                                        { LogBundle_de.SEARCH_TIP, "Probleme nach Dateinamen oder Dateipfad, Java-Paket oder Nachrichteninhalt filtern." },
                                        { LogBundle_de.SHOW_ERRORS_LABEL, "&Fehler anzeigen" },
                                        { LogBundle_de.SHOW_WARNINGS_LABEL, "&Warnungen anzeigen" },
                                        { LogBundle_de.SHOW_INCOMPLETES_LABEL, "&Unvollst\u00e4ndige anzeigen" },
                                        { LogBundle_de.SHOW_ADVISORIES_LABEL, "&Advisorys anzeigen" },
                                        { LogBundle_de.SHOW_HIERARCHY_LABEL, "Quell&hierarchie anzeigen" },
                                        { LogBundle_de.CONFIGURE_HIERARCHY_LABEL, "Quellhierarchie &konfigurieren" },
                                        { LogBundle_de.SHOW_SUPPRESSIONS_LABEL, "&Unterdr\u00fcckte Probleme anzeigen" },
                                        { LogBundle_de.REFRESH_LOCATIONS_CHANGED_TITLE, "Ge\u00e4nderte Speicherorte aktualisieren" },
                                        { LogBundle_de.REFRESH_LOCATIONS_CHANGED_MESSAGE, "Der Dateityp wurde ge\u00e4ndert oder die Dateien wurden aus dem Projekt entfernt. F\u00fchren Sie den Original-Auditbefehl erneut aus." },
                                        { LogBundle_de.REFRESH_EXCEPTION_TITLE, "Unerwartete Ausnahme aktualisieren" },
                                        { LogBundle_de.REFRESH_EXCEPTION_MESSAGE, "Unerwartete Ausnahme w\u00e4hrend der Aktualisierung: {0}" },
                                        { LogBundle_de.SEARCH_NAME_LABEL, "Dateiname" },
                                        { LogBundle_de.SEARCH_PATH_LABEL, "Dateipfad" },
                                        { LogBundle_de.SEARCH_PACKAGE_LABEL, "Paket" },
                                        { LogBundle_de.SEARCH_MESSAGE_LABEL, "Nachricht" }
                            };
  /**
   * Declared after contents but readable there without null keys: a static final String set from a
   * literal is a constant variable, so its value is inlined wherever contents names it. Making one
   * of them non-final or computed would leave that row's key null when the array is built.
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
   * Its German text is the single letter C, the same text the Spanish, French and Italian bundles
   * give this key.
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
   * Its text carries {0}; shown without MessageFormat, the braces would appear literally.
   */
  public static final String  REFRESH_EXCEPTION_MESSAGE                 = "refresh.exception.message";
  public static final String  SEARCH_NAME_LABEL                         = "search.name.label";
  public static final String  SEARCH_PATH_LABEL                         = "search.path.label";
  public static final String  SEARCH_PACKAGE_LABEL                      = "search.package.label";
  /**
   * Last of the 26 keys; the constants run in the same order as the rows of contents, which eases
   * checking them against the other locale bundles.
   */
  public static final String  SEARCH_MESSAGE_LABEL                      = "search.message.label";
}
