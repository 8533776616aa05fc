/*
 * Supplies German labels for the DialogFactory button keys, and ResourceBundle family lookup
 * selects it for German locales through the _de suffix of the class name. Its keys match
 * DialogFactoryBundle, and each mnemonic is a single letter, which createDefaultButton requires.
 */
package oracle.jdevimpl.audit.swing;

import java.util.ListResourceBundle;

public class DialogFactoryBundle_de
  extends ListResourceBundle {
  @Override
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    { "apply.text", "Anwenden" }, { "apply.mnemonic", "A" },
    { "cancel.text", "Abbrechen" }, { "close.text", "Schlie\u00dfen" },
    { "help.text", "Hilfe" }, { "help.mnemonic", "H" }, { "ok.text", "OK" }
  };

  public static final String APPLY_TEXT = "apply.text";
  public static final String APPLY_MNEMONIC = "apply.mnemonic";
  public static final String CANCEL_TEXT = "cancel.text";
  public static final String CLOSE_TEXT = "close.text";
  public static final String HELP_TEXT = "help.text";
  public static final String HELP_MNEMONIC = "help.mnemonic";
  public static final String OK_TEXT = "ok.text";
}
