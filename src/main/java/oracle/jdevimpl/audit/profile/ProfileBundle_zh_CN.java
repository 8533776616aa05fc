/*
 * Supplies Simplified Chinese text for the audit profile screens as a ListResourceBundle: each row
 * of the static contents array pairs a String key with its message. The public String constants
 * declared after the array are those keys, and the array refers to them by qualified name.
 * ResourceBundle creates the class through its public no-argument constructor, calls getContents
 * once to load the pairs, and then answers lookups by key, falling back to a parent bundle when
 * one is set and the key is not listed here. Several values hold indexed placeholders such as {0}
 * that callers must fill, and many labels carry an inline mnemonic marked with &.
 */
package oracle.jdevimpl.audit.profile;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese localized message bundle for the audit profile
 * module.
 *
 */
public class ProfileBundle_zh_CN
  extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle instantiates this class reflectively from its name, so the class and
   * this no-argument constructor must stay public; the zh_CN suffix is what ties the class to that
   * locale.
   */
  public ProfileBundle_zh_CN()
  {
    // No instance state to set up, because all messages live in the static contents array shared
    // by every instance.
    super();
  }

  /**
   * ListResourceBundle calls this once, on first lookup, and copies the rows into its own map.
   * Every key must be a String and no key or value may be null, or loading fails with an
   * exception. If a key appears twice, the later row replaces the earlier one.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the same static array on every call rather than a copy; the superclass reads it
    // only while building its lookup map.
    return contents;
  }

  // Keys are qualified because the constants are declared further down.
  static final Object[][] contents =
  {
     //
     // Run Audit dialog
     //
     { ProfileBundle_zh_CN.RUN_AUDIT_TITLE,     "\u5ba1\u8ba1{0}" },
     { ProfileBundle_zh_CN.RUN_OK_LABEL,        "\u8fd0\u884c" },
     { ProfileBundle_zh_CN.RUN_SELECTOR_LABEL,  "\u6982\u8981\u6587\u4ef6:" },
     { ProfileBundle_zh_CN.RUN_SELECTOR_MNEMONIC,"P" },
     { ProfileBundle_zh_CN.RUN_EDIT_LABEL,      "\u7f16\u8f91..." },
     { ProfileBundle_zh_CN.RUN_EDIT_MNEMONIC,   "E" },
     { ProfileBundle_zh_CN.RUN_VERSIONCONTROLLED_LABEL,    "\u4ec5\u5ba1\u8ba1\u53d7\u7248\u672c\u63a7\u5236\u7684\u6587\u4ef6" },
     { ProfileBundle_zh_CN.RUN_VERSIONCONTROLLED_MNEMONIC, "V" },
     { ProfileBundle_zh_CN.RUN_VERSIONCONTROLLED_OFF_TIP,  "\u672a\u8fde\u63a5\u7248\u672c\u63a7\u5236\u7cfb\u7edf\u3002\u8bf7\u67e5\u770b\u201c\u56e2\u961f\u201d\u83dc\u5355\u8fdb\u884c\u8fde\u63a5\u3002" },
     { ProfileBundle_zh_CN.RUN_VERSIONCONTROLLED_ON_TIP,   "\u5df2\u8fde\u63a5\u5230 {0}" },

     //
     // Filter categories
     //
     { ProfileBundle_zh_CN.FILTER_CATEGORY_LABEL_LABEL,         "\u6807\u7b7e" },
     { ProfileBundle_zh_CN.FILTER_CATEGORY_DESCRIPTION_LABEL,   "\u8bf4\u660e" },
     { ProfileBundle_zh_CN.FILTER_CATEGORY_MESSAGE_LABEL,       "\u6d88\u606f" },
     { ProfileBundle_zh_CN.FILTER_CATEGORY_ID_LABEL,            "\u6807\u8bc6" },

     //
     // Audit Profile dialog
     //
     { ProfileBundle_zh_CN.AUDIT_TITLE,             "\u5ba1\u8ba1\u6982\u8981\u6587\u4ef6" },
     { ProfileBundle_zh_CN.SELECTOR_LABEL,          "\u6982\u8981\u6587\u4ef6(&P):" },
     { ProfileBundle_zh_CN.SELECTOR_TIP,            "\u9009\u62e9\u4ee5\u4e0b\u8981\u67e5\u770b\u548c\u7f16\u8f91\u7684\u6982\u8981\u6587\u4ef6\u3002" },
     { ProfileBundle_zh_CN.SAVEAS_LABEL,            "\u53e6\u5b58\u4e3a(&S)..." },
     { ProfileBundle_zh_CN.SAVEAS_TIP,              "\u5c06\u6240\u9009\u6982\u8981\u6587\u4ef6\u590d\u5236\u5230\u65b0\u6982\u8981\u6587\u4ef6, \u5e76\u5c06\u4ee5\u524d\u9009\u62e9\u7684\u6982\u8981\u6587\u4ef6\u8fd8\u539f\u4e3a\u5176\u672a\u7f16\u8f91\u72b6\u6001\u3002" },
     { ProfileBundle_zh_CN.MORE_LABEL,              "\u66f4\u591a\u64cd\u4f5c(&M)" },
     { ProfileBundle_zh_CN.MORE_TIP,                "\u663e\u793a\u6240\u9009\u6982\u8981\u6587\u4ef6\u7684\u64cd\u4f5c\u83dc\u5355\u3002" },
     { ProfileBundle_zh_CN.SEALED_LABEL,            "\u5bc6\u5c01(&L)" },
     { ProfileBundle_zh_CN.SEALED_TIP,              "\u9009\u62e9\u662f\u5426\u5c06\u81ea\u52a8\u7981\u7528\u5728\u4fdd\u5b58\u6b64\u6982\u8981\u6587\u4ef6\u540e\u6dfb\u52a0\u7684\u65b0\u89c4\u5219\u3002" },
     { ProfileBundle_zh_CN.RULES_LABEL,             "\u89c4\u5219" },
     { ProfileBundle_zh_CN.METRICS_LABEL,           "\u5ea6\u91cf" },
     { ProfileBundle_zh_CN.ASSISTS_LABEL,           "\u667a\u80fd\u63d0\u793a" },
     { ProfileBundle_zh_CN.SUPPRESSION_SCHEMES_LABEL, "\u9690\u85cf\u65b9\u6848" },
     { ProfileBundle_zh_CN.EXPAND_ALL_LABEL,        "\u5168\u90e8\u5c55\u5f00(&X)" },
     { ProfileBundle_zh_CN.EXPAND_ALL_TIP,          "\u5c55\u5f00\u6240\u6709\u7c7b\u522b" },
     { ProfileBundle_zh_CN.COLLAPSE_ALL_LABEL,      "\u5168\u90e8\u9690\u85cf(&C)" },
     { ProfileBundle_zh_CN.COLLAPSE_ALL_TIP,        "\u9690\u85cf\u6240\u6709\u7c7b\u522b" },
     { ProfileBundle_zh_CN.SELECT_ALL_LABEL,        "\u5168\u9009(&A)" },
     { ProfileBundle_zh_CN.SELECT_ALL_TIP,          "\u9009\u62e9\u6240\u6709\u9879" },
     { ProfileBundle_zh_CN.DESELECT_ALL_LABEL,      "\u5168\u90e8\u4e0d\u9009(&D)" },
     { ProfileBundle_zh_CN.DESELECT_ALL_TIP,        "\u53d6\u6d88\u9009\u62e9\u6240\u6709\u9879" },
     { ProfileBundle_zh_CN.ID_NAVIGABLE_TIP,        "\u6240\u9009\u9879\u7684\u6807\u8bc6\u3002\u53cc\u51fb\u6b64\u9879\u4ee5\u5728\u7f16\u8f91\u5668\u4e2d\u6253\u5f00\u5b9a\u4e49\u3002" },
     { ProfileBundle_zh_CN.ID_UNNAVIGABLE_TIP,      "\u6240\u9009\u9879\u7684\u6807\u8bc6\u3002" },
     { ProfileBundle_zh_CN.NULL_BEAN_LABEL,         "\u672a\u9009\u62e9\u4efb\u4f55\u9879" },
     { ProfileBundle_zh_CN.DESCRIPTION_EXPAND_LABEL,"\u66f4\u591a" },
     { ProfileBundle_zh_CN.DESCRIPTION_COLLAPSE_LABEL,"\u66f4\u5c11" },
     { ProfileBundle_zh_CN.REVERT_LABEL,            "\u8fd8\u539f(&R)" },
     { ProfileBundle_zh_CN.REVERT_TIP,              "\u5c06\u6240\u9009\u6982\u8981\u6587\u4ef6\u8fd8\u539f\u4e3a\u5176\u4e0a\u6b21\u4fdd\u5b58\u72b6\u6001\u3002" },
     { ProfileBundle_zh_CN.DELETE_LABEL,            "\u5220\u9664(&D)" },
     { ProfileBundle_zh_CN.DELETE_TIP,              "\u5220\u9664\u6240\u9009\u6982\u8981\u6587\u4ef6 (\u5bf9\u9ed8\u8ba4\u6982\u8981\u6587\u4ef6\u7981\u7528)\u3002" },
     { ProfileBundle_zh_CN.EXPORT_LABEL,            "\u5bfc\u51fa(&E)..." },
     { ProfileBundle_zh_CN.EXPORT_TIP,              "\u5c06\u6240\u9009\u6982\u8981\u6587\u4ef6\u4fdd\u5b58\u5230\u5916\u90e8\u6587\u4ef6\u3002" },
     { ProfileBundle_zh_CN.RESET_LABEL,             "\u8fd8\u539f\u9ed8\u8ba4\u503c(&F)" },
     { ProfileBundle_zh_CN.RESET_TIP,               "\u5c06\u6240\u9009\u6982\u8981\u6587\u4ef6\u8fd8\u539f\u4e3a\u5176\u9ed8\u8ba4\u72b6\u6001 (\u5bf9\u7528\u6237\u6982\u8981\u6587\u4ef6\u7981\u7528)" },
     { ProfileBundle_zh_CN.SAVE_REPORT_LABEL,       "\u4fdd\u5b58\u62a5\u544a(&S)..." },
     { ProfileBundle_zh_CN.SAVE_REPORT_TIP,         "\u5c06\u63cf\u8ff0\u6240\u9009\u6982\u8981\u6587\u4ef6\u7684\u62a5\u544a\u4fdd\u5b58\u5230\u5916\u90e8\u6587\u4ef6\u3002" },
     { ProfileBundle_zh_CN.IMPORT_LABEL,            "\u5bfc\u5165(&I)..." },
     { ProfileBundle_zh_CN.IMPORT_TIP,              "\u4ece\u5916\u90e8\u6982\u8981\u6587\u4ef6\u521b\u5efa\u65b0\u7684\u6982\u8981\u6587\u4ef6\u3002" },

     //
     // Hyperlink exception messages
     //
     { ProfileBundle_zh_CN.HYPERLINK_EXCEPTION_TITLE, "\u6d4f\u89c8\u9519\u8bef" },
     { ProfileBundle_zh_CN.HYPERLINK_EXCEPTION_CONTENT, "<html>\u6d4f\u89c8{0}\u5931\u8d25:<br/>{1}<p/>{2}</html>" },

     //
     // Save As Dialog
     //
     { ProfileBundle_zh_CN.SAVEAS_DIALOG_TITLE,     "\u5c06\u6982\u8981\u6587\u4ef6\u53e6\u5b58\u4e3a" },
     { ProfileBundle_zh_CN.SAVEAS_DIALOG_NAME_LABEL,"\u540d\u79f0(&N):" },
     { ProfileBundle_zh_CN.SAVEAS_DIALOG_OK_LABEL,  "\u4fdd\u5b58" },

     //
     // Import As Dialog
     //
     { ProfileBundle_zh_CN.IMPORTAS_DIALOG_TITLE,     "\u5c06\u6982\u8981\u6587\u4ef6\u5bfc\u5165\u4e3a" },
     { ProfileBundle_zh_CN.IMPORTAS_DIALOG_NAME_LABEL,"\u540d\u79f0(&N):" },
     { ProfileBundle_zh_CN.IMPORTAS_DIALOG_OK_LABEL,  "\u5bfc\u5165" },


     //
     // Save As Confirmation Dialog
     //
     { ProfileBundle_zh_CN.SAVEAS_CONFIRM_DIALOG_TITLE,      "\u786e\u8ba4\u6982\u8981\u6587\u4ef6\u8986\u76d6" },
     { ProfileBundle_zh_CN.SAVEAS_CONFIRM_DIALOG_MESSAGE,    "\u540d\u4e3a \"{0}\" \u7684\u6982\u8981\u6587\u4ef6\u5df2\u5b58\u5728\u3002\n\n\u662f\u5426\u786e\u5b9e\u8981\u8986\u76d6?\n" },
     { ProfileBundle_zh_CN.SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE,    "\u540d\u4e3a \"{0}\" \u7684\u6982\u8981\u6587\u4ef6\u5df2\u5b58\u5728 (\u5ffd\u7565\u6982\u8981\u6587\u4ef6\u540d\u4e2d\u7684\u5927\u5c0f\u5199\u548c\u7a7a\u683c)\u3002\n\n\u662f\u5426\u786e\u5b9e\u8981\u5c06\u5176\u8986\u76d6\u5e76\u91cd\u547d\u540d\u4e3a \"{1}\"?\n" },
     { ProfileBundle_zh_CN.SAVEAS_CONFIRM_DIALOG_OK_LABEL,   "\u662f" },
     { ProfileBundle_zh_CN.SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL,   "\u5426" },

     //
     // Import As IOException
     //
     { ProfileBundle_zh_CN.IMPORTAS_IOEXCEPTION_TITLE,       "\u5bfc\u5165\u5931\u8d25" },
     { ProfileBundle_zh_CN.IMPORTAS_IOEXCEPTION_MESSAGE,     "\u65e0\u6cd5\u5bfc\u5165\u6982\u8981\u6587\u4ef6 {0}: {1}\n" },

     //
     // Save As IOException
     //
     { ProfileBundle_zh_CN.SAVEAS_IOEXCEPTION_TITLE,         "\u4fdd\u5b58\u5931\u8d25" },
     { ProfileBundle_zh_CN.SAVEAS_IOEXCEPTION_MESSAGE,       "\u65e0\u6cd5\u5c06\u6982\u8981\u6587\u4ef6 \"{0}\" \u4fdd\u5b58\u5230 \"{1}\": {2}\n" },

     //
     // Apply IOException
     //
     { ProfileBundle_zh_CN.APPLY_IOEXCEPTION_TITLE,          "\u5e94\u7528\u5931\u8d25" },
     { ProfileBundle_zh_CN.APPLY_IOEXCEPTION_MESSAGE,        "\u65e0\u6cd5\u5c06\u6982\u8981\u6587\u4ef6 \"{0}\" \u66f4\u6539\u4fdd\u5b58\u5230\u8d44\u6599\u6863\u6848\u5e93 ({1}): {2}\n" },

     //
     // Export Dialog
     //
     { ProfileBundle_zh_CN.EXPORT_DIALOG_TITLE,     "\u5bfc\u51fa\u6982\u8981\u6587\u4ef6" },

     //
     // Export IOException
     //
     { ProfileBundle_zh_CN.EXPORT_IOEXCEPTION_TITLE,         "\u5bfc\u51fa\u5931\u8d25" },
     { ProfileBundle_zh_CN.EXPORT_IOEXCEPTION_MESSAGE,       "\u65e0\u6cd5\u5c06\u6982\u8981\u6587\u4ef6 \"{0}\" \u4fdd\u5b58\u5230 {1}: {2}\n" },

     //
     // Import Dialog
     //
     { ProfileBundle_zh_CN.IMPORT_DIALOG_TITLE,     "\u5bfc\u5165\u6982\u8981\u6587\u4ef6" },

     //
     // Delete Confirmation Dialog
     //
     { ProfileBundle_zh_CN.DELETE_CONFIRM_DIALOG_TITLE,      "\u786e\u8ba4\u5220\u9664\u6982\u8981\u6587\u4ef6" },
     { ProfileBundle_zh_CN.DELETE_CONFIRM_DIALOG_MESSAGE,    "\u662f\u5426\u786e\u5b9e\u8981\u5220\u9664\u6982\u8981\u6587\u4ef6 \"{0}\"?\n" },
     { ProfileBundle_zh_CN.DELETE_CONFIRM_DIALOG_OK_LABEL,   "\u662f" },
     { ProfileBundle_zh_CN.DELETE_CONFIRM_DIALOG_CANCEL_LABEL,   "\u5426" },

     //
     // Save Report Dialog
     //
     { ProfileBundle_zh_CN.SAVE_REPORT_DIALOG_TITLE,     "\u4fdd\u5b58\u6982\u8981\u6587\u4ef6\u62a5\u544a" },
     { ProfileBundle_zh_CN.SAVE_REPORT_DEFAULT_TITLE,    "{0}\u6982\u8981\u6587\u4ef6\u7684\u8bf4\u660e" },

     //
     // File filters
     //
     { ProfileBundle_zh_CN.CHOOSER_FILTER_XML_LABEL,     "XML \u6587\u4ef6" },
     { ProfileBundle_zh_CN.CHOOSER_FILTER_ALL_LABEL,     "\u6240\u6709\u6587\u4ef6" },

     //
     // Audit profile migration
     //
     { ProfileBundle_zh_CN.MIGRATOR_EXCEPTION_MESSAGE,     "\u5c06 {0} \u590d\u5236\u5230 {1} \u65f6\u51fa\u73b0\u5f02\u5e38\u9519\u8bef: {2}"},

     //
     // Skip this message checkbox
     //
     { ProfileBundle_zh_CN.SKIP_THIS_LABEL,     "\u4e0b\u6b21\u8df3\u8fc7\u6b64\u6d88\u606f" },
     { ProfileBundle_zh_CN.SKIP_THIS_TIP,   "\u4f7f\u7528\u201c\u9996\u9009\u9879\u201d|\u201c\u73af\u5883\u201d|\u201c\u91cd\u7f6e\u8df3\u8fc7\u7684\u6d88\u606f\u201d\u4ee5\u4fbf\u53d6\u6d88\u8df3\u8fc7\u3002" },

  };


  //
  // Run Audit dialog
  //
  public static final String RUN_AUDIT_TITLE                = "run.audit.title";
  /**
   * These constants are the lookup keys, not the displayed text. Being static final Strings with
   * literal initializers, they are compile-time constants, so the qualified references in contents
   * get their values even though the array is declared first.
   */
  public static final String RUN_OK_LABEL                   = "run.ok.label";
  public static final String RUN_SELECTOR_LABEL             = "run.selector.label";
  /**
   * The Run Audit dialog keeps each mnemonic under its own key with a one-letter value ("P", "E",
   * "V"), and the matching labels carry no & marker. A label and its mnemonic key should be edited
   * together so the letter still suits the text.
   */
  public static final String RUN_SELECTOR_MNEMONIC          = "run.selector.mnemonic";
  public static final String RUN_EDIT_LABEL                 = "run.edit.label";
  public static final String RUN_EDIT_MNEMONIC              = "run.edit.mnemonic";
  public static final String RUN_VERSIONCONTROLLED_LABEL    = "run.versioncontrolled.label";
  public static final String RUN_VERSIONCONTROLLED_MNEMONIC = "run.versioncontrolled.mnemonic";
  /**
   * The OFF tip value takes no arguments. The ON tip below has a single placeholder {0}, so the
   * caller must supply exactly one argument when formatting it.
   */
  public static final String RUN_VERSIONCONTROLLED_OFF_TIP  = "run.versioncontrolled.off.tip";
  public static final String RUN_VERSIONCONTROLLED_ON_TIP   = "run.versioncontrolled.on.tip";

  //
  // Filter categories
  //
  public static final String FILTER_CATEGORY_LABEL_LABEL        = "filter-category.label.label";
  /**
   * The filter-category keys use a hyphenated prefix. Their four values are plain text with no
   * mnemonic marker and no placeholder.
   */
  public static final String FILTER_CATEGORY_DESCRIPTION_LABEL  = "filter-category.description.label";
  public static final String FILTER_CATEGORY_MESSAGE_LABEL      = "filter-category.message.label";
  public static final String FILTER_CATEGORY_ID_LABEL           = "filter-category.id.label";

  //
  // Audit Profile dialog
  //
  public static final String AUDIT_TITLE                       = "audit.title";
  /**
   * From here the Audit Profile dialog labels embed their mnemonic inline as an & before a letter
   * in parentheses. SELECTOR_LABEL's value, for example, ends in "(&P):", unlike the separate
   * mnemonic keys of the Run Audit dialog.
   */
  public static final String SELECTOR_LABEL                    = "selector.label";
  public static final String SELECTOR_TIP                      = "selector.tip";
  /**
   * Most actions in this group come as a .label key paired with a .tip key. Adding an action means
   * adding both constants and both rows in contents.
   */
  public static final String SAVEAS_LABEL                      = "saveas.label";
  public static final String SAVEAS_TIP                        = "saveas.tip";
  public static final String MORE_LABEL                        = "more.label";
  public static final String MORE_TIP                          = "more.tip";
  public static final String SEALED_LABEL                      = "sealed.label";
  public static final String SEALED_TIP                        = "sealed.tip";
  /**
   * The rule, metric, assist and suppression-scheme section labels carry no & marker, unlike the
   * button labels around them.
   */
  public static final String RULES_LABEL                       = "rules.label";
  public static final String METRICS_LABEL                     = "metrics.label";
  public static final String ASSISTS_LABEL                     = "assists.label";
  public static final String SUPPRESSION_SCHEMES_LABEL         = "suppression-schemes.label";
  public static final String EXPAND_ALL_LABEL                  = "expand-all.label";
  public static final String EXPAND_ALL_TIP                    = "expand-all.tip";
  public static final String COLLAPSE_ALL_LABEL                = "collapse-all.label";
  public static final String COLLAPSE_ALL_TIP                  = "collapse-all.tip";
  public static final String SELECT_ALL_LABEL                  = "select-all.label";
  public static final String SELECT_ALL_TIP                    = "select-all.tip";
  public static final String DESELECT_ALL_LABEL                = "deselect-all.label";
  public static final String DESELECT_ALL_TIP                  = "deselect-all.tip";
  /**
   * These two keys hold alternative texts for the same identifier tip. The code that shows the tip
   * picks one of them, so both rows must be present.
   */
  public static final String ID_NAVIGABLE_TIP                  = "id.navigable.tip";
  public static final String ID_UNNAVIGABLE_TIP                = "id.unnavigable.tip";
  public static final String NULL_BEAN_LABEL                   = "null.bean.label";
  /**
   * This expand/collapse pair of description labels has no & mnemonic, unlike EXPAND_ALL_LABEL and
   * COLLAPSE_ALL_LABEL above, which do.
   */
  public static final String DESCRIPTION_EXPAND_LABEL          = "description.expand.label";
  public static final String DESCRIPTION_COLLAPSE_LABEL        = "description.collapse.label";
  public static final String REVERT_LABEL                      = "revert.label";
  public static final String REVERT_TIP                        = "revert.tip";
  public static final String DELETE_LABEL                      = "delete.label";
  public static final String DELETE_TIP                        = "delete.tip";
  public static final String EXPORT_LABEL                      = "export.label";
  public static final String EXPORT_TIP                        = "export.tip";
  public static final String RESET_LABEL                       = "reset.label";
  public static final String RESET_TIP                         = "reset.tip";
  public static final String SAVE_REPORT_LABEL                 = "save-report.label";
  public static final String SAVE_REPORT_TIP                   = "save-report.tip";
  public static final String IMPORT_LABEL                      = "import.label";
  public static final String IMPORT_TIP                        = "import.tip";

  //
  // Hyperlink exception messages
  //
  public static final String HYPERLINK_EXCEPTION_TITLE   = "hyperlink.exception.title";
  /**
   * Its value is an HTML fragment wrapped in <html>…</html>, with <br/> and <p/> separating three
   * placeholders {0}, {1} and {2}. Callers must pass three arguments, and any text they insert
   * becomes part of that markup.
   */
  public static final String HYPERLINK_EXCEPTION_CONTENT = "hyperlink.exception.content";

  //
  // Save As Dialog messages
  //
  public static final String SAVEAS_DIALOG_TITLE      = "saveas.dialog.title";
  /**
   * The Save As and Import As name labels have identical values, both with the &N mnemonic.
   * Changing one without the other makes the two dialogs differ.
   */
  public static final String SAVEAS_DIALOG_NAME_LABEL = "saveas.dialog.name.label";
  /**
   * The OK button labels of the Save As and Import As dialogs have no & marker.
   */
  public static final String SAVEAS_DIALOG_OK_LABEL   = "saveas.dialog.ok.label";

  //
  // Import As Dialog messages
  //
  public static final String IMPORTAS_DIALOG_TITLE       = "importas.dialog.title";
  public static final String IMPORTAS_DIALOG_NAME_LABEL  = "importas.dialog.name.label";
  public static final String IMPORTAS_DIALOG_OK_LABEL    = "importas.dialog.ok.label";

  //
  // Save As Confirmation Dialog messages
  //
  public static final String SAVEAS_CONFIRM_DIALOG_TITLE             = "saveas.confirm.dialog.title";
  /**
   * The value holds one placeholder {0} inside escaped double quotes, a blank line made by \n\n,
   * and a trailing \n. The text therefore spans several lines when shown.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_MESSAGE           = "saveas.confirm.dialog.message";
  /**
   * This variant takes two placeholders, {0} and {1}, both in quotes, so its caller needs two
   * arguments where the plain confirmation message needs one.
   */
  public static final String SAVEAS_CASE_CONFIRM_DIALOG_MESSAGE      = "saveas.case.confirm.dialog.message";
  /**
   * The yes/no values here are identical to the DELETE_CONFIRM_DIALOG_OK_LABEL and
   * DELETE_CONFIRM_DIALOG_CANCEL_LABEL values further down.
   */
  public static final String SAVEAS_CONFIRM_DIALOG_OK_LABEL          = "saveas.confirm.dialog.ok.label";
  public static final String SAVEAS_CONFIRM_DIALOG_CANCEL_LABEL      = "saveas.confirm.dialog.cancel.label";

  //
  // Import As IOException message
  //
  public static final String IMPORTAS_IOEXCEPTION_TITLE   = "importas.ioexception.title";
  /**
   * The import failure message takes two placeholders, {0} and {1}, separated by a colon, and ends
   * with \n.
   */
  public static final String IMPORTAS_IOEXCEPTION_MESSAGE = "importas.ioexception.message";

  //
  // Save As IOException message
  //
  public static final String SAVEAS_IOEXCEPTION_TITLE   = "saveas.ioexception.title";
  /**
   * The save failure message takes three placeholders. {0} and {1} sit inside escaped quotes, {2}
   * follows a colon, and the value ends with \n.
   */
  public static final String SAVEAS_IOEXCEPTION_MESSAGE = "saveas.ioexception.message";

  //
  // Apply IOException message
  //
  public static final String APPLY_IOEXCEPTION_TITLE   = "apply.ioexception.title";
  /**
   * The apply failure message also needs three arguments: {0} is quoted, {1} sits in parentheses
   * and {2} follows a colon.
   */
  public static final String APPLY_IOEXCEPTION_MESSAGE = "apply.ioexception.message";

  //
  // Export Dialog messages
  //
  public static final String EXPORT_DIALOG_TITLE      = "export.dialog.title";

  //
  // Export IOException message
  //
  public static final String EXPORT_IOEXCEPTION_TITLE   = "export.ioexception.title";
  /**
   * The export failure message has three placeholders as well, but only {0} is quoted; {1} is bare
   * and {2} follows a colon.
   */
  public static final String EXPORT_IOEXCEPTION_MESSAGE = "export.ioexception.message";

  //
  // Import Dialog messages
  //
  public static final String IMPORT_DIALOG_TITLE     = "import.dialog.title";

  //
  // Delete Confirmation Dialog messages
  //
  public static final String DELETE_CONFIRM_DIALOG_TITLE           = "delete.confirm.dialog.title";
  /**
   * One argument fills the quoted {0}; the value ends with \n like the other confirmation
   * messages.
   */
  public static final String DELETE_CONFIRM_DIALOG_MESSAGE         = "delete.confirm.dialog.message";
  /**
   * Identical in value to the Save As confirmation yes/no labels above.
   */
  public static final String DELETE_CONFIRM_DIALOG_OK_LABEL        = "delete.confirm.dialog.ok.label";
  public static final String DELETE_CONFIRM_DIALOG_CANCEL_LABEL    = "delete.confirm.dialog.cancel.label";

  //
  // Save Report Dialog messages
  //
  public static final String SAVE_REPORT_DIALOG_TITLE      = "save-report.dialog.title";

  /**
   * The value opens with its only placeholder {0}, so the argument is placed directly before the
   * fixed text with no separating space.
   */
  public static final String SAVE_REPORT_DEFAULT_TITLE     = "save-report.default.title";

  //
  // File filters
  //
  public static final String CHOOSER_FILTER_XML_LABEL      = "chooser.filter.xml.label";
  /**
   * The XML filter label value starts with the literal text "XML " followed by escaped characters.
   * The all-files label holds no placeholder.
   */
  public static final String CHOOSER_FILTER_ALL_LABEL      = "chooser.filter.all.label";

  //
  // Audit profile migration
  //
  public static final String MIGRATOR_EXCEPTION_MESSAGE    = "migrator.exception.message";

  //
  // Skip this message checkbox
  //
  public static final String SKIP_THIS_LABEL = "skip-this.label";
  /**
   * The tip value contains literal | characters between quoted segments, and
   * MIGRATOR_EXCEPTION_MESSAGE above takes three placeholders. Each constant here needs a matching
   * row in contents; without one, lookup falls to a parent bundle, and getString throws
   * MissingResourceException if none has the key.
   */
  public static final String SKIP_THIS_TIP   = "skip-this.tip";
}
