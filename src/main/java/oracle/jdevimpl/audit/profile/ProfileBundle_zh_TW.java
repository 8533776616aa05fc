package oracle.jdevimpl.audit.profile;

import java.util.ListResourceBundle;

/**
 * A container for ProfileManager related messages.
 */
public class ProfileBundle_zh_TW extends ListResourceBundle {
    /**
     * @return the contents
     */
    @Override
    public Object[][] getContents() {
        // The array is returned directly, not copied. ListResourceBundle reads it once into its
        // lookup table, so changes made after the first lookup are not seen.
        return contents;
    }

    /**
     * Each row is a {key, value} pair. A null key or value makes ListResourceBundle throw when
     * loading. If a key is repeated, the later row wins. Keys missing here fall back to the parent
     * bundle in the usual ResourceBundle chain. Every key must match one of the constants below
     * exactly, or the lookup misses this locale.
     */
    static final Object[][] contents = {
        {"run.audit.title", "\u7a3d\u6838 {0}"},
        {"run.ok.label", "\u57f7\u884c"},
        {"run.selector.label", "\u8a2d\u5b9a\u6a94:"},
        {"run.selector.mnemonic", "P"},
        {"run.edit.label", "\u7de8\u8f2f..."},
        {"run.edit.mnemonic", "E"},
        {"run.versioncontrolled.label", "\u50c5\u9650\u53d7\u7a3d\u6838\u7248\u672c\u63a7\u5236\u7684\u6a94\u6848"},
        {"run.versioncontrolled.mnemonic", "V"},
        {"run.versioncontrolled.off.tip", "\u672a\u9023\u7dda\u7248\u672c\u63a7\u5236\u7cfb\u7d71. \u8acb\u53c3\u95b1\u300c\u5c0f\u7d44\u300d\u529f\u80fd\u8868\u4ee5\u9032\u884c\u9023\u7dda."},
        {"run.versioncontrolled.on.tip", "\u5df2\u9023\u7dda\u81f3 {0}"},
        // Filter table strings.
        {"filter-category.label.label", "\u6a19\u7c64"},
        {"filter-category.description.label", "\u63cf\u8ff0"},
        {"filter-category.message.label", "\u8a0a\u606f"},
        {"filter-category.id.label", "\u8b58\u5225"},
        // Manager dialog strings.
        {"audit.title", "\u7a3d\u6838\u8a2d\u5b9a\u6a94"},
        {"selector.label", "\u8a2d\u5b9a\u6a94(&P):"},
        {"selector.tip", "\u8acb\u5728\u4e0b\u65b9\u9078\u53d6\u8981\u6aa2\u8996\u53ca\u7de8\u8f2f\u7684\u8a2d\u5b9a\u6a94."},
        {"saveas.label", "\u53e6\u5b58\u65b0\u6a94(&S)..."},
        {"saveas.tip", "\u5c07\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94\u8907\u88fd\u5230\u65b0\u7684\u8a2d\u5b9a\u6a94, \u4ee5\u53ca\u5c07\u5148\u524d\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94\u56de\u5fa9\u70ba\u672a\u7de8\u8f2f\u7684\u72c0\u614b."},
        {"more.label", "\u5176\u4ed6\u52d5\u4f5c(&M)"},
        {"more.tip", "\u986f\u793a\u6240\u9078\u8a2d\u5b9a\u6a94\u7684\u52d5\u4f5c\u529f\u80fd\u8868."},
        {"sealed.label", "\u5bc6\u5c01(&L)"},
        {"sealed.tip", "\u9078\u53d6\u662f\u5426\u5c07\u81ea\u52d5\u505c\u7528\u6b64\u8a2d\u5b9a\u6a94\u5132\u5b58\u4e4b\u5f8c\u6240\u65b0\u589e\u7684\u898f\u5247."},
        {"rules.label", "\u898f\u5247"},
        {"metrics.label", "\u5ea6\u91cf"},
        {"assists.label", "\u7a0b\u5f0f\u78bc\u5354\u52a9"},
        {"suppression-schemes.label", "\u96b1\u85cf\u914d\u7f6e"},
        {"expand-all.label", "\u5168\u90e8\u5c55\u958b(&X)"},
        {"expand-all.tip", "\u5c55\u958b\u6240\u6709\u985e\u5225"},
        {"collapse-all.label", "\u5168\u90e8\u96b1\u85cf(&C)"},
        {"collapse-all.tip", "\u96b1\u85cf\u6240\u6709\u985e\u5225"},
        {"select-all.label", "\u5168\u9078(&A)"},
        {"select-all.tip", "\u9078\u53d6\u6240\u6709\u9805\u76ee"},
        {"deselect-all.label", "\u53d6\u6d88\u5168\u9078(&D)"},
        {"deselect-all.tip", "\u53d6\u6d88\u9078\u53d6\u6240\u6709\u9805\u76ee"},
        {"id.navigable.tip", "\u6240\u9078\u9805\u76ee\u7684\u8b58\u5225. \u6309\u5169\u4e0b\u5373\u53ef\u5728\u7de8\u8f2f\u5668\u4e2d\u958b\u555f\u5b9a\u7fa9."},
        {"id.unnavigable.tip", "\u6240\u9078\u9805\u76ee\u7684\u8b58\u5225."},
        {"null.bean.label", "\u672a\u9078\u53d6\u9805\u76ee"},
        {"description.expand.label", "\u66f4\u591a"},
        {"description.collapse.label", "\u8f03\u5c11"},
        {"revert.label", "\u56de\u5fa9(&R)"},
        {"revert.tip", "\u5c07\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94\u56de\u5fa9\u70ba\u4e0a\u4e00\u6b21\u7684\u5132\u5b58\u72c0\u614b."},
        {"delete.label", "\u522a\u9664(&D)"},
        {"delete.tip", "\u5c07\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94\u522a\u9664 (\u9810\u8a2d\u8a2d\u5b9a\u6a94\u505c\u7528)."},
        {"export.label", "\u532f\u51fa(&E)..."},
        {"export.tip", "\u5c07\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94\u5132\u5b58\u81f3\u5916\u90e8\u6a94\u6848."},
        {"reset.label", "\u56de\u5fa9\u9810\u8a2d\u503c(&F)"},
        {"reset.tip", "\u5c07\u9078\u53d6\u7684\u8a2d\u5b9a\u6a94\u56de\u5fa9\u70ba\u9810\u8a2d\u72c0\u614b (\u4f7f\u7528\u8005\u8a2d\u5b9a\u6a94\u505c\u7528)"},
        {"save-report.label", "\u5132\u5b58\u5831\u544a(&S)..."},
        {"save-report.tip", "\u5c07\u63cf\u8ff0\u6240\u9078\u8a2d\u5b9a\u6a94\u7684\u5831\u544a\u5132\u5b58\u81f3\u5916\u90e8\u6a94\u6848."},
        {"import.label", "\u532f\u5165(&I)..."},
        {"import.tip", "\u5f9e\u5916\u90e8\u8a2d\u5b9a\u6a94\u6a94\u6848\u5efa\u7acb\u65b0\u7684\u8a2d\u5b9a\u6a94."},
        // Hyperlink exception strings.
        {"hyperlink.exception.title", "\u700f\u89bd\u932f\u8aa4"},
        {"hyperlink.exception.content", "<html>\u700f\u89bd {0} \u5931\u6557:<br/>{1}<p/>{2}</html>"},
        // Saveas dialog strings.
        {"saveas.dialog.title", "\u53e6\u5b58\u8a2d\u5b9a\u6a94"},
        {"saveas.dialog.name.label", "\u540d\u7a31(&N):"},
        {"saveas.dialog.ok.label", "\u5132\u5b58"},
        // Importas dialog strings.
        {"importas.dialog.title", "\u5c07\u8a2d\u5b9a\u6a94\u532f\u5165\u70ba"},
        {"importas.dialog.name.label", "\u540d\u7a31(&N):"},
        {"importas.dialog.ok.label", "\u532f\u5165"},
        // Saveas dialog confirm strings.
        {"saveas.confirm.dialog.title", "\u78ba\u8a8d\u8a2d\u5b9a\u6a94\u8986\u5beb"},
        {"saveas.confirm.dialog.message", "\u540d\u7a31\u70ba \"{0}\" \u7684\u8a2d\u5b9a\u6a94\u5df2\u7d93\u5b58\u5728.\n\n\u78ba\u5b9a\u8981\u5c07\u5176\u8986\u5beb?\n"},
        {"saveas.case.confirm.dialog.message", "\u540d\u7a31\u70ba \"{0}\" \u7684\u8a2d\u5b9a\u6a94\u5df2\u7d93\u5b58\u5728 (\u5ffd\u7565\u8a2d\u5b9a\u6a94\u540d\u7a31\u4e2d\u7684\u5927\u5c0f\u5beb\u8207\u7a7a\u683c).\n\n\u78ba\u5b9a\u8981\u5c07\u5176\u8986\u5beb\u4e26\u91cd\u65b0\u547d\u540d\u70ba \"{1}\"?\n"},
        {"saveas.confirm.dialog.ok.label", "\u662f"},
        {"saveas.confirm.dialog.cancel.label", "\u5426"},
        // Importas dialog IOException strings.
        {"importas.ioexception.title", "\u532f\u5165\u5931\u6557"},
        {"importas.ioexception.message", "\u7121\u6cd5\u532f\u5165\u8a2d\u5b9a\u6a94\u6a94\u6848 {0}: {1}\n"},
        // Saveas dialog IOException strings.
        {"saveas.ioexception.title", "\u5132\u5b58\u5931\u6557"},
        {"saveas.ioexception.message", "\u7121\u6cd5\u5c07\u8a2d\u5b9a\u6a94 \"{0}\" \u5132\u5b58\u5230 \"{1}\": {2}\n"},
        // Apply IOException strings.
        {"apply.ioexception.title", "\u5957\u7528\u5931\u6557"},
        {"apply.ioexception.message", "\u7121\u6cd5\u5c07\u8a2d\u5b9a\u6a94 \"{0}\" \u8b8a\u66f4\u5132\u5b58\u81f3\u5132\u5b58\u5340\u57df ({1}): {2}\n"},
        // Export dialog strings.
        {"export.dialog.title", "\u532f\u51fa\u8a2d\u5b9a\u6a94"},
        // Export dialog IOException strings.
        {"export.ioexception.title", "\u532f\u51fa\u5931\u6557"},
        {"export.ioexception.message", "\u7121\u6cd5\u5c07\u8a2d\u5b9a\u6a94 \"{0}\" \u5132\u5b58\u5230 {1}: {2}\n"},
        // Import dialog strings.
        {"import.dialog.title", "\u532f\u5165\u8a2d\u5b9a\u6a94"},
        // Delete dialog strings.
        {"delete.confirm.dialog.title", "\u78ba\u8a8d\u522a\u9664\u8a2d\u5b9a\u6a94"},
        {"delete.confirm.dialog.message", "\u78ba\u5b9a\u8981\u5c07\u8a2d\u5b9a\u6a94 \"{0}\" \u522a\u9664\u55ce?\n"},
        {"delete.confirm.dialog.ok.label", "\u662f"},
        {"delete.confirm.dialog.cancel.label", "\u5426"},
        // Report save dialog strings.
        {"save-report.dialog.title", "\u5132\u5b58\u8a2d\u5b9a\u6a94\u5831\u544a"},
        {"save-report.default.title", "{0} \u8a2d\u5b9a\u6a94\u63cf\u8ff0"},
        // File chooser filter strings.
        {"chooser.filter.xml.label", "XML \u6a94\u6848"},
        {"chooser.filter.all.label", "\u6240\u6709\u6a94\u6848"},
        // Migrator
        {"migrator.exception.message", "\u5c07 {0} \u8907\u88fd\u5230 {1} \u6642\u767c\u751f\u7570\u5e38\u72c0\u6cc1: {2}"},
        {"skip-this.label", "\u4e0b\u6b21\u7565\u904e\u6b64\u8a0a\u606f"},
        {"skip-this.tip", "\u4f7f\u7528\u300c\u504f\u597d\u8a2d\u5b9a | \u74b0\u5883 | \u91cd\u8a2d\u7565\u904e\u7684\u8a0a\u606f\u300d\u91cd\u8a2d\u70ba\u4e0d\u7565\u904e."}
    };

    /**
     * Key string for "Audit {0}" dialog title.
     */
    public static final String RUN_AUDIT_TITLE = "run.audit.title";

    /**
     * Key string for "Execute" button label.
     */
    public static final String RUN_OK_LABEL = "run.ok.label";

    /**
     * Key string for "Profile" label on "Run Audit" dialog.
     */
    public static final String RUN_SELECTOR_LABEL = "run.selector.label";

    /**
     * Key string for "Profile" mnemonic on "Run Audit" dialog.
     */
    public static final String RUN_SELECTOR_MNEMONIC = "run.selector.mnemonic";

    /**
     * Key string for "Edit" button label.
     */
    public static final String RUN_EDIT_LABEL = "run.edit.label";

    /**
     * Key string for "Edit" mnemonic.
     */
    public static final String RUN_EDIT_MNEMONIC = "run.edit.mnemonic";

    /**
     * Key string for "Only version-controlled files" label on "Run Audit" dialog.
     */
    public static final String RUN_VERSIONCONTROLLED_LABEL = "run.versioncontrolled.label";

    /**
     * Key string for "Only version-controlled files" mnemonic on "Run Audit" dialog.
     */
    public static final String RUN_VERSIONCONTROLLED_MNEMONIC = "run.versioncontrolled.mnemonic";

    /**
     * Key string for the "Only version-controlled files" tooltip on "Run Audit" dialog
     * when no version control system is connected.
     */
    public static final String RUN_VERSIONCONTROLLED_OFF_TIP = "run.versioncontrolled.off.tip";

    /**
     * Key string for the "Only version-controlled files" tooltip on "Run Audit" dialog.
     */
    public static final String RUN_VERSIONCONTROLLED_ON_TIP = "run.versioncontrolled.on.tip";

    /**
     * Key string for filter category "Label" column header.
     */
    public static final String FILTER_CATEGORY_LABEL_LABEL = "filter-category.label.label";

    /**
     * Key string for filter category "Description" column header.
     */
    public static final String FILTER_CATEGORY_DESCRIPTION_LABEL = "filter-category.description.label";

    /**
     * Key string for filter category "Message" column header.
     */
    public static final String FILTER_CATEGORY_MESSAGE_LABEL = "filter-category.message.label";

    /**
     * Key string for filter category "Id" column header.
     */
    public static final String FILTER_CATEGORY_ID_LABEL = "filter-category.id.label";

    /**
     * Key string for "Audit profiles" dialog title.
     */
    public static final String AUDIT_TITLE = "audit.title";

    /**
     * Key string for "Choose profile" selector label.
     */
    public static final String SELECTOR_LABEL = "selector.label";

    /**
     * Key string for "Choose profile" selector tooltip.
     */
    public static final String SELECTOR_TIP = "selector.tip";

    /**
     * Key string for "Save As" button label.
     */
    public static final String SAVEAS_LABEL = "saveas.label";

    /**
     * Key string for "Save As" button tooltip.
     */
    public static final String SAVEAS_TIP = "saveas.tip";

    /**
     * Key string for "More" button label.
     */
    public static final String MORE_LABEL = "more.label";

    /**
     * Key string for "More" button tooltip.
     */
    public static final String MORE_TIP = "more.tip";

    /**
     * Key string for "Sealed" check-box label.
     */
    public static final String SEALED_LABEL = "sealed.label";

    /**
     * Key string for "Sealed" check-box tooltip.
     */
    public static final String SEALED_TIP = "sealed.tip";

    /**
     * Key string for "Rules" tab label.
     */
    public static final String RULES_LABEL = "rules.label";

    /**
     * Key string for "Metric" tab label.
     */
    public static final String METRICS_LABEL = "metrics.label";

    /**
     * Key string for "Assists" tab label.
     */
    public static final String ASSISTS_LABEL = "assists.label";

    /**
     * Key string for "Suppression Schemes" tab label.
     */
    public static final String SUPPRESSION_SCHEMES_LABEL = "suppression-schemes.label";

    /**
     * Key string for "Expand All" tree label.
     */
    public static final String EXPAND_ALL_LABEL = "expand-all.label";

    /**
     * Key string for "Expand All" tree tooltip.
     */
    public static final String EXPAND_ALL_TIP = "expand-all.tip";

    /**
     * Key string for "Collapse All" tree label.
     */
    public static final String COLLAPSE_ALL_LABEL = "collapse-all.label";

    /**
     * Key string for "Collapse All" tree tooltip.
     */
    public static final String COLLAPSE_ALL_TIP = "collapse-all.tip";

    /**
     * Key string for "Select All" tree label.
     */
    public static final String SELECT_ALL_LABEL = "select-all.label";

    /**
     * Key string for "Select All" tree tooltip.
     */
    public static final String SELECT_ALL_TIP = "select-all.tip";

    /**
     * Key string for "Deselect All" tree label.
     */
    public static final String DESELECT_ALL_LABEL = "deselect-all.label";

    /**
     * Key string for "Deselect All" tree tooltip.
     */
    public static final String DESELECT_ALL_TIP = "deselect-all.tip";

    /**
     * Key string for navigable Id in Tree tooltip.
     */
    public static final String ID_NAVIGABLE_TIP = "id.navigable.tip";

    /**
     * Key string for unnavigable Id in Tree tooltip.
     */
    public static final String ID_UNNAVIGABLE_TIP = "id.unnavigable.tip";

    /**
     * Key string for null bean in Tree label.
     */
    public static final String NULL_BEAN_LABEL = "null.bean.label";

    /**
     * Key string for "More" label.
     */
    public static final String DESCRIPTION_EXPAND_LABEL = "description.expand.label";

    /**
     * Key string for "Less" label.
     */
    public static final String DESCRIPTION_COLLAPSE_LABEL = "description.collapse.label";

    /**
     * Key string for "Revert" button label.
     */
    public static final String REVERT_LABEL = "revert.label";

    /**
     * Key string for "Revert" button tooltip.
     */
    public static final String REVERT_TIP = "revert.tip";

    /**
     * Key string for "Delete" button label.
     */
    public static final String DELETE_LABEL = "delete.label";

    /**
     * Key string for "Delete" button tooltip.
     */
    public static final String DELETE_TIP = "delete.tip";

    /**
     * Key string for "Export" button label.
     */
    public static final String EXPORT_LABEL = "export.label";

    /**
     * Key string for "Export" button tooltip.
     */
    public static final String EXPORT_TIP = "export.tip";

    /**
     * Key string for "Reset" button label.
     */
    public static final String RESET_LABEL = "reset.label";

    /**
     * Key string for "Reset" button tooltip.
     */
    public static final String RESET_TIP = "reset.tip";

    /**
     * Key string for "Save Report" button label.
     */
    public static final String SAVE_REPORT_LABEL = "save-report.label";

    /**
     * Key string for "Save Report" button tooltip.
     */
    public static final String SAVE_REPORT_TIP = "save-report.tip";

    /**
     * Key string for "Import" button label.
     */
    public static final String IMPORT_LABEL = "import.label";

    /**
     * Key string for "Import" button tooltip.
     */
    public static final String IMPORT_TIP = "import.tip";

    /**
     * Key string for "Error browsing link" dialog title.
     */
    public static final String HYPERLINK_EXCEPTION_TITLE = "hyperlink.exception.title";

    /**
     * Key string for "Unable to browse {0}: {1} {2}" dialog content.
     */
    public static final String HYPERLINK_EXCEPTION_CONTENT = "hyperlink.exception.content";

    /**
     * Key string for "Save Profile As " dialog title.
     */
    public static final String SAVEAS_DIALOG_TITLE = "saveas.dialog.title";

    /**
     * Key string for "Name" text field label.
     */
    public static final String SAVEAS_DIALOG_NAME_LABEL = "saveas.dialog.name.label";

    /**
     * Key string for "Save" button label.
     */
    public static final String SAVEAS_DIALOG_OK_LABEL = "saveas.dialog.ok.label";

    /**
     * Key string for "Import Profile As" dialog title.
     */
    public static final String IMPORTAS_DIALOG_TITLE = "importas.dialog.title";

    /**
     * Key string for "Name" text field label.
     */
    public static final String IMPORTAS_DIALOG_NAME_LABEL = "importas.dialog.name.label";

    /**
     * Key string for "Import" button label.
     */
    public static final String IMPORTAS_DIALOG_OK_LABEL = "importas.dialog.ok.label";

    /**
     * Key string for "Confirm Profile Overwrite" dialog title.
     */
    public static final String SAVEAS_CONFIRM_DIALOG_TITLE = "saveas.confirm.dialog.title";

    /**
     * Key string for "Profile \"{0}\" exists.\n\nDo you want to overwrite?\n" message.
     */
    public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE = "saveas.confirm.dialog.message";

    /**
     * Key string for "Profile \"{0}\" exists, ignoring case and spaces.\n\nDo you want to
     * overwrite and rename to \"{1}\"?\n" message.
     */
    public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE = "saveas.case.confirm.dialog.message";

    /**
     * Key string for "Yes" button label.
     */
    public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL = "saveas.confirm.dialog.ok.label";

    /**
     * Key string for "No" button label.
     */
    public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL = "saveas.confirm.dialog.cancel.label";

    /**
     * Key string for "Importing the audit profile failed" dialog title.
     */
    public static final String IMPORTAS_IOEXCEPTION_TITLE = "importas.ioexception.title";

    /**
     * Key string for "Unable to import the audit profile file {0}: {1}\n" message.
     */
    public static final String IMPORTAS_IOEXCEPTION_MESSAGE = "importas.ioexception.message";

    /**
     * Key string for "Saving the audit profile failed" dialog title.
     */
    public static final String SAVEAS_IOEXCEPTION_TITLE = "saveas.ioexception.title";

    /**
     * Key string for "Unable to save the audit profile "{0}" to "{1}": {2}\n" message.
     */
    public static final String SAVEAS_IOEXCEPTION_MESSAGE = "saveas.ioexception.message";

    /**
     * Key string for "Applying the audit profile failed" dialog title.
     */
    public static final String APPLY_IOEXCEPTION_TITLE = "apply.ioexception.title";

    /**
     * Key string for "Unable to save changes to the audit profile "{0}" to
     * storage ({1}): {2}\n" message.
     */
    public static final String APPLY_IOEXCEPTION_MESSAGE = "apply.ioexception.message";

    /**
     * Key string for "Export Audit Profile" dialog title.
     */
    public static final String EXPORT_DIALOG_TITLE = "export.dialog.title";

    /**
     * Key string for "Exporting the audit profile failed" dialog title.
     */
    public static final String EXPORT_IOEXCEPTION_TITLE = "export.ioexception.title";

    /**
     * Key string for "Unable to export the audit profile "{0}" to {1}: {2}\n" message.
     */
    public static final String EXPORT_IOEXCEPTION_MESSAGE = "export.ioexception.message";

    /**
     * Key string for "Import Audit Profile" dialog title.
     */
    public static final String IMPORT_DIALOG_TITLE = "import.dialog.title";

    /**
     * Key string for "Confirm Delete Audit Profile" dialog title.
     */
    public static final String DELETE_CONFIRM_DIALOG_TITLE = "delete.confirm.dialog.title";

    /**
     * Key string for "Really delete profile \"{0}\"?\n" dialog message.
     */
    public static final String DELETE_CONFIRM_DIALOG_MESSAGE = "delete.confirm.dialog.message";

    /**
     * Key string for "Yes" button label.
     */
    public static final String DELETE_CONFIRM_DIALOG_OK_LABEL = "delete.confirm.dialog.ok.label";

    /**
     * Key string for "No" button label.
     */
    public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL = "delete.confirm.dialog.cancel.label";

    /**
     * Key string for "Save Report" file-chooser dialog title.
     */
    public static final String SAVE_REPORT_DIALOG_TITLE = "save-report.dialog.title";

    /**
     * Key string for "{0} Profile Description" default report title.
     */
    public static final String SAVE_REPORT_DEFAULT_TITLE = "save-report.default.title";

    /**
     * Filter label for filter to show only XML files in file chooser dialogs.
     */
    public static final String CHOOSER_FILTER_XML_LABEL = "chooser.filter.xml.label";

    /**
     * Filter label for filter to show all files in file chooser dialogs.
     */
    public static final String CHOOSER_FILTER_ALL_LABEL = "chooser.filter.all.label";

    /**
     * Key string for the ProfileMigrator exception message.
     */
    public static final String MIGRATOR_EXCEPTION_MESSAGE = "migrator.exception.message";

    /**
     * Key string for the "Skip this message next time" check-box label.
     */
    public static final String SKIP_THIS_LABEL = "skip-this.label";

    /**
     * Key string for the "Skip this message next time" check-box tooltip.
     */
    public static final String SKIP_THIS_TIP = "skip-this.tip";
}
