/*
 * Supplies the default-locale button labels and mnemonics for DialogFactory as a
 * ListResourceBundle whose key/value pairs live in contents. getBundle loads this bundle family
 * once by class name and caches it in a static field. get and res look up a string, and format
 * fills MessageFormat placeholders in it.
 */
package oracle.jdevimpl.audit.swing;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource bundle class defining strings for DialogFactory
 */
public class DialogFactoryBundle
  extends ListResourceBundle {
  private static ResourceBundle instance;

  public static final ResourceBundle getBundle() {
    if (instance == null) {
      instance = ResourceBundle.getBundle(
              "oracle.jdevimpl.audit.swing.DialogFactoryBundle");
    }

    return instance;
  }

  public static String get(String key) {
    return getBundle().getString(key);
  }

  public static String res(String key) {
    return get(key);
  }

  public static String format(String key,
    Object... arguments) {
    return MessageFormat.format(get(key), arguments);
  }

  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Only apply and help have mnemonic entries; the other buttons show their label alone.
   */
  static final Object[][] contents = {
    { "apply.text", "Apply" }, { "apply.mnemonic", "A" },
    { "cancel.text", "Cancel" }, { "close.text", "Close" },
    { "help.text", "Help" }, { "help.mnemonic", "H" }, { "ok.text", "OK" }
  };

  public static final String APPLY_TEXT = "apply.text";
  public static final String APPLY_MNEMONIC = "apply.mnemonic";
  public static final String CANCEL_TEXT = "cancel.text";
  public static final String CLOSE_TEXT = "close.text";
  public static final String HELP_TEXT = "help.text";
  public static final String HELP_MNEMONIC = "help.mnemonic";
  public static final String OK_TEXT = "ok.text";
}
