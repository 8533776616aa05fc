/*
 * Supplies the Brazilian Portuguese texts for the profile editing and audit run screens as a
 * ListResourceBundle, so the standard ResourceBundle lookup can find it by its locale suffix. One
 * static table maps each key to its translated text. A matching set of string constants names
 * those keys, so callers can look them up without spelling the keys out. getContents hands the
 * table to the base class, which reads it the first time a key is looked up. Some texts carry
 * numbered placeholders such as {0} and {1}, which the caller fills in when it formats the
 * message.
 */
package oracle.jdevimpl.audit.profile;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table and key constants, so one instance can serve
 * any number of lookups once ResourceBundle.getBundle has loaded it.
 */
public class ProfileBundle_pt_BR
  extends ListResourceBundle
{

  /**
   * Kept public and argument-free because ResourceBundle.getBundle creates locale bundle classes
   * by reflection through a public no-argument constructor; removing it or adding parameters would
   * stop this locale from loading.
   */
  public ProfileBundle_pt_BR() 
  {
  }

  /**
   * Called by the ListResourceBundle base class to build its key lookup; each row must be a
   * two-element array of a String key and its value, and ListResourceBundle rejects null keys or
   * values.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself rather than a new array, so every call yields the
    // same object.
    return contents;
  }

  /**
   * Built once when the class is initialized; the trailing comma after the last row is allowed by
   * Java's array initializer syntax. Keys here must match the constants below exactly. A key
   * missing from this table is looked up in parent bundles, and getString throws
   * MissingResourceException if no bundle has it. Some labels embed an ampersand, while the run.*
   * labels keep their mnemonic letters under separate .mnemonic keys, so a new label should follow
   * whichever pattern its neighbours use. If a text with an apostrophe is added and formatted
   * through java.text.MessageFormat, the apostrophe must be doubled.
   */
  static final Object contents[][] = 
  {
    {"run.audit.title", "Auditar {0}"},
    {"run.ok.label", "Executar"},
    {"run.selector.label", "Perfil:"},
    {"run.selector.mnemonic","P"},
    {"run.edit.label", "Editar..."},
    {"run.edit.mnemonic","E"},
    {"run.versioncontrolled.label", "Somente Arquivos de Auditoria Controlados por Versão"},
    {"run.versioncontrolled.mnemonic", "V"},
    {"run.versioncontrolled.off.tip", "Nenhum sistema de controle de versão está conectado. Consulte o menu Equipes para estabelecer conexão."},
    {"run.versioncontrolled.on.tip", "Conectado a {0}"},
    {"filter-category.label.label","Label"},
    {"filter-category.description.label","Descrição"},
    {"filter-category.message.label","Mensagem"},
    {"filter-category.id.label","Identidade"},
    {"audit.title", "Auditar Perfil"},
    {"selector.label","&Perfil:"},
    {"selector.tip",
     "Seleciona o perfil a ser exibido e editado abaixo."},
    {"saveas.label", "&Salvar como..."},
    {"saveas.tip",
     "Copia o perfil selecionado para um novo perfil e reverte o perfil anteriormente selecionado para seu estado não editado."},
    {"more.label", "&Mais Ações"},
    {"more.tip", "Mostra um menu de ações do perfil selecionado."},
    {"sealed.label","&Lacrar"},
    {"sealed.tip",
     "Seleciona se as novas regras adicionadas após esse perfil ser salvo serão desativadas automaticamente."},
    {"rules.label", "Regras"},
    {"metrics.label", "Métricas"},
    {"assists.label", "Auxílios de Código"},
    {"suppression-schemes.label", "Esquemas de Supressão"},
    {"expand-all.label","E&xpandir Tudo"},
    {"expand-all.tip","Expande todas as categorias"},
    {"collapse-all.label","&Contrair Tudo"},
    {"collapse-all.tip","Contrai todas as categorias"},
    {"select-all.label","Selecionar &Tudo"},
    {"select-all.tip","Selecionar todos os itens"},
    {"deselect-all.label","&Desmarcar Tudo"},
    {"deselect-all.tip","Desmarca todos os itens"},
    {"id.navigable.tip","Identidade do item selecionado. Clique duas vezes para abrir a definição no editor."},
    {"id.unnavigable.tip","Identidade do item selecionado."},
    {"null.bean.label","Nenhum item foi selecionado"},
    {"description.expand.label","mais"},
    {"description.collapse.label","menos"},
    {"revert.label","&Reverter"},
    {"revert.tip","Reverter o perfil selecionado ao seu último estado salvo."},
    {"delete.label","&Excluir"},
    {"delete.tip","Exclui o perfil selecionado (desativado para perfis padrão)."},
    {"export.label","&Exportar..."},
    {"export.tip",
    "Salve o perfil selecionado em um arquivo externo."},
    {"reset.label","Restaurar De&faults"},
    {"reset.tip","Restaure o perfil selecionado ao seu estado padrão (desativado para perfis de usuário)"},
    {"save-report.label","&Salvar Relatório..."},
    {"save-report.tip",
    "Salve um relatório que descreva o perfil selecionado em um arquivo externo."},
    {"import.label","&Importar..."},
    {"import.tip","Crie um novo perfil usando um arquivo de perfil externo."},
    {"hyperlink.exception.title","Procurar Erro"},
    {"hyperlink.exception.content","<html>A procura por {0} falhou:<br/>{1}<p/>{2}</html>"},
    {"saveas.dialog.title", "Salvar Perfil Como"},
    {"saveas.dialog.name.label", "&Nome:"},
    {"saveas.dialog.ok.label", "Salvar"},
    {"importas.dialog.title", "Importar Perfil Como"},
    {"importas.dialog.name.label", "&Nome:"},
    {"importas.dialog.ok.label", "Importar"},
    {"saveas.confirm.dialog.title", "Confirmar Substituição de Perfil"},
    {"saveas.confirm.dialog.message", "Já existe um perfil com o nome \"{0}\".\n\nTem certeza de que deseja substituí-lo?\n"},
    {"saveas.case.confirm.dialog.message","Já existe um perfil com o nome \"{0}\" (letras maiúsculas e minúsculas e espaços em branco são ignorados nos nomes de perfil).\n\nVocê tem certeza de que deseja sobregravá-lo e renomeá-lo como \"{1}\"?\n"},
    {"saveas.confirm.dialog.ok.label", "Sim"},
    {"saveas.confirm.dialog.cancel.label", "Não"},
    {"importas.ioexception.title", "Falha na Importação"},
    {"importas.ioexception.message", "Não foi possível importar o arquivo de perfil {0}: {1}\n"},
    {"saveas.ioexception.title", "Falha no Salvamento"},
    {"saveas.ioexception.message", "O perfil \"{0}\" não pôde ser salvo em \"{1}\": {2}\n"},
    {"apply.ioexception.title", "Falha na Aplicação"},
    {"apply.ioexception.message", "Não foi possível salvar as alterações do perfil \"{0}\" no repositório ({1}): {2}\n"},
    {"export.dialog.title", "Exportar Perfil"},
    {"export.ioexception.title", "Falha na Exportação"},
    {"export.ioexception.message", "O perfil \"{0}\" não pôde ser salvo em {1}: {2}\n"},
    {"import.dialog.title", "Importar Perfil"},
    {"delete.confirm.dialog.title", "Confirmar Exclusão de Perfil"},
    {"delete.confirm.dialog.message", "Tem certeza de que deseja excluir o perfil \"{0}\"?\n"},
    {"delete.confirm.dialog.ok.label", "Sim"},
    {"delete.confirm.dialog.cancel.label", "Não"},
    {"save-report.dialog.title","Salvar Relatório de Perfil"},
    {"save-report.default.title","Descrição do Perfil {0}"},
    {"chooser.filter.xml.label","Arquivos XML"},
    {"chooser.filter.all.label","Todos os Arquivos"},
    {"migrator.exception.message","Exceção ao copiar {0} para {1}: {2}"},
    {"skip-this.label","Ignorar Esta Mensagem na Próxima Vez"},
    {"skip-this.tip","Use Preferências | Ambiente | Redefinir Mensagens Ignoradas para não ignorar."},
  };
  /**
   * Each constant holds the same string as a key in the table above and nothing ties them together
   * at compile time. A typo in either one makes the lookup fail at run time rather than when the
   * code is built, so a key renamed in one place must be renamed in the other.
   */
  public static final String RUN_AUDIT_TITLE = "run.audit.title";
  public static final String RUN_OK_LABEL = "run.ok.label";
  public static final String RUN_SELECTOR_LABEL = "run.selector.label";
  public static final String RUN_SELECTOR_MNEMONIC = "run.selector.mnemonic";
  public static final String RUN_EDIT_LABEL = "run.edit.label";
  public static final String RUN_EDIT_MNEMONIC = "run.edit.mnemonic";
  public static final String RUN_VERSIONCONTROLLED_LABEL = "run.versioncontrolled.label"; 
  public static final String RUN_VERSIONCONTROLLED_MNEMONIC = "run.versioncontrolled.mnemonic";
  public static final String RUN_VERSIONCONTROLLED_OFF_TIP = "run.versioncontrolled.off.tip";
  /**
   * The {0} in this text is the only variable part, so it formats to "Conectado a X" for whatever
   * name the caller passes as the first argument.
   */
  public static final String RUN_VERSIONCONTROLLED_ON_TIP = "run.versioncontrolled.on.tip";
  public static final String FILTER_CATEGORY_LABEL_LABEL = "filter-category.label.label";
  public static final String FILTER_CATEGORY_DESCRIPTION_LABEL = "filter-category.description.label";
  public static final String FILTER_CATEGORY_MESSAGE_LABEL = "filter-category.message.label";
  public static final String FILTER_CATEGORY_ID_LABEL = "filter-category.id.label";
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
  public static final String HYPERLINK_EXCEPTION_TITLE = "hyperlink.exception.title";
  /**
   * Takes three arguments and is wrapped in html tags with br and p elements, so it is meant for a
   * component that renders HTML. Passed "A", "B", "C", it becomes "A procura por A falhou:"
   * followed by a line break with "B", then a paragraph break and "C".
   */
  public static final String HYPERLINK_EXCEPTION_CONTENT = "hyperlink.exception.content";
  public static final String SAVEAS_DIALOG_TITLE = "saveas.dialog.title";
  public static final String SAVEAS_DIALOG_NAME_LABEL = "saveas.dialog.name.label";
  public static final String SAVEAS_DIALOG_OK_LABEL = "saveas.dialog.ok.label";
  public static final String IMPORTAS_DIALOG_TITLE = "importas.dialog.title";
  public static final String IMPORTAS_DIALOG_NAME_LABEL = "importas.dialog.name.label";
  public static final String IMPORTAS_DIALOG_OK_LABEL = "importas.dialog.ok.label";
  public static final String SAVEAS_CONFIRM_DIALOG_TITLE = "saveas.confirm.dialog.title";
  /**
   * Takes one argument, the profile name, placed inside escaped double quotes. With "Padrão" it
   * reads: Já existe um perfil com o nome "Padrão", then a blank line and the question. The
   * trailing \n is part of the text.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE = "saveas.confirm.dialog.message";
  /**
   * Uses two arguments: {0} is the name already stored, shown in the first sentence, and {1} is
   * the new name in the closing question. Swapping the argument order would show the names the
   * wrong way round, since the text says case and spaces are ignored when comparing names.
   */
  public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE = "saveas.case.confirm.dialog.message";
  public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL = "saveas.confirm.dialog.ok.label";
  public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL = "saveas.confirm.dialog.cancel.label";
  public static final String IMPORTAS_IOEXCEPTION_TITLE = "importas.ioexception.title";
  public static final String IMPORTAS_IOEXCEPTION_MESSAGE = "importas.ioexception.message";
  public static final String SAVEAS_IOEXCEPTION_TITLE = "saveas.ioexception.title";
  /**
   * Takes three arguments in order: profile name, target location and error text. For example,
   * "P", "/tmp/p.xml" and "disco cheio" yield: O perfil "P" não pôde ser salvo em "/tmp/p.xml":
   * disco cheio.
   */
  public static final String SAVEAS_IOEXCEPTION_MESSAGE = "saveas.ioexception.message";
  public static final String APPLY_IOEXCEPTION_TITLE = "apply.ioexception.title";
  /**
   * Takes three arguments: {0} is the profile name, {1} goes inside the parentheses after the word
   * repositório, and {2} is the error text at the end.
   */
  public static final String APPLY_IOEXCEPTION_MESSAGE = "apply.ioexception.message";
  public static final String EXPORT_DIALOG_TITLE = "export.dialog.title";
  public static final String EXPORT_IOEXCEPTION_TITLE = "export.ioexception.title";
  /**
   * Unlike the save-as message, this one puts {1} without quotes, so the second argument shows
   * bare after "salvo em".
   */
  public static final String EXPORT_IOEXCEPTION_MESSAGE = "export.ioexception.message";
  public static final String IMPORT_DIALOG_TITLE = "import.dialog.title";
  public static final String DELETE_CONFIRM_DIALOG_TITLE = "delete.confirm.dialog.title";
  public static final String DELETE_CONFIRM_DIALOG_MESSAGE = "delete.confirm.dialog.message";
  public static final String DELETE_CONFIRM_DIALOG_OK_LABEL = "delete.confirm.dialog.ok.label";
  public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL = "delete.confirm.dialog.cancel.label";
  public static final String SAVE_REPORT_DIALOG_TITLE = "save-report.dialog.title";
  /**
   * Takes one argument, appended after "Descrição do Perfil"; passed "Padrão", it yields
   * "Descrição do Perfil Padrão".
   */
  public static final String SAVE_REPORT_DEFAULT_TITLE = "save-report.default.title";
  public static final String CHOOSER_FILTER_XML_LABEL = "chooser.filter.xml.label";
  public static final String CHOOSER_FILTER_ALL_LABEL = "chooser.filter.all.label";
  /**
   * Takes three arguments: the two places named in the copy, in order, and then the error text
   * after the colon.
   */
  public static final String MIGRATOR_EXCEPTION_MESSAGE = "migrator.exception.message";
  public static final String SKIP_THIS_LABEL = "skip-this.label";
  /**
   * The last key in the table; a new entry needs both a table row and a constant here, or callers
   * using the constant will get a MissingResourceException.
   */
  public static final String SKIP_THIS_TIP = "skip-this.tip";
}
