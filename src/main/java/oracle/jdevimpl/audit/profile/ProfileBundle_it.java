/*
 * Supplies the Italian text for the audit profile user interface as a ListResourceBundle: the
 * run-audit dialog, the profile editor, and the save-as, import, export, delete and report dialogs
 * with their failure messages. Java's ResourceBundle machinery creates the class, calls
 * getContents once and builds its key-to-text lookup from the returned rows. The public String
 * constants at the bottom repeat every key, so callers can name a key without retyping the
 * literal. Values holding {0}, {1} or {2} are format patterns whose arguments come from the
 * caller; values without braces are used as they stand.
 */
package oracle.jdevimpl.audit.profile;

import java.util.ListResourceBundle;

/**
 * Italian counterpart for the profile keys; because it is a ListResourceBundle, the whole mapping
 * sits in the static contents table and no lookup logic is written here.
 */
public class ProfileBundle_it extends ListResourceBundle {

  /**
   * ResourceBundle.getBundle creates locale bundles reflectively, which needs this public
   * no-argument constructor; it has no work to do because all data lives in the static table.
   */
  public ProfileBundle_it() {
  }
  /**
   * Hands back the shared static array itself rather than a copy; ListResourceBundle reads it to
   * fill its own lookup map, so nothing should modify the array afterwards.
   */
  public Object[][] getContents() {
    return contents;
  }
  static final Object[][] contents = {
    { "run.audit.title", "Esegui audit di {0}" },
    { "run.ok.label", "Esegui" },
    { "run.selector.label", "Profilo:" },
    { "run.selector.mnemonic", "P" },
    { "run.edit.label", "Modifica..." },
    { "run.edit.mnemonic", "M" },
    { "run.versioncontrolled.label", "Esegui audit solo dei file con controllo versione" },
    { "run.versioncontrolled.mnemonic", "V" },
    { "run.versioncontrolled.off.tip", "Nessun sistema di controllo versione connesso. Per eseguire la connessione, consultare il menu Team." },
    { "run.versioncontrolled.on.tip", "Connesso a {0}" },
    { "filter-category.label.label", "Etichetta" },
    { "filter-category.description.label", "Descrizione" },
    { "filter-category.message.label", "Messaggio" },
    { "filter-category.id.label", "Identit\u00E0" },
    { "audit.title", "Profilo audit" },
    { "selector.label", "Pr&ofilo:" },
    { "selector.tip", "Seleziona il profilo da visualizzare e modificare di seguito." },
    { "saveas.label", "&Salva con nome..." },
    { "saveas.tip", "Copia il profilo selezionato in un nuovo profilo e ripristina lo stato non modificato del profilo selezionato in precedenza." },
    { "more.label", "Altre a&zioni" },
    { "more.tip", "Mostra un menu di azioni per il profilo selezionato." },
    { "sealed.label", "Si&gillato" },
    { "sealed.tip", "Seleziona se le nuove regole aggiunte dopo il salvataggio di questo profilo verranno disabilitate automaticamente." },
    { "rules.label", "Regole" },
    { "metrics.label", "Metriche" },
    { "assists.label", "Assistenze codice" },
    { "suppression-schemes.label", "Schemi di eliminazione" },
    { "expand-all.label", "Espandi &tutto" },
    { "expand-all.tip", "Espande tutte le categorie" },
    { "collapse-all.label", "&Comprimi tutto" },
    { "collapse-all.tip", "Comprime tutte le categorie" },
    { "select-all.label", "Seleziona &tutto" },
    { "select-all.tip", "Seleziona tutti gli elementi" },
    { "deselect-all.label", "&Deseleziona tutto" },
    { "deselect-all.tip", "Deseleziona tutti gli elementi" },
    { "id.navigable.tip", "Identit\u00E0 dell'elemento selezionato. Fare doppio clic per aprire la definizione nell'editor." },
    { "id.unnavigable.tip", "Identit\u00E0 dell'elemento selezionato." },
    { "null.bean.label", "Nessun elemento selezionato" },
    { "description.expand.label", "pi\u00F9" },
    { "description.collapse.label", "meno" },
    { "revert.label", "&Ripristina" },
    { "revert.tip", "Ripristina l'ultimo stato salvato del profilo selezionato." },
    { "delete.label", "&Elimina" },
    { "delete.tip", "Elimina il profilo selezionato (opzione disabilitata per i profili predefiniti)." },
    { "export.label", "&Esporta..." },
    { "export.tip", "Salva il profilo selezionato in un file esterno." },
    { "reset.label", "Ripristina valori pre&definiti" },
    { "reset.tip", "Ripristina lo stato predefinito del profilo selezionato (opzione disabilitata per i profili utente)" },
    { "save-report.label", "&Salva report..." },
    { "save-report.tip", "Salva un report che descrive il profilo selezionato in un file esterno." },
    { "import.label", "&Importa..." },
    { "import.tip", "Crea un nuovo profilo da un file del profilo esterno." },
    { "hyperlink.exception.title", "Errore di ricerca" },
    { "hyperlink.exception.content", "<html>Ricerca di {0} non riuscita:<br/>{1}<p/>{2}</html>" },
    { "saveas.dialog.title", "Salva profilo con nome" },
    { "saveas.dialog.name.label", "&Nome:" },
    { "saveas.dialog.ok.label", "Salva" },
    { "importas.dialog.title", "Importa profilo con nome" },
    { "importas.dialog.name.label", "&Nome:" },
    { "importas.dialog.ok.label", "Importa" },
    { "saveas.confirm.dialog.title", "Conferma sovrascrittura profilo" },
    { "saveas.confirm.dialog.message", "Un profilo denominato \"{0}\" esiste gi\u00E0.\n\nSi \u00E8 certi di volerlo sovrascrivere?\n" },
    { "saveas.case.confirm.dialog.message", "Un profilo denominato \"{0}\" esiste gi\u00E0 (i nomi di profilo ignorano la distinzione tra maiuscole/minuscole e gli spazi).\n\nSi \u00E8 certi di volerlo sovrascrivere e rinominare in \"{1}\"?\n" },
    { "saveas.confirm.dialog.ok.label", "S\u00EC" },
    { "saveas.confirm.dialog.cancel.label", "No" },
    { "importas.ioexception.title", "Importazione non riuscita" },
    { "importas.ioexception.message", "Impossibile importare il file del profilo {0}: {1}\n" },
    { "saveas.ioexception.title", "Salvataggio non riuscito" },
    { "saveas.ioexception.message", "Impossibile salvare il profilo \"{0}\" in \"{1}\": {2}\n" },
    { "apply.ioexception.title", "Applicazione non riuscita" },
    { "apply.ioexception.message", "Impossibile salvare le modifiche al profilo \"{0}\" nel repository ({1}): {2}\n" },
    { "export.dialog.title", "Esporta profilo" },
    { "export.ioexception.title", "Esportazione non riuscita" },
    { "export.ioexception.message", "Impossibile salvare il profilo \"{0}\" in {1}: {2}\n" },
    { "import.dialog.title", "Importa profilo" },
    { "delete.confirm.dialog.title", "Conferma eliminazione profilo" },
    { "delete.confirm.dialog.message", "Si \u00E8 certi di voler eliminare il profilo \"{0}\"?\n" },
    { "delete.confirm.dialog.ok.label", "S\u00EC" },
    { "delete.confirm.dialog.cancel.label", "No" },
    { "save-report.dialog.title", "Salva report profilo" },
    { "save-report.default.title", "Descrizione del profilo {0}" },
    { "chooser.filter.xml.label", "File XML" },
    { "chooser.filter.all.label", "Tutti i file" },
    { "migrator.exception.message", "Eccezione durante la copia di {0} in {1}: {2}" },
    { "skip-this.label", "Salta questo messaggio la prossima volta" },
    { "skip-this.tip", "Utilizzare Preferenze | Ambiente | Reimposta messaggi saltati per annullare il salto." },
  };

  /**
   * Every constant's value is exactly the key of one row above; renaming a key means changing both
   * places or the lookup misses. Being static final String literals, these are compile-time
   * constants copied into calling classes, which must be recompiled to see a change.
   */
  public static final String RUN_AUDIT_TITLE = "run.audit.title";
  public static final String RUN_OK_LABEL = "run.ok.label";
  public static final String RUN_SELECTOR_LABEL = "run.selector.label";
  /**
   * The run dialog keeps each mnemonic as a separate one-letter value, for example "P" for the
   * "Profilo:" selector, instead of marking it inside the label text.
   */
  public static final String RUN_SELECTOR_MNEMONIC = "run.selector.mnemonic";
  public static final String RUN_EDIT_LABEL = "run.edit.label";
  public static final String RUN_EDIT_MNEMONIC = "run.edit.mnemonic";
  public static final String RUN_VERSIONCONTROLLED_LABEL = "run.versioncontrolled.label";
  public static final String RUN_VERSIONCONTROLLED_MNEMONIC = "run.versioncontrolled.mnemonic";
  /**
   * Tooltip used when no version control system is connected; it has no placeholder, unlike the
   * connected variant below.
   */
  public static final String RUN_VERSIONCONTROLLED_OFF_TIP = "run.versioncontrolled.off.tip";
  /**
   * Connected variant whose single {0} argument receives the name of the connected system, giving
   * for example "Connesso a X" when X is passed.
   */
  public static final String RUN_VERSIONCONTROLLED_ON_TIP = "run.versioncontrolled.on.tip";
  public static final String FILTER_CATEGORY_LABEL_LABEL = "filter-category.label.label";
  public static final String FILTER_CATEGORY_DESCRIPTION_LABEL = "filter-category.description.label";
  public static final String FILTER_CATEGORY_MESSAGE_LABEL = "filter-category.message.label";
  public static final String FILTER_CATEGORY_ID_LABEL = "filter-category.id.label";
  public static final String AUDIT_TITLE = "audit.title";
  /**
   * The editor's selector label puts an ampersand inside the text ("Pr&ofilo:"), unlike the run
   * dialog's separate mnemonic keys; the ampersand is stored as a literal character, so the code
   * that displays it decides how it is shown.
   */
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
   * Two tooltips for the identity field: the navigable one adds the double-click instruction and
   * the other omits it, so the caller picks one by whether the item's definition can be opened.
   */
  public static final String ID_NAVIGABLE_TIP = "id.navigable.tip";
  public static final String ID_UNNAVIGABLE_TIP = "id.unnavigable.tip";
  /**
   * Text shown when no item is selected in the profile editor.
   */
  public static final String NULL_BEAN_LABEL = "null.bean.label";
  /**
   * Short "more"/"less" toggle words for expanding and collapsing a description.
   */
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
   * HTML pattern with three arguments: {0} is what was looked up, {1} follows "non riuscita:"
   * after a line break, and {2} sits in a following paragraph; the html wrapper means the
   * displaying component renders it as markup.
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
   * Overwrite confirmation with one argument, the profile name, placed inside quotation marks that
   * are escaped in the Java string.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE = "saveas.confirm.dialog.message";
  /**
   * Variant for a name that matches an existing profile only when case and spaces are ignored: {0}
   * is the existing profile's name and {1} the name it will be renamed to, so "Foo" and "f oo"
   * would trigger this message.
   */
  public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE = "saveas.case.confirm.dialog.message";
  /**
   * Yes and No button texts for the overwrite confirmation; the delete confirmation keeps its own
   * keys with the same texts.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL = "saveas.confirm.dialog.ok.label";
  public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL = "saveas.confirm.dialog.cancel.label";
  public static final String IMPORTAS_IOEXCEPTION_TITLE = "importas.ioexception.title";
  /**
   * Import failure text: {0} is the profile file and {1} the error detail; the trailing newline is
   * part of the value.
   */
  public static final String IMPORTAS_IOEXCEPTION_MESSAGE = "importas.ioexception.message";
  public static final String SAVEAS_IOEXCEPTION_TITLE = "saveas.ioexception.title";
  /**
   * Save-as failure text with three arguments: quoted profile name {0}, quoted destination {1},
   * error detail {2}.
   */
  public static final String SAVEAS_IOEXCEPTION_MESSAGE = "saveas.ioexception.message";
  public static final String APPLY_IOEXCEPTION_TITLE = "apply.ioexception.title";
  /**
   * Failure to apply edits: {0} is the quoted profile name, {1} appears in parentheses after the
   * repository, and {2} is the error detail.
   */
  public static final String APPLY_IOEXCEPTION_MESSAGE = "apply.ioexception.message";
  public static final String EXPORT_DIALOG_TITLE = "export.dialog.title";
  public static final String EXPORT_IOEXCEPTION_TITLE = "export.ioexception.title";
  /**
   * Export failure text; unlike the save-as message, the destination {1} is not quoted.
   */
  public static final String EXPORT_IOEXCEPTION_MESSAGE = "export.ioexception.message";
  public static final String IMPORT_DIALOG_TITLE = "import.dialog.title";
  public static final String DELETE_CONFIRM_DIALOG_TITLE = "delete.confirm.dialog.title";
  public static final String DELETE_CONFIRM_DIALOG_MESSAGE = "delete.confirm.dialog.message";
  public static final String DELETE_CONFIRM_DIALOG_OK_LABEL = "delete.confirm.dialog.ok.label";
  public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL = "delete.confirm.dialog.cancel.label";
  public static final String SAVE_REPORT_DIALOG_TITLE = "save-report.dialog.title";
  /**
   * Default report title; {0} receives the profile name.
   */
  public static final String SAVE_REPORT_DEFAULT_TITLE = "save-report.default.title";
  /**
   * File chooser filter descriptions, one for XML files and one for all files.
   */
  public static final String CHOOSER_FILTER_XML_LABEL = "chooser.filter.xml.label";
  public static final String CHOOSER_FILTER_ALL_LABEL = "chooser.filter.all.label";
  /**
   * Copy failure text with source {0}, target {1} and error detail {2}.
   */
  public static final String MIGRATOR_EXCEPTION_MESSAGE = "migrator.exception.message";
  /**
   * Label and tooltip for the option to skip a message next time; the tooltip names the
   * preferences path where skipped messages are reset.
   */
  public static final String SKIP_THIS_LABEL = "skip-this.label";
  public static final String SKIP_THIS_TIP = "skip-this.tip";
}
