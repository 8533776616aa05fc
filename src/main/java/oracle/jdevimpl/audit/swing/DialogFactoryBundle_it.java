/*
 * Supplies the dialog button labels and mnemonics for the it locale as a ListResourceBundle, found
 * by ResourceBundle.getBundle through the _it suffix on the DialogFactoryBundle base name.
 */
package oracle.jdevimpl.audit.swing;

import java.util.ListResourceBundle;

public class DialogFactoryBundle_it extends ListResourceBundle
{
  /**
   * Returns the shared static table itself; ListResourceBundle builds its key lookup from these
   * rows.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Each row pairs a key with its text; the mnemonic rows hold one letter each.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"apply.text", "Applica", },
    {"apply.mnemonic", "A", },
    {"cancel.text", "Annulla", },
    {"close.text", "Chiudi", },
    {"help.text", "?", },
    {"help.mnemonic", "H", },
    {"ok.text", "OK", },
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
