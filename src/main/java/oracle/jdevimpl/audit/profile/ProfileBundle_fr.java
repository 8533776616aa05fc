/*
 * Supplies the French text for the audit profile screens as a java.util.ListResourceBundle,
 * pairing each String key with a translated label, tooltip, dialog title or message.
 * ResourceBundle.getBundle picks this class for a French locale through the _fr suffix and reads
 * the pairs from getContents; keys absent here fall back to the parent bundle in the lookup chain.
 * The String constants below repeat the keys so that callers can name an entry without typing the
 * literal.
 */
package oracle.jdevimpl.audit.profile;

import java.util.ListResourceBundle;

/**
 * The base class builds its key lookup from getContents, so this subclass needs no lookup code of
 * its own; adding a translation means adding a row to contents and, if callers need it, a matching
 * constant.
 */
public class ProfileBundle_fr
  extends ListResourceBundle
{
  /**
   * ResourceBundle calls this when it builds its lookup table. Each inner array is read as one key
   * and one value, and a null key or value there ends in a NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the single static array itself, not a copy, so every call hands back the same rows.
    return contents;
  }
  
  /**
   * Each row holds exactly two elements, a String key and its String value; row order has no
   * effect on lookup. Some rows end with a comma after the value, as in the save-as confirmation
   * row, and Java allows that, so the row still has length two. Values holding {0}, {1} and so on
   * are patterns whose arguments the caller supplies.
   */
  static final Object[][] contents = 
  {
    { "run.audit.title", "Audit de {0}" },
    { "run.ok.label", "Exécuter" },
    { "run.selector.label", "Profil :" },
    { "run.selector.mnemonic", "P" },
    { "run.edit.label", "Modifier..." },
    { "run.edit.mnemonic", "E" },
    { "run.versioncontrolled.label", "Fichiers avec contrôle de version d'audit uniquement" },
    { "run.versioncontrolled.mnemonic", "V" },
    { "run.versioncontrolled.off.tip", "Aucun système de contrôle de version connecté. Reportez-vous au menu Equipes pour vous connecter." },
    { "run.versioncontrolled.on.tip", "Connecté à {0}" },
    { "filter-category.label.label", "Libellé" },
    { "filter-category.description.label", "Description" },
    { "filter-category.message.label", "Message" },
    { "filter-category.id.label", "Identité" },
    { "audit.title", "Profil d'audit" },
    { "selector.label", "&Profil :" },
    { "selector.tip", "Sélectionne le profil à visualiser et à modifier ci-dessous." },
    { "saveas.label", "Enregi&strer sous..." },
    { "saveas.tip", "Copie le profil sélectionné dans un nouveau profil, puis rétablit l'état d'origine du profil précédemment sélectionné." },
    { "more.label", "Actions supplé&mentaires" },
    { "more.tip", "Affiche un menu d'actions pour le profil sélectionné." },
    { "sealed.label", "Sce&llé" },
    { "sealed.tip", "Détermine si les nouvelles règles ajoutées une fois ce profil enregistré seront automatiquement désactivées." },
    { "rules.label", "Règles" },
    { "metrics.label", "Mesures" },
    { "assists.label", "Assistances au codage" },
    { "suppression-schemes.label", "Modèles de suppression" },
    { "expand-all.label", "&Développer tout" },
    { "expand-all.tip", "Développe toutes les catégories" },
    { "collapse-all.label", "&Réduire tout" },
    { "collapse-all.tip", "Réduit toutes les catégories" },
    { "select-all.label", "&Sélectionner tout" },
    { "select-all.tip", "Sélectionne tous les éléments" },
    { "deselect-all.label", "&Désélectionner tout" },
    { "deselect-all.tip", "Désélectionne tous les éléments" },
    { "id.navigable.tip", "Identité de l'élément sélectionné. Cliquez deux fois pour ouvrir la définition dans l'éditeur." },
    { "id.unnavigable.tip", "Identité de l'élément sélectionné." },
    { "null.bean.label", "Aucun élément sélectionné" },
    { "description.expand.label", "plus" },
    { "description.collapse.label", "moins" },
    { "revert.label", "&Rétablir" },
    { "revert.tip", "Rétablir le dernier état enregistré du profil sélectionné." },
    { "delete.label", "&Supprimer" },
    { "delete.tip", "Supprimer le profil sélectionné (désactivé pour les profils par défaut)." },
    { "export.label", "&Exporter..." },
    { "export.tip", "Enregistrer le profil sélectionné dans un fichier externe." },
    { "reset.label", "Restaurer les valeurs par dé&faut" },
    { "reset.tip", "Rétablir l'état par défaut du profil sélectionné (désactivé pour les profils utilisateur)" },
    { "save-report.label", "Enregi&strer le rapport..." },
    { "save-report.tip", "Enregistrer un rapport décrivant le profil sélectionné dans un fichier externe." },
    { "import.label", "&Importer..." },
    { "import.tip", "Créer un profil à partir d'un fichier de profil externe." },
    { "hyperlink.exception.title", "Erreur lors de la navigation" },
    { "hyperlink.exception.content", "<html>Echec de la navigation dans {0} :<br/>{1}<p/>{2}</html>" },
    { "saveas.dialog.title", "Enregistrer le profil sous" },
    { "saveas.dialog.name.label", "&Nom :" },
    { "saveas.dialog.ok.label", "Enregistrer" },
    { "importas.dialog.title", "Importer le profil sous" },
    { "importas.dialog.name.label", "&Nom :" },
    { "importas.dialog.ok.label", "Importer" },
    { "saveas.confirm.dialog.title", "Confirmer l'écrasement du profil" },
    { "saveas.confirm.dialog.message",
      "Il existe déjà un profil nommé \"{0}\".\n\nVoulez-vous l''écraser ?\n",
    },
    { "saveas.case.confirm.dialog.message",
      "Un profil nommé \"{0}\" existe déjà (la casse et les caractères non imprimables ne sont pas pris en compte dans les noms de profil).\n\nVoulez-vous à la fois écraser ce profil et le renommer \"{1}\" ?\n",
    },
    { "saveas.confirm.dialog.ok.label", "Oui" },
    { "saveas.confirm.dialog.cancel.label", "Non" },
    { "importas.ioexception.title", "Echec de l'import" },
    { "importas.ioexception.message",
      "Le fichier de profil {0} n''a pas pu être importé : {1}\n",
    },
    { "saveas.ioexception.title", "Echec de l'enregistrement" },
    { "saveas.ioexception.message", "Impossible d''enregistrer le profil \"{0}\" dans \"{1}\" : {2}\n" },
    { "apply.ioexception.title", "Echec de l'application" },
    { "apply.ioexception.message",
      "Impossible d''enregistrer les modifications du profil {0} dans le référentiel ({1}) : {2}\n",
    },
    { "export.dialog.title", "Exporter le profil" },
    { "export.ioexception.title", "Echec de l'export" },
    { "export.ioexception.message", "Impossible d''enregistrer le profil \"{0}\" dans {1} : {2}\n" },
    { "import.dialog.title", "Importer le profil" },
    { "delete.confirm.dialog.title", "Confirmer la suppression de profil" },
    { "delete.confirm.dialog.message", "Voulez-vous supprimer le profil \"{0}\" ?\n" },
    { "delete.confirm.dialog.ok.label", "Oui" },
    { "delete.confirm.dialog.cancel.label", "Non" },
    { "save-report.dialog.title", "Enregistrer le rapport de profil" },
    { "save-report.default.title", "Description du profil {0}" },
    { "chooser.filter.xml.label", "Fichiers XML" },
    { "chooser.filter.all.label", "Tous les fichiers" },
    { "migrator.exception.message", "Exception lors de la copie de {0} vers {1} : {2}" },
    { "skip-this.label", "Ignorer ce message la prochaine fois" },
    { "skip-this.tip",
      "Pour rétablir : Préférences utilisateur | Environnement | Réinitialiser les messages ignorés.",
    },
  };
  
  /**
   * Each constant's value must match a key in contents exactly, down to dots and hyphens. A
   * constant with no matching key, here or in a parent bundle, makes getString throw
   * MissingResourceException. RUN_AUDIT_TITLE maps to "Audit de {0}", so one argument fills the
   * slot.
   */
  public static final String RUN_AUDIT_TITLE = "run.audit.title";
  public static final String RUN_OK_LABEL = "run.ok.label";
  public static final String RUN_SELECTOR_LABEL = "run.selector.label";
  /**
   * Mnemonic entries hold a single letter each, kept apart from their labels;
   * "run.selector.mnemonic" gives "P" to go with the label "Profil :".
   */
  public static final String RUN_SELECTOR_MNEMONIC = "run.selector.mnemonic";
  public static final String RUN_EDIT_LABEL = "run.edit.label";
  public static final String RUN_EDIT_MNEMONIC = "run.edit.mnemonic";
  public static final String RUN_VERSIONCONTROLLED_LABEL =
    "run.versioncontrolled.label";
  public static final String RUN_VERSIONCONTROLLED_MNEMONIC =
    "run.versioncontrolled.mnemonic";
  public static final String RUN_VERSIONCONTROLLED_OFF_TIP =
    "run.versioncontrolled.off.tip";
  public static final String RUN_VERSIONCONTROLLED_ON_TIP =
    "run.versioncontrolled.on.tip";
  /**
   * These four keys name the filter-category choices Libellé, Description, Message and Identité.
   * The constant names follow the keys, which is why the first one reads LABEL_LABEL.
   */
  public static final String FILTER_CATEGORY_LABEL_LABEL = "filter-category.label.label";
  public static final String FILTER_CATEGORY_DESCRIPTION_LABEL =
    "filter-category.description.label";
  public static final String FILTER_CATEGORY_MESSAGE_LABEL =
    "filter-category.message.label";
  public static final String FILTER_CATEGORY_ID_LABEL = "filter-category.id.label";
  public static final String AUDIT_TITLE = "audit.title";
  /**
   * The selector label value "&Profil :" carries an ampersand before one letter, as do several
   * other labels further on. The bundle returns it unchanged, so whatever reads the value has to
   * deal with the ampersand itself.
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
   * The two identity tips differ only in the sentence about double-clicking to open the definition
   * in the editor, so the caller chooses between them.
   */
  public static final String ID_NAVIGABLE_TIP = "id.navigable.tip";
  public static final String ID_UNNAVIGABLE_TIP = "id.unnavigable.tip";
  public static final String NULL_BEAN_LABEL = "null.bean.label";
  /**
   * These keys hold the short words "plus" and "moins" used to expand and collapse a description.
   */
  public static final String DESCRIPTION_EXPAND_LABEL = "description.expand.label";
  public static final String DESCRIPTION_COLLAPSE_LABEL =
    "description.collapse.label";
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
  public static final String HYPERLINK_EXCEPTION_TITLE =
    "hyperlink.exception.title";
  /**
   * This value is HTML markup with three slots: {0} the target, {1} after a line break, and {2} in
   * a following paragraph. A caller that passes fewer arguments leaves the braces in the output.
   */
  public static final String HYPERLINK_EXCEPTION_CONTENT =
    "hyperlink.exception.content";
  public static final String SAVEAS_DIALOG_TITLE = "saveas.dialog.title";
  public static final String SAVEAS_DIALOG_NAME_LABEL = "saveas.dialog.name.label";
  public static final String SAVEAS_DIALOG_OK_LABEL = "saveas.dialog.ok.label";
  public static final String IMPORTAS_DIALOG_TITLE = "importas.dialog.title";
  public static final String IMPORTAS_DIALOG_NAME_LABEL =
    "importas.dialog.name.label";
  public static final String IMPORTAS_DIALOG_OK_LABEL = "importas.dialog.ok.label";
  public static final String SAVEAS_CONFIRM_DIALOG_TITLE =
    "saveas.confirm.dialog.title";
  /**
   * In values that contain placeholders the apostrophe is doubled, as in "l''écraser".
   * java.text.MessageFormat turns '' into a single apostrophe, while a lone ' would open a quoted
   * section and keep {0} from being replaced. Values with no placeholders, such as "Profil
   * d'audit", keep a single apostrophe.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE =
    "saveas.confirm.dialog.message";
  /**
   * This message takes two arguments, {0} for the existing name and {1} for the new one. Its text
   * says that profile names are compared without regard to case or non-printing characters.
   */
  public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE =
    "saveas.case.confirm.dialog.message";
  /**
   * The save-as confirmation buttons read "Oui" and "Non"; the delete confirmation further on uses
   * the same two words under its own keys.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL =
    "saveas.confirm.dialog.ok.label";
  public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL =
    "saveas.confirm.dialog.cancel.label";
  public static final String IMPORTAS_IOEXCEPTION_TITLE =
    "importas.ioexception.title";
  /**
   * The import failure message takes {0} for the profile file and {1} for the error text, and ends
   * with a newline.
   */
  public static final String IMPORTAS_IOEXCEPTION_MESSAGE =
    "importas.ioexception.message";
  public static final String SAVEAS_IOEXCEPTION_TITLE = "saveas.ioexception.title";
  /**
   * The save-as failure message takes three arguments: the profile name in quotes, the target in
   * quotes, and the error text in {2}.
   */
  public static final String SAVEAS_IOEXCEPTION_MESSAGE =
    "saveas.ioexception.message";
  public static final String APPLY_IOEXCEPTION_TITLE = "apply.ioexception.title";
  /**
   * The apply failure message also takes three arguments, with {1} shown in brackets after the
   * word for repository and {2} holding the error.
   */
  public static final String APPLY_IOEXCEPTION_MESSAGE =
    "apply.ioexception.message";
  public static final String EXPORT_DIALOG_TITLE = "export.dialog.title";
  public static final String EXPORT_IOEXCEPTION_TITLE = "export.ioexception.title";
  /**
   * The export failure message takes three arguments like the save-as message, but only the
   * profile name {0} is in quotes.
   */
  public static final String EXPORT_IOEXCEPTION_MESSAGE =
    "export.ioexception.message";
  public static final String IMPORT_DIALOG_TITLE = "import.dialog.title";
  public static final String DELETE_CONFIRM_DIALOG_TITLE =
    "delete.confirm.dialog.title";
  /**
   * The delete confirmation message takes one argument, the quoted profile name.
   */
  public static final String DELETE_CONFIRM_DIALOG_MESSAGE =
    "delete.confirm.dialog.message";
  public static final String DELETE_CONFIRM_DIALOG_OK_LABEL =
    "delete.confirm.dialog.ok.label";
  public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL =
    "delete.confirm.dialog.cancel.label";
  public static final String SAVE_REPORT_DIALOG_TITLE = "save-report.dialog.title";
  /**
   * The default report title takes one argument, filled by the profile being described.
   */
  public static final String SAVE_REPORT_DEFAULT_TITLE =
    "save-report.default.title";
  /**
   * The two file chooser filter labels read "Fichiers XML" and "Tous les fichiers".
   */
  public static final String CHOOSER_FILTER_XML_LABEL = "chooser.filter.xml.label";
  public static final String CHOOSER_FILTER_ALL_LABEL = "chooser.filter.all.label";
  /**
   * The migrator message takes three arguments: {0} the source, {1} the destination, and {2} the
   * exception text.
   */
  public static final String MIGRATOR_EXCEPTION_MESSAGE =
    "migrator.exception.message";
  public static final String SKIP_THIS_LABEL = "skip-this.label";
  /**
   * The matching value tells the user where to restore skipped messages, through a menu path
   * written with | separators.
   */
  public static final String SKIP_THIS_TIP = "skip-this.tip";
}
