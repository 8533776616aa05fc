/*
 * Supplies Spanish labels for the DialogFactory button keys, and ResourceBundle family lookup
 * selects it for Spanish locales through the _es suffix. Its keys match DialogFactoryBundle, and
 * each mnemonic is one letter of its label, such as Y in Ayuda.
 */
package oracle.jdevimpl.audit.swing;

import java.util.ListResourceBundle;

public class DialogFactoryBundle_es
  extends ListResourceBundle {
  @Override
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    { "apply.text", "Aplicar" }, { "apply.mnemonic", "A" },
    { "cancel.text", "Cancelar" }, { "close.text", "Cerrar" },
    { "help.text", "Ayuda" }, { "help.mnemonic", "Y" }, { "ok.text", "Aceptar" }
  };

  public static final String APPLY_TEXT = "apply.text";
  public static final String APPLY_MNEMONIC = "apply.mnemonic";
  public static final String CANCEL_TEXT = "cancel.text";
  public static final String CLOSE_TEXT = "close.text";
  public static final String HELP_TEXT = "help.text";
  public static final String HELP_MNEMONIC = "help.mnemonic";
  public static final String OK_TEXT = "ok.text";
}
