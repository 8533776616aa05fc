/*
 * Supplies Brazilian Portuguese text for the audit log user interface as a ListResourceBundle.
 * ResourceBundle.getBundle selects it by the _pt_BR suffix and falls back to less specific bundles
 * for any key missing here. getContents hands the static key/value table to ResourceBundle, which
 * maps it on first use. Accented letters are written as Unicode escapes so the source stays ASCII.
 * The public constants repeat the keys for callers.
 */
package oracle.jdevimpl.audit.log;

import java.util.ListResourceBundle;

/**
 * The resources used while generating an audit log.
 */
public class LogBundle_pt_BR extends ListResourceBundle
{
  /**
   * Returns the same static array on every call. ListResourceBundle reads it only once, on the
   * first lookup, so modifying it afterwards does not change the values returned.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key and then its value; a null in either position causes NullPointerException
   * when ListResourceBundle loads the table, and a repeated key keeps the later value. The export
   * default title and the refresh exception message hold {0}, so the caller supplies one argument
   * when formatting them. In labels the ampersand sits directly before a letter, as in "Mostrar
   * &Erros".
   */
  static final Object[][] contents =
    new Object[][]
    {
      { "export.dialog.title",                  "Exportar Resultados da Auditoria" },
      { "export.default-title",                 "Auditar Resultados para {0}" },
      { "configure-hierarchy.tree.label",       "Mostrar Origens Por &Tipo:" },
      { "configure-hierarchy.close.tip",        "Fechar (aplicar altera\u00E7\u00F5es)" },
      { "configure-hierarchy.containers.label", "Tipos Principais de Auditoria" },
      { "configure-hierarchy.containers.tip",   "Aplicativos (espa\u00E7os de trabalho) e projetos, diret\u00F3rios e arquivos n\u00E3o audit\u00E1veis do JDeveloper." },
      { "configure-hierarchy.empty-hierarchy.label", "Mostrar Or&igens Sem Problemas" },
      { "refresh.label",                        "Atualizar" },
      { "cancel.label",                         "C" },
      { "filter.tip",                           "Filtrar problemas por status de severidade ou supress\u00E3o" },
      { "search.tip",                           "Filtrar problemas por nome do arquivo ou caminho, pacote Java ou conte\u00FAdo da mensagem." },
      { "show-errors.label",                    "Mostrar &Erros" },
      { "show-warnings.label",                  "Mostrar &Advert\u00EAncias" },
      { "show-incompletes.label",               "Exibir &Incompletos" },
      { "show-advisories.label",                "Mostrar &Recomenda\u00E7\u00F5es" },
      { "show-hierarchy.label",                 "Mostrar &Hierarquia de Origem" },
      { "configure-hierarchy.label",            "&Configurar Hierarquia de Origem" },
      { "show-suppressions.label",              "Mostrar Problemas &Suprimidos" },
      { "refresh.locations-changed.title",      "Atualizar Localiza\u00E7\u00F5es Alteradas" },
      { "refresh.locations-changed.message",    "Os arquivos mudaram de tipo ou foram removidos de seus projetos. Execute novamente o comando de Auditoria original." },
      { "refresh.exception.title",              "Exce\u00E7\u00E3o Inesperada de Atualiza\u00E7\u00E3o" },
      { "refresh.exception.message",            "Exce\u00E7\u00E3o inesperada durante a atualiza\u00E7\u00E3o: {0}" },
      { "search.name.label",                    "Nome do Arquivo" },
      { "search.path.label",                    "Caminho do Arquivo" },
      { "search.package.label",                 "Pacote" },
      { "search.message.label",                 "Mensagem" },
    };

  /**
   * There are 26 constants below, one for each of the 26 keys in contents. Keys must be edited in
   * both places. Because the constants are inlined at compile time, any class using them must be
   * rebuilt after a change.
   */
  public static final String EXPORT_DIALOG_TITLE             = "export.dialog.title";
  public static final String EXPORT_DEFAULT_TITLE            = "export.default-title";
  public static final String CONFIGURE_HIERARCHY_TREE_LABEL         = "configure-hierarchy.tree.label";
  public static final String CONFIGURE_HIERARCHY_CLOSE_TIP          = "configure-hierarchy.close.tip";
  public static final String CONFIGURE_HIERARCHY_CONTAINERS_LABEL   = "configure-hierarchy.containers.label";
  public static final String CONFIGURE_HIERARCHY_CONTAINERS_TIP     = "configure-hierarchy.containers.tip";
  public static final String CONFIGURE_HIERARCHY_EMPTY_HIERARCHY_LABEL =
    "configure-hierarchy.empty-hierarchy.label";
  public static final String REFRESH_LABEL                  = "refresh.label";
  public static final String CANCEL_LABEL                   = "cancel.label";

  /**
   * Filter and search tips carry plain sentences with no ampersand. The show-* labels each carry
   * one ampersand before a letter.
   */
  public static final String FILTER_TIP                     = "filter.tip";
  public static final String SEARCH_TIP                     = "search.tip";
  public static final String SHOW_ERRORS_LABEL              = "show-errors.label";
  public static final String SHOW_WARNINGS_LABEL            = "show-warnings.label";
  public static final String SHOW_INCOMPLETES_LABEL         = "show-incompletes.label";
  public static final String SHOW_ADVISORIES_LABEL          = "show-advisories.label";
  public static final String SHOW_HIERARCHY_LABEL           = "show-hierarchy.label";
  public static final String CONFIGURE_HIERARCHY_LABEL      = "configure-hierarchy.label";
  public static final String SHOW_SUPPRESSIONS_LABEL        = "show-suppressions.label";

  // refresh
  
  public static final String REFRESH_LOCATIONS_CHANGED_TITLE = 
    "refresh.locations-changed.title";
  public static final String REFRESH_LOCATIONS_CHANGED_MESSAGE =
    "refresh.locations-changed.message";
  public static final String REFRESH_EXCEPTION_TITLE =
    "refresh.exception.title";
  public static final String REFRESH_EXCEPTION_MESSAGE =
    "refresh.exception.message";
  
  public static final String SEARCH_NAME_LABEL              = "search.name.label";
  public static final String SEARCH_PATH_LABEL              = "search.path.label";
  public static final String SEARCH_PACKAGE_LABEL           = "search.package.label";
  public static final String SEARCH_MESSAGE_LABEL           = "search.message.label";
}
