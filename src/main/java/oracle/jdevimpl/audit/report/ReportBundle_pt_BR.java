/*
 * Brazilian Portuguese texts for the audit report's labels, titles and messages, looked up by key
 * through java.util.ResourceBundle. ListResourceBundle pulls the static array through getContents
 * and answers getString or getObject from it. The public constants spell the same keys as the
 * array, one per entry, so code can refer to keys by name; both lists, and the other locale
 * bundles, must keep the same set of keys.
 */
package oracle.jdevimpl.audit.report;

import java.util.ListResourceBundle;

public class ReportBundle_pt_BR extends ListResourceBundle
{
  /**
   * Hands over the shared static array directly; it is not copied on each call.
   */
  public Object[][] getContents()
  {
    return contents;
  }


  /**
   * In completed.message the escaped quotes put literal quote marks around argument 0, so for
   * arguments (Audit, out.html) the text reads Relatório "Audit" gravado em out.html.
   */
  static final Object[][] contents =
  {
    {"apply-style-sheet.label", "&Aplicar Folha de Estilo"},
    {"style-sheet.label", "&Folha de Estilo:"},
    {"chooser.title", "Arquivo de Saída"},
    {"output-file.label", "&Arquivo de Saída:"},
    {"title.label", "&Título:"},
    {"browse.label", "&Procurar..."},
    {"completed.message", "Relatório \"{0}\" gravado em {1}"},
    {"exception.title", "Falha de Gravação"},
    {"exception.message", "Exceção ao gravar {0}: {1}"},
    {"transformer-exception.title", "Falha de Transformação"},
    {"transformer-exception.message", "Exceção ao transformar {0} com a folha de estilo {1}: {2}"},
    {"chooser.filter.html.label", "Arquivos HTML"},
    {"chooser.filter.xml.label", "Arquivos XML"},
    {"chooser.filter.text.label", "Arquivos de Texto"},
    {"chooser.filter.other.label", "{0} Arquivos"},
    {"chooser.filter.all.label", "Todos os Arquivos"},
    {"audit.default-title", "Auditar Resultados para {0}"},
    {"multiple.selection.name", "Selecionado"}
  };


  /**
   * These constants must match the keys above exactly; ResourceBundle throws
   * MissingResourceException for a key it cannot find in the bundle chain, and the compiler cannot
   * catch a misspelt literal.
   */
  public static final String APPLY_STYLE_SHEET_LABEL = "apply-style-sheet.label";
  public static final String STYLE_SHEET_LABEL = "style-sheet.label";
  public static final String CHOOSER_TITLE = "chooser.title";
  public static final String OUTPUT_FILE_LABEL = "output-file.label";
  public static final String TITLE_LABEL = "title.label";
  public static final String BROWSE_LABEL = "browse.label";
  public static final String COMPLETED_MESSAGE = "completed.message";
  public static final String EXCEPTION_TITLE = "exception.title";
  public static final String EXCEPTION_MESSAGE = "exception.message";
  public static final String TRANSFORMER_EXCEPTION_TITLE = "transformer-exception.title";
  public static final String TRANSFORMER_EXCEPTION_MESSAGE = "transformer-exception.message";
  public static final String CHOOSER_FILTER_HTML_LABEL = "chooser.filter.html.label";
  public static final String CHOOSER_FILTER_XML_LABEL = "chooser.filter.xml.label";
  public static final String CHOOSER_FILTER_TEXT_LABEL = "chooser.filter.text.label";
  public static final String CHOOSER_FILTER_OTHER_LABEL = "chooser.filter.other.label";
  public static final String CHOOSER_FILTER_ALL_LABEL = "chooser.filter.all.label";
  public static final String AUDIT_DEFAULT_TITLE = "audit.default-title";
  public static final String MULTIPLE_SELECTION_NAME = "multiple.selection.name";
}
