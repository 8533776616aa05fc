/*
 * German-language resource bundle for the audit profile screens: a static two-column table pairs
 * each key string with its German text, and getContents hands that table to ListResourceBundle,
 * which builds the lookup behind getString and getObject from it. The key strings are the public
 * constants declared after the table. The table names them with the class prefix because Java
 * rejects an unqualified reference to a static field before its declaration. Every key constant is
 * a compile-time constant string, so its value is already fixed when the table is built, and the
 * constants' position below the table never yields a null key.
 */
package oracle.jdevimpl.audit.profile;

import java.util.ListResourceBundle;

// -----------------------------------------------------------------------
/**
 *  This bundle provides German text labels for the audit profile
 * UI components.
 */
// -----------------------------------------------------------------------
public class ProfileBundle_de extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates bundles of this kind reflectively and needs a public
     * no-argument constructor for that; this one keeps no state, since all content lives in the
     * static table.
     */
    public ProfileBundle_de()
    {
    }
    /**
     * ListResourceBundle calls this to load its entries. Each row must be a two-element array
     * whose first element is a non-null String key, and if two rows carried the same key string
     * only one of their values would stay reachable. Lookups compare key strings, not constant
     * names, so changing a constant's value changes which key a caller must pass.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy, so every instance of this bundle
        // shares one array.
        return contents;
    }

    // -----------------------------------------------------------------------
    // Constants
    // -----------------------------------------------------------------------
    // Keys are qualified because the key constants are declared further below.
    static final Object[][] contents = 
        {
        { ProfileBundle_de.RUN_AUDIT_TITLE, "Audit {0}" },
        { ProfileBundle_de.RUN_OK_LABEL, "Ausführen" },
        { ProfileBundle_de.RUN_SELECTOR_LABEL, "Profil:" },
        { ProfileBundle_de.RUN_SELECTOR_MNEMONIC, "P" },
        { ProfileBundle_de.RUN_EDIT_LABEL, "Bearbeiten..." },
        { ProfileBundle_de.RUN_EDIT_MNEMONIC, "B" },
        { ProfileBundle_de.RUN_VERSIONCONTROLLED_LABEL, "Nur Dateien mit Versionskontrolle auditieren" },
        { ProfileBundle_de.RUN_VERSIONCONTROLLED_MNEMONIC, "V" },
        { ProfileBundle_de.RUN_VERSIONCONTROLLED_OFF_TIP,
            "Kein Versionskontrollsystem verbunden. Zum Verbinden siehe Menü \"Teams\"." },
        { ProfileBundle_de.RUN_VERSIONCONTROLLED_ON_TIP,
            "Verbunden mit {0}" },
        { ProfileBundle_de.FILTER_CATEGORY_LABEL_LABEL, "Label" },
        { ProfileBundle_de.FILTER_CATEGORY_DESCRIPTION_LABEL, "Beschreibung" },
        { ProfileBundle_de.FILTER_CATEGORY_MESSAGE_LABEL, "Meldung" },
        { ProfileBundle_de.FILTER_CATEGORY_ID_LABEL, "Identity" },
        
        { ProfileBundle_de.AUDIT_TITLE, "Auditprofil" },
        { ProfileBundle_de.SELECTOR_LABEL, "&Profil:" },
        { ProfileBundle_de.SELECTOR_TIP, "Wählt das Profil, das angezeigt und bearbeitet werden muss." },
        { ProfileBundle_de.SAVEAS_LABEL, "Speichern &unter..." },
        { ProfileBundle_de.SAVEAS_TIP, "Kopiert das ausgewählte Profil in ein neues Profil " +
                      "und versetzt das ausgewählte Profil wieder in den unbearbeiteten Status." },
        { ProfileBundle_de.MORE_LABEL, "&Weitere Aktionen" },
        { ProfileBundle_de.MORE_TIP, "Zeigt ein Menü der Aktionen für das ausgewählte Profil an." },
        { ProfileBundle_de.SEALED_LABEL, "Versch&lüsselt" },
        { ProfileBundle_de.SEALED_TIP, "Wählt, ob neue Regeln, die nach Speicherung dieses Profils hinzugefügt werden, automatisch deaktiviert werden." },
        { ProfileBundle_de.RULES_LABEL, "Regeln" },
        { ProfileBundle_de.METRICS_LABEL, "Metriken" },
        { ProfileBundle_de.ASSISTS_LABEL, "Code Assists" },
        { ProfileBundle_de.SUPPRESSION_SCHEMES_LABEL, "Unterdrückungsschemas" },
        { ProfileBundle_de.EXPAND_ALL_LABEL, "Alles e&inblenden" },
        { ProfileBundle_de.EXPAND_ALL_TIP, "Blendet alle Kategorien ein" },
        { ProfileBundle_de.COLLAPSE_ALL_LABEL, "Alles a&usblenden" },
        { ProfileBundle_de.COLLAPSE_ALL_TIP, "Blendet alle Kategorien aus" },
        { ProfileBundle_de.SELECT_ALL_LABEL, "&Alle auswählen" },
        { ProfileBundle_de.SELECT_ALL_TIP, "Wählt alle Elemente" },
        { ProfileBundle_de.DESELECT_ALL_LABEL, "&Gesamte Auswahl aufheben" },
        { ProfileBundle_de.DESELECT_ALL_TIP, "Hebt die Auswahl aller Elemente auf" },
        { ProfileBundle_de.ID_NAVIGABLE_TIP,
            "Identität des ausgewählten Elements. Doppelklicken Sie, um die " +
            "Definition im Editor zu öffnen." },
        { ProfileBundle_de.ID_UNNAVIGABLE_TIP, "Identität des ausgewählten Elements." },
        { ProfileBundle_de.NULL_BEAN_LABEL, "Kein Element ausgewählt" },
        { ProfileBundle_de.DESCRIPTION_EXPAND_LABEL, "mehr" },
        { ProfileBundle_de.DESCRIPTION_COLLAPSE_LABEL, "weniger" },
        { ProfileBundle_de.REVERT_LABEL, "&Wiederherstellen" },
        { ProfileBundle_de.REVERT_TIP, "Stellt den letzten gespeicherten Status für das ausgewählte Profil wieder her." },
        { ProfileBundle_de.DELETE_LABEL, "&Löschen" },
        { ProfileBundle_de.DELETE_TIP, "Löscht das ausgewählte Profil (bei Standardprofilen deaktiviert)" },
        { ProfileBundle_de.EXPORT_LABEL, "&Exportieren..." },
        { ProfileBundle_de.EXPORT_TIP, "Speichert das ausgewählte Profil in einer externen Datei." },
        { ProfileBundle_de.RESET_LABEL, "Standard&werte wiederherstellen" },
        { ProfileBundle_de.RESET_TIP, "Stellt den Standardstatus des ausgewählten Profils wieder her (bei Benutzerprofilen deaktiviert)" },
        { ProfileBundle_de.SAVE_REPORT_LABEL, "Bericht &speichern..." },
        { ProfileBundle_de.SAVE_REPORT_TIP,  "Speichert einen Bericht, der das ausgewählte Profil beschreibt, " +
                            "in einer externen Datei." },
        { ProfileBundle_de.IMPORT_LABEL, "&Importieren..." },
        { ProfileBundle_de.IMPORT_TIP, "Erstellt ein neues Profil aus einer externen Profildatei" },        
            
        { ProfileBundle_de.HYPERLINK_EXCEPTION_TITLE, "Nach Fehler suchen" },
        { ProfileBundle_de.HYPERLINK_EXCEPTION_CONTENT,
            "<html>Die Suche nach {0} war nicht erfolgreich:<br/>{1}<p/>{2}</html>" },
        { ProfileBundle_de.SAVEAS_DIALOG_TITLE, "Profil speichern unter" },
        { ProfileBundle_de.SAVEAS_DIALOG_NAME_LABEL, "&Name:" },
        { ProfileBundle_de.SAVEAS_DIALOG_OK_LABEL, "Speichern" },
        { ProfileBundle_de.IMPORTAS_DIALOG_TITLE, "Profil importieren als" },
        { ProfileBundle_de.IMPORTAS_DIALOG_NAME_LABEL, "&Name:" },
        { ProfileBundle_de.IMPORTAS_DIALOG_OK_LABEL, "Importieren" },

        { ProfileBundle_de.SAVEAS_CONFIRM_DIALOG_TITLE, "Überschreiben von Profil bestätigen" },
        { ProfileBundle_de.SAVEAS_CONFIRM_DIALOG_MESSAGE,
            "Ein Profil namens \"{0}\" ist bereits vorhanden.\n" +
            "\n" +
            "Soll es wirklich überschrieben werden?\n" },
        { ProfileBundle_de.SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE,
            "Ein Profil namens \"{0}\" ist bereits vorhanden " +
            "(Schreibweise und Leerzeichen werden in Profilnamen ignoriert).\n" +
            "\n" +
            "Soll es wirklich überschrieben und in \"{1}\" umbenannt werden?\n" },
        { ProfileBundle_de.SAVEAS_CONFIRM_DIALOG_OK_LABEL, "Ja" },
        { ProfileBundle_de.SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL, "Nein" },
            
        { ProfileBundle_de.IMPORTAS_IOEXCEPTION_TITLE, "Import nicht erfolgreich" },
        { ProfileBundle_de.IMPORTAS_IOEXCEPTION_MESSAGE,
            "Profildatei {0} konnte nicht importiert werden: {1}\n" },
        { ProfileBundle_de.SAVEAS_IOEXCEPTION_TITLE, "Speichern nicht erfolgreich" },
        { ProfileBundle_de.SAVEAS_IOEXCEPTION_MESSAGE, 
            "Profil \"{0}\" konnte nicht in \"{1}\" gespeichert werden: {2}\n" },
        { ProfileBundle_de.APPLY_IOEXCEPTION_TITLE, "Anwenden nicht erfolgreich" },
        { ProfileBundle_de.APPLY_IOEXCEPTION_MESSAGE,
            "Änderungen an Profil \"{0}\" konnten nicht in Repository " +
            "({1}) gespeichert werden: {2}\n" },
        { ProfileBundle_de.EXPORT_DIALOG_TITLE, "Profil exportieren" },
        { ProfileBundle_de.EXPORT_IOEXCEPTION_TITLE, "Export nicht erfolgreich" },
        { ProfileBundle_de.EXPORT_IOEXCEPTION_MESSAGE, "Profil \"{0}\" konnte nicht in {1} gespeichert werden: {2}\n" },
        { ProfileBundle_de.IMPORT_DIALOG_TITLE, "Profil importieren" },

        { ProfileBundle_de.DELETE_CONFIRM_DIALOG_TITLE, "Profil löschen bestätigen" },
        { ProfileBundle_de.DELETE_CONFIRM_DIALOG_MESSAGE, "Möchten Sie Profil \"{0}\" wirklich löschen?" },

        { ProfileBundle_de.DELETE_CONFIRM_DIALOG_OK_LABEL, "Ja" },
        { ProfileBundle_de.DELETE_CONFIRM_DIALOG_CANCEL_LABEL, "Nein" },
        
        { ProfileBundle_de.SAVE_REPORT_DIALOG_TITLE, "Profilbericht speichern" },
        { ProfileBundle_de.SAVE_REPORT_DEFAULT_TITLE, "Beschreibung des {0}-Profils" },

        { ProfileBundle_de.CHOOSER_FILTER_XML_LABEL, "XML-Dateien" },
        { ProfileBundle_de.CHOOSER_FILTER_ALL_LABEL, "Alle Dateien" },
        
        { ProfileBundle_de.MIGRATOR_EXCEPTION_MESSAGE, "Ausnahme beim Kopieren von {0} in {1}: {2}" },
        { ProfileBundle_de.SKIP_THIS_LABEL, "Diese Meldung nicht mehr anzeigen" },
        { ProfileBundle_de.SKIP_THIS_TIP, "Verwenden Sie \"Voreinstellungen | Umgebung | Übersprungene Meldungen zurücksetzen\", um das Überspringen außer Kraft zu setzen." }
        };
    /**
     * Keys for the run-audit dialog. Its title text "Audit {0}" has one MessageFormat-style
     * argument; formatting it with "Projekt" would give "Audit Projekt". These labels carry no
     * ampersand. Instead each has a separate MNEMONIC key whose German value is one letter ("P",
     * "B", "V") that also appears in the matching label text.
     */
    public static final String RUN_AUDIT_TITLE = "run.audit.title";
    public static final String RUN_OK_LABEL = "run.ok.label";
    public static final String RUN_SELECTOR_LABEL = "run.selector.label";
    public static final String RUN_SELECTOR_MNEMONIC = "run.selector.mnemonic";
    public static final String RUN_EDIT_LABEL = "run.edit.label";
    public static final String RUN_EDIT_MNEMONIC = "run.edit.mnemonic";
    public static final String RUN_VERSIONCONTROLLED_LABEL = "run.versioncontrolled.label";
    public static final String RUN_VERSIONCONTROLLED_MNEMONIC = "run.versioncontrolled.mnemonic";
    /**
     * The off and on tips are alternatives for the version-control option: the off text takes no
     * arguments, while the on text "Verbunden mit {0}" expects one argument placed after
     * "Verbunden mit".
     */
    public static final String RUN_VERSIONCONTROLLED_OFF_TIP = "run.versioncontrolled.off.tip";
    public static final String RUN_VERSIONCONTROLLED_ON_TIP = "run.versioncontrolled.on.tip";
    /**
     * Keys for the four filter-category names: label, description, message and id.
     */
    public static final String FILTER_CATEGORY_LABEL_LABEL =
        "filter-category.label.label";
    public static final String FILTER_CATEGORY_DESCRIPTION_LABEL =
        "filter-category.description.label";
    public static final String FILTER_CATEGORY_MESSAGE_LABEL =
        "filter-category.message.label";
    public static final String FILTER_CATEGORY_ID_LABEL =
        "filter-category.id.label";
    
    /**
     * Keys for the audit profile editor begin here. Unlike the run-dialog labels, these labels
     * embed an ampersand before one letter, such as "&Profil:" or "Speichern &unter...", and have
     * no separate mnemonic keys.
     */
    public static final String AUDIT_TITLE = "audit.title";
    public static final String SELECTOR_LABEL = "selector.label";
    public static final String SELECTOR_TIP = "selector.tip";
    public static final String SAVEAS_LABEL = "saveas.label";
    public static final String SAVEAS_TIP = "saveas.tip";
    public static final String MORE_LABEL = "more.label";
    public static final String MORE_TIP = "more.tip";
    /**
     * The German sealed tip says the option decides whether rules added after this profile is
     * saved are disabled automatically.
     */
    public static final String SEALED_LABEL = "sealed.label";
    public static final String SEALED_TIP = "sealed.tip";
    public static final String RULES_LABEL = "rules.label";
    public static final String METRICS_LABEL = "metrics.label";
    public static final String ASSISTS_LABEL = "assists.label";
    public static final String SUPPRESSION_SCHEMES_LABEL =
        "suppression-schemes.label";
    public static final String EXPAND_ALL_LABEL = "expand-all.label";
    public static final String EXPAND_ALL_TIP = "expand-all.tip";
    public static final String COLLAPSE_ALL_LABEL = "collapse-all.label";
    public static final String COLLAPSE_ALL_TIP = "collapse-all.tip";
    public static final String SELECT_ALL_LABEL = "select-all.label";
    public static final String SELECT_ALL_TIP = "select-all.tip";
    public static final String DESELECT_ALL_LABEL = "deselect-all.label";
    public static final String DESELECT_ALL_TIP = "deselect-all.tip";
    /**
     * Two alternative tips for the selected item's identity: the navigable one adds a sentence
     * asking the user to double-click to open the definition in the editor, and the unnavigable
     * one omits it.
     */
    public static final String ID_NAVIGABLE_TIP = "id.navigable.tip";
    public static final String ID_UNNAVIGABLE_TIP = "id.unnavigable.tip";
    /**
     * For no selection the bundle offers "Kein Element ausgewählt"; the description expand and
     * collapse keys map to the short words "mehr" and "weniger".
     */
    public static final String NULL_BEAN_LABEL = "null.bean.label";
    public static final String DESCRIPTION_EXPAND_LABEL = 
        "description.expand.label";
    public static final String DESCRIPTION_COLLAPSE_LABEL =
        "description.collapse.label";
    public static final String REVERT_LABEL = "revert.label";
    public static final String REVERT_TIP = "revert.tip";
    /**
     * By their German texts, delete and reset carry opposite restrictions: delete is disabled for
     * default profiles and reset for user profiles.
     */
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
     * The hyperlink failure content is HTML with three arguments: {0} is what was searched for,
     * {1} follows a line break and {2} starts a new paragraph. Arguments "X", "Y", "Z" give
     * "<html>Die Suche nach X war nicht erfolgreich:<br/>Y<p/>Z</html>".
     */
    public static final String HYPERLINK_EXCEPTION_CONTENT =
        "hyperlink.exception.content";
    /**
     * The save-as and import-as dialogs each have a title, a "&Name:" field label and an OK label.
     * Both name labels share the same German text but stay separate keys, so either can change on
     * its own.
     */
    public static final String SAVEAS_DIALOG_TITLE =
        "saveas.dialog.title";
    public static final String SAVEAS_DIALOG_NAME_LABEL =
        "saveas.dialog.name.label";
    public static final String SAVEAS_DIALOG_OK_LABEL =
        "saveas.dialog.ok.label";
    
    public static final String IMPORTAS_DIALOG_TITLE =
        "importas.dialog.title";
    public static final String IMPORTAS_DIALOG_NAME_LABEL =
        "importas.dialog.name.label";
    public static final String IMPORTAS_DIALOG_OK_LABEL =
        "importas.dialog.ok.label";
    
    public static final String SAVEAS_CONFIRM_DIALOG_TITLE =
        "saveas.confirm.dialog.title";
    public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE =
        "saveas.confirm.dialog.message";
    /**
     * The plain overwrite message takes one argument, the existing name. This case variant takes
     * two, the existing name {0} and the new name {1}. Its text says case and spaces are ignored
     * in profile names, so by that rule "Mein Profil" and "meinprofil" would clash.
     */
    public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE =
        "saveas.case.confirm.dialog.message";
    public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL =
        "saveas.confirm.dialog.ok.label";
    public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL =
        "saveas.confirm.dialog.cancel.label";
    
    /**
     * The import, save-as, apply and export failures each pair a TITLE key with a MESSAGE key. The
     * import message takes two arguments (file and error) and the other three take three; every
     * message ends with a newline.
     */
    public static final String IMPORTAS_IOEXCEPTION_TITLE =
        "importas.ioexception.title";
    public static final String IMPORTAS_IOEXCEPTION_MESSAGE =
        "importas.ioexception.message";
    public static final String SAVEAS_IOEXCEPTION_TITLE =
        "saveas.ioexception.title";
    /**
     * Formatting "Profil \"{0}\" konnte nicht in \"{1}\" gespeichert werden: {2}\n" with "A",
     * "a.xml" and "Zugriff verweigert" gives Profil "A" konnte nicht in "a.xml" gespeichert
     * werden: Zugriff verweigert, followed by a newline.
     */
    public static final String SAVEAS_IOEXCEPTION_MESSAGE =
        "saveas.ioexception.message";
    public static final String APPLY_IOEXCEPTION_TITLE =
        "apply.ioexception.title";
    public static final String APPLY_IOEXCEPTION_MESSAGE =
        "apply.ioexception.message";
    public static final String EXPORT_DIALOG_TITLE = 
        "export.dialog.title";
    public static final String EXPORT_IOEXCEPTION_TITLE = 
        "export.ioexception.title";
    public static final String EXPORT_IOEXCEPTION_MESSAGE = 
        "export.ioexception.message";
    
    /**
     * IMPORT_DIALOG_TITLE is a different key from IMPORTAS_DIALOG_TITLE, so "Profil importieren"
     * and "Profil importieren als" can be changed independently.
     */
    public static final String IMPORT_DIALOG_TITLE = 
        "import.dialog.title";

    /**
     * The delete confirmation message takes the profile name as {0}. Its Ja/Nein labels repeat the
     * save-as confirmation values under their own keys.
     */
    public static final String DELETE_CONFIRM_DIALOG_TITLE =
        "delete.confirm.dialog.title";
    public static final String DELETE_CONFIRM_DIALOG_MESSAGE =
        "delete.confirm.dialog.message";
    public static final String DELETE_CONFIRM_DIALOG_OK_LABEL =
        "delete.confirm.dialog.ok.label";
    public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL =
        "delete.confirm.dialog.cancel.label";
    
    public static final String SAVE_REPORT_DIALOG_TITLE =
        "save-report.dialog.title";
    /**
     * The default report title takes one argument inserted before "-Profils"; for "Standard" it
     * reads "Beschreibung des Standard-Profils".
     */
    public static final String SAVE_REPORT_DEFAULT_TITLE =
        "save-report.default.title";
    
    /**
     * Names for two file filters, one for XML files and one for all files.
     */
    public static final String CHOOSER_FILTER_XML_LABEL =
        "chooser.filter.xml.label";
    public static final String CHOOSER_FILTER_ALL_LABEL =
        "chooser.filter.all.label";

    /**
     * The migrator message takes three arguments: the source {0}, the target {1} and the exception
     * text {2}, as in "Ausnahme beim Kopieren von {0} in {1}: {2}".
     */
    public static final String MIGRATOR_EXCEPTION_MESSAGE =
        "migrator.exception.message";
    /**
     * The skip-this tip tells users where to reset skipped messages, naming the preferences path
     * in the German wording.
     */
    public static final String SKIP_THIS_LABEL =
        "skip-this.label";
    public static final String SKIP_THIS_TIP =
        "skip-this.tip";
    
}
