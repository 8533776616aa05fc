/*
 * Builds Swing labels, buttons, toggle buttons, check boxes, menu items and actions from one
 * resource string in which an '&' marks the mnemonic character. Every factory splits that string
 * through the same three helpers. text drops the first '&' and turns a trailing "..." into a
 * single ellipsis character, key gives the key code of the character after the '&', and index
 * gives where that character sits in the shown text. Methods that create a component apply all
 * three values as they are. Methods that update an existing label, button or action apply only the
 * values the string actually supplies, leaving the rest unchanged.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;

public class Resources {

  /**
   * Holds only static helpers and is never instantiated.
   */
  private Resources() {
  }

  // Label.

  public static JLabel label(String string) {
    return label(string, null, JLabel.LEADING);
  }

  public static JLabel label(String string, Icon icon) {
    return label(string, icon, JLabel.LEADING);
  }

  /**
   * With no '&' the mnemonic key is 0 and the index is -1. A null or empty string gives a label
   * with no text.
   */
  public static JLabel label(String string, Icon icon, int horizontalAlignment) {
    JLabel label = new JLabel(text(string), icon, horizontalAlignment);
    label.setDisplayedMnemonic(key(string));
    label.setDisplayedMnemonicIndex(index(string));
    return label;
  }

  /**
   * Unlike the factories, text, mnemonic and index are set only when the string provides them, so
   * the label keeps its current value for anything missing. For example, "Name" replaces the text
   * but leaves an earlier mnemonic in place.
   */
  public static JLabel label(final JLabel label, String string) {
    String text = text(string);
    int key = key(string);
    int index = index(string);
    if(text != null) {
      label.setText(text);
    }
    if(key != 0) {
      label.setDisplayedMnemonic(key);
    }
    if(index >= 0) {
      label.setDisplayedMnemonicIndex(index);
    }
    return label;
  }

  public static JLabel labelFor(Component component, String string) {
    return labelFor(component, string, null, JLabel.LEADING);
  }

  public static JLabel labelFor(JComponent component, String string, String tip) {
    return labelFor(component, string, null, JLabel.LEADING, tip);
  }

  public static JLabel labelFor(Component component, String string, Icon icon, int horizontalAlignment) {
    JLabel label = new JLabel(text(string), icon, horizontalAlignment);
    label.setDisplayedMnemonic(key(string));
    label.setDisplayedMnemonicIndex(index(string));
    // setLabelFor makes the label's mnemonic move focus to component.
    label.setLabelFor(component);
    return label;
  }

  public static JLabel labelFor(JComponent component, String string, Icon icon, int horizontalAlignment, String tip) {
    JLabel label = labelFor(component, string, icon, horizontalAlignment);
    // The tip goes on the labelled component, not on the label. It passes through text(), so an
    // '&' in it is dropped and an empty tip becomes null.
    component.setToolTipText(text(tip));
    return label;
  }

  // Button

  public static JButton button(String string) {
    return button(string, null, null);
  }

  public static JButton button(String string, String tip) {
    return button(string, null, tip);
  }

  public static JButton button(String string, Icon icon) {
    return button(string, icon, null);
  }

  public static JButton button(String string, Icon icon, String tip) {
    JButton button = new JButton(text(string), icon);
    button.setMnemonic(key(string));
    button.setDisplayedMnemonicIndex(index(string));
    // A null or empty tip becomes null, so the button gets no tooltip.
    button.setToolTipText(text(tip));
    return button;
  }

  // Toggle button.

  public static JToggleButton toggleButton(String string) {
    return toggleButton(string, null, false, null);
  }

  public static JToggleButton toggleButton(String string, String tip) {
    return toggleButton(string, null, false, tip);
  }

  public static JToggleButton toggleButton(String string, boolean selected) {
    return toggleButton(string, null, selected, null);
  }

  public static JToggleButton toggleButton(String string, boolean selected, String tip) {
    return toggleButton(string, null, selected, tip);
  }

  public static JToggleButton toggleButton(String string, Icon icon) {
    return toggleButton(string, icon, false, null);
  }

  public static JToggleButton toggleButton(String string, Icon icon, String tip) {
    return toggleButton(string, icon, false, tip);
  }

  public static JToggleButton toggleButton(String string, Icon icon, boolean selected) {
    return toggleButton(string, icon, selected, null);
  }

  public static JToggleButton toggleButton(String string, Icon icon, boolean selected, String tip) {
    JToggleButton button = new JToggleButton(text(string), icon, selected);
    button.setMnemonic(key(string));
    button.setDisplayedMnemonicIndex(index(string));
    button.setToolTipText(text(tip));
    return button;
  }

  // Check box.

  public static JCheckBox checkBox(String string) {
    return checkBox(string, null, false, null);
  }

  public static JCheckBox checkBox(String string, String tip) {
    return checkBox(string, null, false, tip);
  }

  public static JCheckBox checkBox(String string, boolean selected) {
    return checkBox(string, null, selected, null);
  }

  public static JCheckBox checkBox(String string, boolean selected, String tip) {
    return checkBox(string, null, selected, tip);
  }

  public static JCheckBox checkBox(String string, Icon icon, boolean selected) {
    return checkBox(string, icon, selected, null);
  }

  public static JCheckBox checkBox(String string, Icon icon, boolean selected, String tip) {
    JCheckBox checkBox = new JCheckBox(text(string), icon, selected);
    checkBox.setMnemonic(key(string));
    checkBox.setDisplayedMnemonicIndex(index(string));
    checkBox.setToolTipText(text(tip));
    return checkBox;
  }

  // Menu item.

  public static JMenuItem menuItem(String string) {
    return menuItem(string, null, null);
  }

  public static JMenuItem menuItem(String string, String tip) {
    return menuItem(string, null, tip);
  }

  public static JMenuItem menuItem(String string, Icon icon) {
    return menuItem(string, icon, null);
  }

  public static JMenuItem menuItem(String string, Icon icon, String tip) {
    JMenuItem menuItem = new JMenuItem(text(string), icon);
    menuItem.setMnemonic(key(string));
    menuItem.setDisplayedMnemonicIndex(index(string));
    menuItem.setToolTipText(text(tip));
    return menuItem;
  }

  // Button

  public static <T extends AbstractButton> T button(T button, String string) {
    return button(button, string, null);
  }

  public static <T extends AbstractButton> T button(T button, Icon icon) {
    return button(button, null, icon, null);
  }

  public static <T extends AbstractButton> T button(T button, String string, String tip) {
    return button(button, string, null, tip);
  }

  public static <T extends AbstractButton> T button(T button, Icon icon, String tip) {
    return button(button, null, icon, tip);
  }

  public static <T extends AbstractButton> T button(T button, String string, Icon icon, String tip) {
    String text = text(string);
    int key = key(string);
    int index = index(string);
    // The tip is parsed like the text, so an empty tip counts as absent. Unlike the factories, a
    // missing icon or tip never clears the current one.
    tip = text(tip);
    if(text != null) {
      button.setText(text);
    }
    if(key != 0) {
      button.setMnemonic(key);
    }
    if(index >= 0) {
      button.setDisplayedMnemonicIndex(index);
    }
    if(icon != null) {
      button.setIcon(icon);
    }
    if(tip != null) {
      button.setToolTipText(tip);
    }
    return button;
  }

  // Action.

  public static <T extends Action> T action(T action, String string) {
    return action(action, string, null, null, null);
  }

  public static <T extends Action> T action(T action, String string, Icon icon) {
    return action(action, string, icon, null, null);
  }

  public static <T extends Action> T action(T action, String string, String tip) {
    return action(action, string, null, tip, null);
  }

  public static <T extends Action> T action(T action, Icon icon, String tip) {
    return action(action, null, icon, tip, null);
  }

  public static <T extends Action> T action(T action, String string, Icon icon, String tip) {
    return action(action, string, icon, tip, null);
  }

  /**
   * The boolean overloads box selected into a Boolean, so SELECTED_KEY gets written. Overloads
   * without it pass null and leave that key alone.
   */
  public static <T extends Action> T action(T action, String string, Icon icon, boolean selected) {
    return action(action, string, icon, null, selected);
  }

  public static <T extends Action> T action(T action, Icon icon, String tip, boolean selected) {
    return action(action, null, icon, tip, selected);
  }

  public static <T extends Action> T action(T action, String string, boolean selected) {
    return action(action, string, null, null, selected);
  }

  /**
   * Each present value goes into the action's property map under the standard Action key, where
   * components built from the action read it. The key code and index are stored boxed as Integer.
   */
  public static <T extends Action> T action(T action, String string, Icon icon, String tip, Boolean selected) {
    String text = text(string);
    int key = key(string);
    int index = index(string);
    tip = text(tip);
    if(text != null) {
      action.putValue(Action.NAME, text);
    }
    if(key != 0) {
      action.putValue(Action.MNEMONIC_KEY, key);
    }
    if(index >= 0) {
      action.putValue(Action.DISPLAYED_MNEMONIC_INDEX_KEY, index);
    }
    if(icon != null) {
      action.putValue(Action.SMALL_ICON, icon);
    }
    if(tip != null) {
      action.putValue(Action.SHORT_DESCRIPTION, tip);
    }
    if(selected != null) {
      action.putValue(Action.SELECTED_KEY, selected);
    }
    return action;
  }

  // Utilities.

  private static String text(String string) {
    // Null and empty both mean no text, which the update methods use to skip setting it.
    if(string == null || string.isEmpty()) {
      return null;
    }

    // Only the first '&' is removed. For example, "&Open..." becomes "Open..." here, and a string
    // that is just "&" leaves nothing and so yields null.
    int index = string.indexOf('&');
    if(index >= 0 && index < string.length()) {
      string = string.substring(0, index) + string.substring(index + 1);
      if(string.isEmpty()) {
        return null;
      }
    }

    // This runs after the '&' is removed, so "Save &As..." ends as "Save As" followed by one
    // ellipsis character. The mnemonic index points earlier in the text and is not affected.
    if(string.endsWith("...")) {
      string = string.substring(0, string.length() - 3) + "\u2026";
    }

    return string;
  }

  private static int key(String string) {
    if(string == null) {
      return 0;
    }

    int index = string.indexOf('&');
    // For "&Open" this returns the key code for 'O'. An '&' at the very end has no character after
    // it and gives 0, which the update methods treat as no mnemonic.
    if(index >= 0 && index + 1 < string.length()) {
      return KeyEvent.getExtendedKeyCodeForChar(string.charAt(index + 1));
    }

    return 0;
  }

  /**
   * The '&' position in the raw string equals the position of the mnemonic character once the '&'
   * is removed. "Save &As" gives 5, which is the 'A' in "Save As".
   */
  private static int index(String string) {
    if(string == null) {
      return -1;
    }

    int index = string.indexOf('&');
    // No '&' already gives -1 from indexOf, and a trailing '&' is also turned into -1, which
    // matches key() returning 0.
    if(index + 1 == string.length()) {
      return -1;
    }

    return index;
  }
}
