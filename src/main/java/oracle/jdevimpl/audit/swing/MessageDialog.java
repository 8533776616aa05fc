package oracle.jdevimpl.audit.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import oracle.ide.Ide;

/**
 * A simple dialog that allows the user to choose one
 * option from a set.
 */
public class MessageDialog
  implements ActionListener, ComponentListener
{
  /**
   * Shortcuts so callers can write MessageDialog.ERROR instead of MessageDialog.Type.ERROR.
   */
  public static final Type ERROR = Type.ERROR;
  public static final Type INFORMATION = Type.INFORMATION;
  public static final Type PLAIN = Type.PLAIN;
  public static final Type QUESTION = Type.QUESTION;
  public static final Type WARNING = Type.WARNING;
  
  /**
   * The type of message to display and commands to choose between.
   */
  public static class Type {
    /** error */
    public static final Type ERROR =
      new Type(JOptionPane.ERROR_MESSAGE);
    /** information */
    public static final Type INFORMATION =
      new Type(JOptionPane.INFORMATION_MESSAGE);
    /** plain: -1 */
    public static final Type PLAIN =
      new Type(JOptionPane.PLAIN_MESSAGE);
    /** question: 3 */
    public static final Type QUESTION =
      new Type(JOptionPane.QUESTION_MESSAGE);
    /** warning: 2 */
    public static final Type WARNING =
      new Type(JOptionPane.WARNING_MESSAGE);

    /**
     * Holds a JOptionPane message-type constant, passed on as messageType.
     */
    private int value;

    private Type(int value) {
      this.value = value;
    }

    /**
     * Get the underlying value for this constant.
     * @return the value
     */
    public int getValue() {
      return this.value;
    }
  }

  private Type type = Type.INFORMATION;
  private String title = null;
  private List<Object> contents = new ArrayList<Object>();
  private Throwable exception;
  private Object[] commands = null;
  private OptionPane pane;
  private JDialog dialog;
  private boolean resizeable;

  /**
   * Creates a new dialog.
   */
  public MessageDialog() {
  }

  /**
   * Creates a new dialog with the specified message type.
   * @param type message type
   */
  public MessageDialog(Type type) {
    setType(type);
  }

  /**
   * Adds content to be displayed in the message area of the dialog.
   * @param content the content
   */
  public void addContent(Object... content) {
    // Adds each element separately so every item becomes its own entry in the message array.
    for (Object c: content)
      contents.add(c);
  }

  /**
   * Sets the commands the user can choose between by selecting
   * from buttons in the dialog.
   * @param commands the commands
   */
  public void setCommands(Object... commands) {
    this.commands = commands;
  }
  
  /**
   * Sets the content to be displayed in the message area of the dialog,
   * replacing any content already added.
   * @param content the content
   */
  public void setContent(Object... content) {
    contents.clear();
    addContent(content);
  }

  /**
   * Sets the exception associated with the dialog.
   * @param exception the exception
   */
  public void setException(Throwable exception) {
    this.exception = exception;
  }

  /**
   * Set whether the user can resize the dialog window.
   * @param resizeable resizeable flag
   */
  public void setResizeable(boolean resizeable) {
    this.resizeable = resizeable;
  }

  /**
   * Sets the title of the dialog.
   * @param title the title
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Sets the type of dialog.
   * @param type message type
   */
  public void setType(Type type) {
    this.type = type;
  }
  
  /**
   * Show this dialog.
   * @return the result of the user's choice of command
   */
  public Object show() {
    return show(null);
  }
  
  /**
   * Show this dialog.
   * @param parent the parent window; can be null
   * @return the result of the user's choice of command
   */
  public Object show(Component parent) {
    // Null parent falls back to the IDE main window so the dialog stays centred over it.
    if (parent == null)
      parent = Ide.getMainWindow();
    // A single Close button is used when no commands were set; the default stays set for later
    // show calls.
    if (commands == null)
      commands = new String[] {"Close"};

    // Listen for command button presses
    for (Object command: commands)
      if (command instanceof AbstractButton)
        ((AbstractButton)command).addActionListener(this);
    
    // Create the pane
    pane = new OptionPane(contents.toArray(), type, commands);
    
    // Create and show the dialog
    dialog = pane.createDialog(parent, this.title);
    dialog.setResizable(resizeable);
    dialog.addComponentListener(this);
    // Blocks until the modal dialog closes, so the cleanup below runs only after the user has
    // chosen.
    dialog.setVisible(true);

    // Remove the now unneeded listeners
    for (Object command: commands)
      if (command instanceof AbstractButton)
        ((AbstractButton)command).removeActionListener(this);
    
    // Returns the chosen button, the chosen command object, or what JOptionPane stores when the
    // window is closed.
    return pane.getValue();
  }

  /**
   * Takes note of the command selected by the user.
   * @param event the action
   */
  public void actionPerformed(ActionEvent event) {
    // Save the selected button for later
    AbstractButton source = (AbstractButton)event.getSource();
    // Stores the button itself as the value, so show returns that button object.
    pane.setValue(source);
    
    // Close the dialog
    dialog.setVisible(false);
    dialog.dispose();
  }

  /**
   * {@inheritDoc}
   */
  public void componentHidden(ComponentEvent e) {
  }

  /**
   * {@inheritDoc}
   */
  public void componentMoved(ComponentEvent e) {
  }
  
  /**
   * {@inheritDoc}
   */
  public void componentResized(ComponentEvent e) {
    // Enforce minimum dialog size
    Dimension min = dialog.getMinimumSize();
    // Grows only the dimension that is too small, keeping the other as the user set it.
    if (dialog.getWidth() < min.width ||
        dialog.getHeight() < min.height)
      dialog.setSize(Math.max(min.width, dialog.getWidth()),
                     Math.max(min.height, dialog.getHeight()));
  }

  /**
   * {@inheritDoc}
   */
  public void componentShown(ComponentEvent e) {
  }

  /**
   * Internal class to provide wider defaults for the dialog.
   */
  protected static class OptionPane extends JOptionPane {
    /**
     * options must hold at least one element, since options[0] becomes the initial value; -1 is
     * passed as the optionType.
     */
    public OptionPane(Object message, Type type, Object[] options) {
      // messageType, optionType, icon, options, initialValue
      super(message, type.getValue(), -1, null, options, options[0]);
    }
    @Override
    public int getMaxCharactersPerLineCount() {
      // Wraps long message strings at 80 characters instead of JOptionPane's unlimited default.
      return 80;
    }
  }
}
