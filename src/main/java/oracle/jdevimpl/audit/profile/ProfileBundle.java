/*
 * Supplies the localized text of the audit profile screens as a fixed table of key/value pairs,
 * served through the standard ResourceBundle machinery, along with static helpers that look keys
 * up and fill in placeholders. The first static lookup loads the bundle by its own base name and
 * keeps it in a static field, so later lookups read that same instance. get and res return the raw
 * strings, while format passes the looked-up pattern through MessageFormat. The public key
 * constants name entries in the table, so callers need not spell keys by hand.
 */
package oracle.jdevimpl.audit.profile;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * UI strings for the audit profile user interface.
 */
public class ProfileBundle extends ListResourceBundle {
    /**
     * Cached result of the first getBundle call. It stays null until a lookup happens and is never
     * cleared afterwards, so the locale chosen at that first call holds for the life of the class.
     */
    private static ResourceBundle instance;
    /**
     * Lazily loads the bundle by this class's own base name, using the default locale at call
     * time. ResourceBundle then resolves it to this class or to a locale-specific variant carrying
     * a language suffix. Later calls skip the load and return the cached instance.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            // The explicit base name must match this class's package and name. If the class is
            // moved or renamed without changing this string, the load throws
            // MissingResourceException.
            instance = java.util.ResourceBundle.getBundle("oracle.jdevimpl.audit.profile.ProfileBundle");
        }
        return instance;
    }

    /**
     * Returns the entry for key unchanged. An unknown key throws MissingResourceException and a
     * null key throws NullPointerException, so the key constants below are the safest input.
     * Placeholders such as {0} stay in the returned text, as do ampersands in labels.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    /**
     * Gives the same result as get by plain delegation, so callers may use either name.
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Fills the entry's placeholders with the arguments in order. Example: format(RUN_AUDIT_TITLE,
     * "Demo") looks up "Audit {0}" and returns "Audit Demo". A placeholder without a matching
     * argument stays as literal text such as "{1}". MessageFormat treats a single quote as a
     * quoting character, so any apostrophe added to a pattern used here must be written twice.
     */
    public static String format(String key, Object... arguments) {
        return MessageFormat.format(get(key), arguments);
    }

    /**
     * ListResourceBundle calls this when it first builds its lookup map. It returns the shared
     * static array itself, so every row needs a non-null key and value or loading fails with a
     * NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Localizable strings for the audit profile user interface.
     */
    static final Object[][] contents = {
        {"run.audit.title", "Audit {0}"},
        {"run.ok.label", "Run"},
        {"run.selector.label", "Profile:"},
        {"run.selector.mnemonic", "P"},
        {"run.edit.label", "Edit..."},
        {"run.edit.mnemonic", "E"},
        {"run.versioncontrolled.label", "Audit Version-Controlled Files Only"},
        {"run.versioncontrolled.mnemonic", "V"},
        {"run.versioncontrolled.off.tip", "No version control system connected. See Teams menu to connect."},
        {"run.versioncontrolled.on.tip", "Connected to {0}"},
        {"filter-category.label.label", "Label"},
        {"filter-category.description.label", "Description"},
        {"filter-category.message.label", "Message"},
        {"filter-category.id.label", "Identity"},
        {"audit.title", "Audit Profile"},
        {"selector.label", "&Profile:"},
        {"selector.tip", "Selects the profile to be viewed and edited below."},
        {"saveas.label", "&Save As..."},
        {"saveas.tip", "Copies the selected profile to a new profile, and reverts the previously selected profile to its unedited state."},
        {"more.label", "&More Actions"},
        {"more.tip", "Shows a menu of actions for the selected profile."},
        {"sealed.label", "Sea&led"},
        {"sealed.tip", "Selects whether new rules added after this profile is saved will be automatically disabled."},
        {"rules.label", "Rules"},
        {"metrics.label", "Metrics"},
        {"assists.label", "Code Assists"},
        {"suppression-schemes.label", "Suppression Schemes"},
        {"expand-all.label", "E&xpand All"},
        {"expand-all.tip", "Expands all categories"},
        {"collapse-all.label", "&Collapse All"},
        {"collapse-all.tip", "Collapses all categories"},
        {"select-all.label", "Select &All"},
        {"select-all.tip", "Selects all items"},
        {"deselect-all.label", "&Deselect All"},
        {"deselect-all.tip", "Deselects all items"},
        {"id.navigable.tip", "Identity of selected item. Double-click to open definition in editor."},
        {"id.unnavigable.tip", "Identity of selected item."},
        {"null.bean.label", "No item selected"},
        {"description.expand.label", "more"},
        {"description.collapse.label", "less"},
        {"revert.label", "&Revert"},
        {"revert.tip", "Revert the selected profile to its last saved state."},
        {"delete.label", "&Delete"},
        {"delete.tip", "Delete the selected profile (disabled for default profiles)."},
        {"export.label", "&Export..."},
        {"export.tip", "Save the selected profile to an external file."},
        {"reset.label", "Restore De&faults"},
        {"reset.tip", "Restore the selected profile to its default state (disabled for user profiles)"},
        {"save-report.label", "&Save Report..."},
        {"save-report.tip", "Save a report describing the selected profile to an external file."},
        {"import.label", "&Import..."},
        {"import.tip", "Create a new profile from an external profile file."},
        {"hyperlink.exception.title", "Browse Error"},
        {"hyperlink.exception.content", "<html>Browsing {0} failed:<br/>{1}<p/>{2}</html>"},
        {"saveas.dialog.title", "Save Profile As"},
        {"saveas.dialog.name.label", "&Name:"},
        {"saveas.dialog.ok.label", "Save"},
        {"importas.dialog.title", "Import Profile As"},
        {"importas.dialog.name.label", "&Name:"},
        {"importas.dialog.ok.label", "Import"},
        {"saveas.confirm.dialog.title", "Confirm Profile Overwrite"},
        {"saveas.confirm.dialog.message", "A profile named \"{0}\" already exists.\n\nAre you sure you want to overwrite it?\n"},
        {"saveas.case.confirm.dialog.message", "A profile named \"{0}\" already exists (case and whitespace are ignored in profile names).\n\nAre you sure you want to both overwrite it and rename it to \"{1}\"?\n"},
        {"saveas.confirm.dialog.ok.label", "Yes"},
        {"saveas.confirm.dialog.cancel.label", "No"},
        {"importas.ioexception.title", "Import Failed"},
        {"importas.ioexception.message", "Profile file {0} could not be imported: {1}\n"},
        {"saveas.ioexception.title", "Save Failed"},
        {"saveas.ioexception.message", "Profile \"{0}\" could not be saved to \"{1}\": {2}\n"},
        {"apply.ioexception.title", "Apply Failed"},
        {"apply.ioexception.message", "Profile \"{0}\" changes could not be saved to repository ({1}): {2}\n"},
        {"export.dialog.title", "Export Profile"},
        {"export.ioexception.title", "Export Failed"},
        {"export.ioexception.message", "Profile \"{0}\" could not be saved to {1}: {2}\n"},
        {"import.dialog.title", "Import Profile"},
        {"delete.confirm.dialog.title", "Confirm Delete Profile"},
        {"delete.confirm.dialog.message", "Are you sure you want to delete profile \"{0}\"?\n"},
        {"delete.confirm.dialog.ok.label", "Yes"},
        {"delete.confirm.dialog.cancel.label", "No"},
        {"save-report.dialog.title", "Save Profile Report"},
        {"save-report.default.title", "Description of {0} Profile"},
        {"chooser.filter.xml.label", "XML Files"},
        {"chooser.filter.all.label", "All Files"},
        {"migrator.exception.message", "Exception copying {0} to {1}: {2}"},
        {"skip-this.label", "Skip This Message Next Time"},
        {"skip-this.tip", "Use Preferences | Environment | Reset Skipped Messages to unskip."},
    };

    /**
     * Each constant holds the exact key of one row in contents. The compiler does not check this
     * pairing, so a typo in either place shows up only at lookup time as a
     * MissingResourceException.
     */
    public static final String RUN_AUDIT_TITLE = "run.audit.title";
    public static final String RUN_OK_LABEL = "run.ok.label";
    public static final String RUN_SELECTOR_LABEL = "run.selector.label";
    /**
     * Mnemonic entries hold a single letter that appears in the label sharing their prefix, for
     * example P in "Profile:" and V in the version-controlled label.
     */
    public static final String RUN_SELECTOR_MNEMONIC = "run.selector.mnemonic";
    public static final String RUN_EDIT_LABEL = "run.edit.label";
    public static final String RUN_EDIT_MNEMONIC = "run.edit.mnemonic";
    public static final String RUN_VERSIONCONTROLLED_LABEL = "run.versioncontrolled.label";
    public static final String RUN_VERSIONCONTROLLED_MNEMONIC = "run.versioncontrolled.mnemonic";
    /**
     * The off tip is plain text. The on tip takes one argument through format, which is shown
     * after "Connected to ".
     */
    public static final String RUN_VERSIONCONTROLLED_OFF_TIP = "run.versioncontrolled.off.tip";
    public static final String RUN_VERSIONCONTROLLED_ON_TIP = "run.versioncontrolled.on.tip";
    public static final String FILTER_CATEGORY_LABEL_LABEL = "filter-category.label.label";
    public static final String FILTER_CATEGORY_DESCRIPTION_LABEL = "filter-category.description.label";
    public static final String FILTER_CATEGORY_MESSAGE_LABEL = "filter-category.message.label";
    public static final String FILTER_CATEGORY_ID_LABEL = "filter-category.id.label";
    public static final String AUDIT_TITLE = "audit.title";
    /**
     * Unlike the run entries, these labels carry an ampersand before one letter instead of having
     * a separate mnemonic key. get returns the ampersand as is, so callers see the raw marker.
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
     * The two identity tips differ only in the double-click sentence, and a caller picks one of
     * them for each selected item.
     */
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
    /**
     * The hyperlink error content is HTML and takes three arguments, with {1} and {2} placed on
     * separate lines by the br and p tags.
     */
    public static final String HYPERLINK_EXCEPTION_TITLE = "hyperlink.exception.title";
    public static final String HYPERLINK_EXCEPTION_CONTENT = "hyperlink.exception.content";
    public static final String SAVEAS_DIALOG_TITLE = "saveas.dialog.title";
    public static final String SAVEAS_DIALOG_NAME_LABEL = "saveas.dialog.name.label";
    public static final String SAVEAS_DIALOG_OK_LABEL = "saveas.dialog.ok.label";
    public static final String IMPORTAS_DIALOG_TITLE = "importas.dialog.title";
    public static final String IMPORTAS_DIALOG_NAME_LABEL = "importas.dialog.name.label";
    public static final String IMPORTAS_DIALOG_OK_LABEL = "importas.dialog.ok.label";
    public static final String SAVEAS_CONFIRM_DIALOG_TITLE = "saveas.confirm.dialog.title";
    /**
     * The plain overwrite message takes one argument. The case variant takes two, the existing
     * name and then the new name, as its text shows.
     */
    public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE = "saveas.confirm.dialog.message";
    public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE = "saveas.case.confirm.dialog.message";
    public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL = "saveas.confirm.dialog.ok.label";
    public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL = "saveas.confirm.dialog.cancel.label";
    public static final String IMPORTAS_IOEXCEPTION_TITLE = "importas.ioexception.title";
    /**
     * The IO failure messages differ in arity: the import message takes two arguments, and the
     * save, apply and export messages take three. In each, the last argument is the text shown
     * after the colon.
     */
    public static final String IMPORTAS_IOEXCEPTION_MESSAGE = "importas.ioexception.message";
    public static final String SAVEAS_IOEXCEPTION_TITLE = "saveas.ioexception.title";
    public static final String SAVEAS_IOEXCEPTION_MESSAGE = "saveas.ioexception.message";
    public static final String APPLY_IOEXCEPTION_TITLE = "apply.ioexception.title";
    public static final String APPLY_IOEXCEPTION_MESSAGE = "apply.ioexception.message";
    public static final String EXPORT_DIALOG_TITLE = "export.dialog.title";
    public static final String EXPORT_IOEXCEPTION_TITLE = "export.ioexception.title";
    public static final String EXPORT_IOEXCEPTION_MESSAGE = "export.ioexception.message";
    public static final String IMPORT_DIALOG_TITLE = "import.dialog.title";
    public static final String DELETE_CONFIRM_DIALOG_TITLE = "delete.confirm.dialog.title";
    public static final String DELETE_CONFIRM_DIALOG_MESSAGE = "delete.confirm.dialog.message";
    public static final String DELETE_CONFIRM_DIALOG_OK_LABEL = "delete.confirm.dialog.ok.label";
    public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL = "delete.confirm.dialog.cancel.label";
    public static final String SAVE_REPORT_DIALOG_TITLE = "save-report.dialog.title";
    /**
     * Takes one argument through format, which is placed before " Profile".
     */
    public static final String SAVE_REPORT_DEFAULT_TITLE = "save-report.default.title";
    public static final String CHOOSER_FILTER_XML_LABEL = "chooser.filter.xml.label";
    public static final String CHOOSER_FILTER_ALL_LABEL = "chooser.filter.all.label";
    /**
     * Takes three arguments. Like the other patterns here it needs format, since get would return
     * the braces unfilled.
     */
    public static final String MIGRATOR_EXCEPTION_MESSAGE = "migrator.exception.message";
    public static final String SKIP_THIS_LABEL = "skip-this.label";
    /**
     * This is the last key. A new entry needs a row in contents and, if callers should reach it
     * through a constant, a matching line here.
     */
    public static final String SKIP_THIS_TIP = "skip-this.tip";

}
