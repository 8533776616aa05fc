/*
 * Supplies the dialog button labels and mnemonics for the zh_CN locale as a ListResourceBundle,
 * found by ResourceBundle.getBundle through the _zh_CN suffix on the DialogFactoryBundle base
 * name.
 */
package oracle.jdevimpl.audit.swing;

import java.util.ListResourceBundle;

public class DialogFactoryBundle_zh_CN extends ListResourceBundle
{
  /**
   * Returns the shared static table itself; ListResourceBundle builds its key lookup from these
   * rows.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Each row pairs a key with its text, given as Unicode escapes; the mnemonic rows hold one Latin
   * letter each.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"apply.text", "\u5e94\u7528", },
    {"apply.mnemonic", "A", },
    {"cancel.text", "\u53d6\u6d88", },
    {"close.text", "\u5173\u95ed", },
    {"help.text", "\u5e2e\u52a9", },
    {"help.mnemonic", "H", },
    {"ok.text", "\u786e\u5b9a", },
    // END OF MATERIAL TO LOCALIZE
  };
  
  // Backdoor for constants
  public static final String APPLY_TEXT = "apply.text";
  /**
   * These constants repeat the row keys above, so renaming a key in only one place breaks its
   * lookup.
   */
  public static final String APPLY_MNEMONIC = "apply.mnemonic";
  public static final String CANCEL_TEXT = "cancel.text";
  public static final String CLOSE_TEXT = "close.text";
  public static final String HELP_TEXT = "help.text";
  public static final String HELP_MNEMONIC = "help.mnemonic";
  public static final String OK_TEXT = "ok.text";
  
}
