/*
 * Carries the French texts of the audit log UI, from export titles and hierarchy settings to
 * filter tooltips and refresh errors. ListResourceBundle reads the static contents array through
 * getContents when it first needs the rows and serves each text under a key taken from the String
 * constants at the end of the class. The class derives from ListResourceBundle directly, so
 * nothing from LogBundle is inherited unless ResourceBundle links it in as parent.
 */
package oracle.jdevimpl.audit.log;

import java.util.ListResourceBundle;

/**
 * Only the keys present in contents resolve here; others fall to the parent bundle, or raise
 * MissingResourceException when there is none.
 */
public class LogBundle_fr extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the single static table that backs this locale.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Apostrophes are written two ways. The default export title has {0}, and in MessageFormat a
   * lone quote opens a quoted section, so it uses a doubled quote; formatting it with the argument
   * Demo yields "Résultats d'audit pour Demo". The containers label and the locations-changed
   * message have no placeholder and join the char '\'' to literals; every operand is constant, so
   * the compiler folds each into one String such as "Types principaux d'audit". Labels keep their
   * & before a letter, e.g. "Afficher les avertisse&ments".
   */
  static final Object[][]  contents = { { LogBundle_fr.EXPORT_DIALOG_TITLE, "Exporter les r\u00e9sultats de l'audit" },
                                        { LogBundle_fr.EXPORT_DEFAULT_TITLE, "R\u00e9sultats d''audit pour {0}" },
                                        { LogBundle_fr.CONFIGURE_HIERARCHY_TREE_LABEL, "Afficher les sources par &type :" },
                                        { LogBundle_fr.CONFIGURE_HIERARCHY_CLOSE_TIP, "Fermer (appliquer les modifications)" },
                                        { LogBundle_fr.CONFIGURE_HIERARCHY_CONTAINERS_LABEL, "Types principaux d" + '\'' + "audit" },
                                        { LogBundle_fr.CONFIGURE_HIERARCHY_CONTAINERS_TIP, "Projets et applications (espaces de travail) JDeveloper, r\u00e9pertoires et fichiers impossibles \u00E0 auditer." },
                                        { LogBundle_fr.CONFIGURE_HIERARCHY_EMPTY_HIERARCHY_LABEL, "Aff&icher les sources sans probl\u00e8mes" },
                                        { LogBundle_fr.REFRESH_LABEL, "Actualiser" },
                                        { LogBundle_fr.CANCEL_LABEL, "C" },
                                        { LogBundle_fr.FILTER_TIP, "Filtrer les probl\u00e8mes par s\u00e9v\u00e9rit\u00e9 ou statut de suppression" },
                                        { LogBundle_fr.SEARCH_TIP, "Filtrer les probl\u00e8mes par nom ou chemin de fichier, package Java ou contenu du message." },
                                        { LogBundle_fr.SHOW_ERRORS_LABEL, "Afficher les &erreurs" },
                                        { LogBundle_fr.SHOW_WARNINGS_LABEL, "Afficher les avertisse&ments" },
                                        { LogBundle_fr.SHOW_INCOMPLETES_LABEL, "Aff&icher les \u00e9l\u00e9ments non termin\u00e9s" },
                                        { LogBundle_fr.SHOW_ADVISORIES_LABEL, "&Afficher les conseils" },
                                        { LogBundle_fr.SHOW_HIERARCHY_LABEL, "Afficher la &hi\u00e9rarchie source" },
                                        { LogBundle_fr.CONFIGURE_HIERARCHY_LABEL, "&Configurer la hi\u00e9rarchie source" },
                                        { LogBundle_fr.SHOW_SUPPRESSIONS_LABEL, "Afficher les probl\u00e8mes &supprim\u00e9s" },
                                        { LogBundle_fr.REFRESH_LOCATIONS_CHANGED_TITLE, "Emplacements de r\u00e9g\u00e9n\u00e9ration modifi\u00e9s" },
                                        { LogBundle_fr.REFRESH_LOCATIONS_CHANGED_MESSAGE, "Le type des fichiers a \u00e9t\u00e9 modifi\u00e9 ou les fichiers ont \u00e9t\u00e9 enlev\u00e9s de leur projet. R\u00e9ex\u00e9cutez la commande Audit d" + '\'' + "origine." },
                                        { LogBundle_fr.REFRESH_EXCEPTION_TITLE, "Exception de r\u00e9g\u00e9n\u00e9ration inattendue" },
                                        { LogBundle_fr.REFRESH_EXCEPTION_MESSAGE, "Exception inattendue lors de la r\u00e9g\u00e9n\u00e9ration : {0}" },
                                        { LogBundle_fr.SEARCH_NAME_LABEL, "Nom de fichier" },
                                        { LogBundle_fr.SEARCH_PATH_LABEL, "Chemin du fichier" },
                                        { LogBundle_fr.SEARCH_PACKAGE_LABEL, "Package" },
                                        { LogBundle_fr.SEARCH_MESSAGE_LABEL, "Message" }
                            };
  /**
   * Keys for the rows above, declared after them; since each is a constant variable, its literal
   * is inlined into contents, so no row sees a null key during class initialization.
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
   * Bound to the single letter C in this bundle as in the German, Spanish and Italian ones.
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
  /**
   * Its French text is one of the two built with a char apostrophe.
   */
  public static final String  REFRESH_LOCATIONS_CHANGED_MESSAGE         = "refresh.locations-changed.message";
  public static final String  REFRESH_EXCEPTION_TITLE                   = "refresh.exception.title";
  public static final String  REFRESH_EXCEPTION_MESSAGE                 = "refresh.exception.message";
  public static final String  SEARCH_NAME_LABEL                         = "search.name.label";
  public static final String  SEARCH_PATH_LABEL                         = "search.path.label";
  public static final String  SEARCH_PACKAGE_LABEL                      = "search.package.label";
  /**
   * The 26 constants follow the row order of contents; a new key needs both a constant and a row,
   * or lookups of it miss this bundle.
   */
  public static final String  SEARCH_MESSAGE_LABEL                      = "search.message.label";
}
