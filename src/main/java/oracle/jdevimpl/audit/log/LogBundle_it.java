/*
 * Gives the Italian texts for the audit log's export dialog, source-hierarchy options, severity
 * and suppression filters, search choices and refresh problems. ListResourceBundle pulls the
 * key/text rows from contents via getContents and resolves each request made with one of the
 * String constants declared below. Like the German, Spanish and French bundles it extends
 * ListResourceBundle on its own, and its 26 keys are the same strings as theirs.
 */
package oracle.jdevimpl.audit.log;

import java.util.ListResourceBundle;

/**
 * A requested key absent from contents continues to the parent bundle, if ResourceBundle attached
 * one; with no parent, MissingResourceException follows.
 */
public class LogBundle_it extends ListResourceBundle
{
  /**
   * Returns the static contents array itself, so every call yields the same rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Every row is a non-null {key, text} pair; a null would make ListResourceBundle throw
   * NullPointerException on loading. Escapes such as the one in "severità" are written with
   * upper-case hex digits, which the compiler accepts like lower-case. The refresh exception
   * message doubles its apostrophe because it also holds {0} in MessageFormat syntax: formatting
   * it with the argument Demo gives "Eccezione imprevista durante l'aggiornamento: Demo". "Mostra
   * &errori" and the other labels store the & as plain text.
   */
  static final Object[][]  contents = { { LogBundle_it.EXPORT_DIALOG_TITLE, "Esporta risultati audit" },
                                        { LogBundle_it.EXPORT_DEFAULT_TITLE, "Risultato audit per {0}" },
                                        { LogBundle_it.CONFIGURE_HIERARCHY_TREE_LABEL, "Mostra origini per &tipo:" },
                                        { LogBundle_it.CONFIGURE_HIERARCHY_CLOSE_TIP, "Chiudi (applica modifiche)" },
                                        { LogBundle_it.CONFIGURE_HIERARCHY_CONTAINERS_LABEL, "Tipi audit di base" },
                                        { LogBundle_it.CONFIGURE_HIERARCHY_CONTAINERS_TIP, "Applicazioni (aree di lavoro), progetti, directory e file che non possono essere sottoposti a audit di JDeveloper." },
                                        { LogBundle_it.CONFIGURE_HIERARCHY_EMPTY_HIERARCHY_LABEL, "Mostra origini senza &problemi" },
                                        { LogBundle_it.REFRESH_LABEL, "Aggiorna" },
                                        { LogBundle_it.CANCEL_LABEL, "C" },
                                        { LogBundle_it.FILTER_TIP, "Filtra i problemi per severit\u00E0 o stato di eliminazione" },
                                        { LogBundle_it.SEARCH_TIP, "Filtra i problemi per nome file o percorso, package Java o contenuto del messaggio." },
                                        { LogBundle_it.SHOW_ERRORS_LABEL, "Mostra &errori" },
                                        { LogBundle_it.SHOW_WARNINGS_LABEL, "Mostra &avvertenze" },
                                        { LogBundle_it.SHOW_INCOMPLETES_LABEL, "Mostra &incompleti" },
                                        { LogBundle_it.SHOW_ADVISORIES_LABEL, "Mostra &advisory" },
                                        { LogBundle_it.SHOW_HIERARCHY_LABEL, "Mostra &gerarchia di origine" },
                                        { LogBundle_it.CONFIGURE_HIERARCHY_LABEL, "&Configura gerarchia di origine" },
                                        { LogBundle_it.SHOW_SUPPRESSIONS_LABEL, "Mostra &problemi eliminati" },
                                        { LogBundle_it.REFRESH_LOCATIONS_CHANGED_TITLE, "Aggiorna posizioni modificate" },
                                        { LogBundle_it.REFRESH_LOCATIONS_CHANGED_MESSAGE, "Il tipo dei file \u00E8 cambiato o i file sono stati rimossi dal relativo progetto. Rieseguire il comando Esegui audit originale." },
                                        { LogBundle_it.REFRESH_EXCEPTION_TITLE, "Eccezione di aggiornamento imprevista" },
                                        { LogBundle_it.REFRESH_EXCEPTION_MESSAGE, "Eccezione imprevista durante l''aggiornamento: {0}" },
                                        { LogBundle_it.SEARCH_NAME_LABEL, "Nome file" },
                                        { LogBundle_it.SEARCH_PATH_LABEL, "Percorso file" },
                                        { LogBundle_it.SEARCH_PACKAGE_LABEL, "Package" },
                                        { LogBundle_it.SEARCH_MESSAGE_LABEL, "Messaggio" }
                            };
  /**
   * Key constants read by contents even though they come later: being static final Strings
   * initialized from literals, they are compile-time constants inlined into the array.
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
   * Its Italian text is C, the same single character the other locale bundles use.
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
   * Key of the only Italian text that combines a doubled apostrophe with the {0} placeholder.
   */
  public static final String  REFRESH_EXCEPTION_MESSAGE                 = "refresh.exception.message";
  public static final String  SEARCH_NAME_LABEL                         = "search.name.label";
  public static final String  SEARCH_PATH_LABEL                         = "search.path.label";
  public static final String  SEARCH_PACKAGE_LABEL                      = "search.package.label";
  /**
   * Closes the list of 26 keys, kept in the same order as the rows of contents.
   */
  public static final String  SEARCH_MESSAGE_LABEL                      = "search.message.label";
}
