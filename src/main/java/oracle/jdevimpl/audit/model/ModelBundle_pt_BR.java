/*
 * Brazilian Portuguese texts for the audit model's labels and summaries, held in a
 * ListResourceBundle. ResourceBundle.getBundle matches both the language and the country in the
 * suffix, so a pt_BR locale loads this class. A plain pt locale does not, because its candidates
 * are only pt and the base name. Keys absent here resolve through the parent bundle.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

public class ModelBundle_pt_BR extends ListResourceBundle
{
  /**
   * Public and parameterless, since getBundle instantiates bundle classes reflectively with this
   * constructor.
   */
  public ModelBundle_pt_BR()
  {
  }

  public Object[][] getContents()
  {
    // Returns the static table itself, and ListResourceBundle reads it into a map on the first
    // lookup.
    return contents;
  }

  /**
   * Twelve rows pairing a String key with its Portuguese text, in label/summary pairs.
   */
  static final Object[][] contents = 
  {
    { "directory.label", "Diretórios"},
    { "directory.summary", "Diretórios (incluindo diretórios do pacote Java)"},
    { "project.label", "&Projetos (.jpr)"},
    { "project.summary", "Arquivo de projeto JDeveloper (.jpr)"},
    { "root.label", "Todos os Aplicativos"},
    { "root.summary", "Raiz de todos os arquivos do espaço de trabalho do aplicativo do JDeveloper"},
    { "workspace.label", "Aplicativos (.jws)"},
    { "workspace.summary", "Arquivos do aplicativo JDeveloper (.jws)"},
    { "unauditable.label", "Arquivos Não Auditáveis"},
    { "unauditable.summary", "Arquivos de qualquer tipo maiores que o Tamanho Máximo do Arquivo nas Preferências de Auditoria"},
    { "pending.label", "Arquivo Pendente"},
    { "pending.summary", "Um arquivo sendo criado"},
  };

  /**
   * Each constant must stay identical to one key in contents. Its value is inlined into callers at
   * compile time, so they must be recompiled if it changes.
   */
  public static final String DIRECTORY_LABEL = "directory.label";
  public static final String DIRECTORY_SUMMARY = "directory.summary";
  public static final String PROJECT_LABEL = "project.label";
  public static final String PROJECT_SUMMARY = "project.summary";
  public static final String ROOT_LABEL = "root.label";
  public static final String ROOT_SUMMARY = "root.summary";
  public static final String WORKSPACE_LABEL = "workspace.label";
  public static final String WORKSPACE_SUMMARY = "workspace.summary";
  public static final String UNAUDITABLE_LABEL = "unauditable.label";
  public static final String UNAUDITABLE_SUMMARY = "unauditable.summary";
  public static final String PENDING_LABEL = "pending.label";
  public static final String PENDING_SUMMARY = "pending.summary";
}
