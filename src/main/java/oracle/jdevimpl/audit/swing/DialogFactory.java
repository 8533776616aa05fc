/*
 * Collects a dialog's title, description, content, sizes and buttons through setters and add
 * methods, then builds a JDialog from them in show and returns the button that ended it. show puts
 * the standard and custom buttons into a DialogButtonBar with Escape and F1 bindings, and stacks
 * an optional DialogHeader, the content and the bar in a GridBag panel. It then packs the dialog
 * under the configured minimum sizes and places it before making it visible. Clicks on ending
 * buttons go through TerminatingAction, which records the button and either runs the caller's
 * listener or calls hide. hide disposes the dialog and keeps its bounds. The instance listens to
 * its own dialog to keep resizes above the minimum size and to handle the close box, so all
 * configuration has to happen before show reads the fields.
 */
package oracle.jdevimpl.audit.swing;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.ide.util.MissingIconException;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.util.WindowUtils;
import oracle.ide.Ide;
import oracle.ide.ProductInformation;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;

/**
 * Builds and shows a dialog with a header, the given content and a bar
 * of standard and custom buttons.
 */
public class DialogFactory
  implements ComponentListener, WindowListener {
  /**
   * LOG_DETAIL is checked in show to decide whether the whole component tree is written out
   * through dump.
   */
  private static final Log LOG = new Log(new String[] { "dialog", "dialog-detail" });
  private static final Log LOG_DETAIL = new Log("dialog-detail");

  private String title;
  private String description;

  private JButton applyButton;
  private ActionListener applyAction;

  private JButton cancelButton;
  private ActionListener cancelAction;

  private JButton closeButton;
  private ActionListener closeAction;

  private JButton helpButton;
  private String helpTopic;

  private JButton okButton;
  private ActionListener okAction;

  /**
   * Custom buttons go into the bar after the standard ones, in insertion order. setDefaultButton
   * and setTerminatingButton accept a custom button only if it is in this list.
   */
  private List<JButton> customButtons = new ArrayList<JButton>();

  private JButton defaultButton;
  private Component content;
  private Component initialComponent;
  /**
   * Multiplies the packed height only to place a dialog shown without bounds. The default of 1.0
   * centres it on its actual size.
   */
  private float expansionFactor = 1.0f;

  private Dimension minimumSize;
  private Dimension minimumInitialSize;
  /**
   * When true, show replaces minimumSize with the larger of it and the packed preferred size,
   * taken per dimension.
   */
  private boolean minimumSizeTracksPreferredSize;


  /** Enables user re-sizing. */
  private boolean resizable = true;
  /** Applies modality to dialog.  A modal dialog blocks input to parent container while activated. */
  private boolean modal = true;

  /** Used to ignore the window's close button. */
  private boolean defaultCloseButtonIgnored;

  private Rectangle lastBounds; // bounds when last hidden
  private JDialog dialog;
  /**
   * Written by TerminatingAction on the event thread and cleared by windowClosing, then read by
   * show once setVisible returns.
   */
  private volatile JButton terminatingButton = null;

  /**
   * Listener for buttons that end the dialog: Cancel, Close, OK and any custom button passed to
   * setTerminatingButton. With a caller action the dialog stays open until that action calls hide;
   * without one it hides at once.
   */
  private class TerminatingAction
    extends AbstractAction {
    private JButton button;
    private ActionListener action;

    public TerminatingAction(JButton button,
      ActionListener action) {
      this.button = button;
      this.action = action;
    }

    public void actionPerformed(ActionEvent e) {
      LOG.trace("terminating button {0} clicked", this.button);
      // Recorded before the caller's action runs, so it is already set when that action hides the
      // dialog and show returns.
      DialogFactory.this.terminatingButton = this.button;

      if (this.action != null) {
        this.action.actionPerformed(e);
      } else {
        DialogFactory.this.hide();
      }
    }
  }

  /**
   * Reads helpTopic at click time, so the topic current at that moment is the one shown.
   */
  private class HelpAction
    extends AbstractAction {
    public void actionPerformed(ActionEvent e) {
      LOG.trace("help requested for \"{0}\"", helpTopic);
      HelpSystem.getHelpSystem().showHelp(new HelpInfo(helpTopic));
    }
  }

  /**
   * Constructs a new <code>DialogFactory</code> instance.
   */
  public DialogFactory() {
    super();
  }

  /**
   * Adds a <i>Apply</i> button to the dialog.  If the given
   * button is <code>null</code> a labelled default is created.
   *
   * If a default extension is created its label is <i>Apply</i> and its
   * mnemonic is <i>A</i>.
   *
   * @param button Button to add.  <code>null</code> if a default is to be created.
   * @return The button added.
   *
   * @see #getApplyButton
   * @see #addApplyAction
   * @see #setDefaultButton
   */
  public JButton addApplyButton(JButton button) {
    if (button == null) {
      button = createDefaultButton("apply");
    }

    this.applyButton = button;
    return button;
  }

  /**
   * Adds an action to an <i>Apply</i> button to the dialog.  If there
   * is no button one will be created and added.
   *
   * @param action Action to set.
   * @return The button associated with the action.
   *
   * @see #getApplyButton
   * @see #addApplyAction
   */
  public JButton addApplyAction(ActionListener action) {
    if (this.applyButton == null) {
      this.applyButton = createDefaultButton("apply");
    }

    this.applyAction = action;
    return this.applyButton;
  }

  /**
   * Cancel and Close exclude each other: each of their add methods throws IllegalStateException
   * once the other button exists. A null argument gets a default button labelled from the cancel
   * bundle keys.
   */
  public JButton addCancelButton(JButton button) {
    if (closeButton != null) {
      throw new IllegalStateException("close button added");
    }

    if (button == null) {
      button = createDefaultButton("cancel");
    }

    this.cancelButton = button;
    return button;
  }

  /**
   * The listener is run by the button's TerminatingAction, so it must call hide itself if the
   * dialog is to close.
   */
  public JButton addCancelAction(ActionListener action) {
    if (closeButton != null) {
      throw new IllegalStateException("close button added");
    }

    if (this.cancelButton == null) {
      this.cancelButton = createDefaultButton("cancel");
    }

    this.cancelAction = action;
    return this.cancelButton;
  }

  /**
   * Fails once a cancel button exists. A null argument gets the default Close button.
   */
  public JButton addCloseButton(JButton button) {
    if (this.cancelButton != null) {
      throw new IllegalStateException("cancel button added");
    }

    if (button == null) {
      button = createDefaultButton("close");
    }

    this.closeButton = button;
    return button;
  }

  /**
   * As with cancel, the listener replaces the automatic hide, and setting it fails once a cancel
   * button exists.
   */
  public JButton addCloseAction(ActionListener action) {
    if (this.cancelButton != null) {
      throw new IllegalStateException("cancel button added");
    }

    if (this.closeButton == null) {
      this.closeButton = createDefaultButton("close");
    }

    this.closeAction = action;
    return this.closeButton;
  }

  /**
   * Unlike the standard add methods, null is rejected here. A button added twice appears twice in
   * the list.
   */
  public JButton addCustomButton(JButton button) {
    if (button == null) {
      throw new IllegalArgumentException("button == null");
    }

    this.customButtons.add(button);
    return button;
  }

  public JButton addOkButton(JButton button) {
    if (button == null) {
      button = createDefaultButton("ok");
    }

    this.okButton = button;
    return button;
  }

  /**
   * The listener is run through a TerminatingAction, so OK closes the dialog only if this listener
   * calls hide.
   */
  public JButton addOkAction(ActionListener action) {
    if (this.okButton == null) {
      this.okButton = createDefaultButton("ok");
    }

    this.okAction = action;
    return this.okButton;
  }

  public JButton getApplyButton() {
    return this.applyButton;
  }

  public JButton getCancelButton() {
    return this.cancelButton;
  }

  public JButton getCloseButton() {
    return this.closeButton;
  }

  public JButton getHelpButton() {
    return this.helpButton;
  }

  /**
   * Bounds recorded by the last hide, or null before any. They can be passed to show(Component,
   * Rectangle) to reopen the dialog in the same place.
   */
  public Rectangle getLastBounds() {
    return this.lastBounds;
  }

  public JButton getOkButton() {
    return this.okButton;
  }

  /**
   * When no dialog exists this only clears the field. The listeners are removed first, so events
   * raised while disposing are not delivered to this instance.
   */
  public void hide() {
    if (this.dialog != null) {
      LOG.trace("disposing of dialog");
      this.dialog.removeWindowListener(this);
      this.dialog.removeComponentListener(this);

      WindowUtils.unregisterWindow(this.dialog);

      // ensure we remember bounds for re-open
      this.lastBounds = this.dialog.getBounds();
      this.dialog.dispose();
    }

    this.dialog = null;
  }

  public void setContent(Component content) {
    this.content = content;
  }

  /**
   * Tells dialog to not do anything if the window's close button is clicked.
   */
  public void setDefaultCloseButtonIgnored(boolean ignored) {
    this.defaultCloseButtonIgnored = ignored;
  }

  /**
   * Sets the default button for the dialog.  Recall that only one default
   * button is allowed per panel.  The button must have already been added.
   *
   * @param button Button to set as default.
   *
   * @see #addApplyButton
   * @see #addCancelButton
   * @see #addCloseButton
   * @see #addCustomButton
   * @see #addOkButton
   */
  public void setDefaultButton(JButton button) {
    // Standard buttons are compared by reference; custom buttons are checked with contains on the
    // list.
    if ((this.okButton != button) && (this.applyButton != button) &&
      (this.cancelButton != button) && (this.closeButton != button) &&
      !this.customButtons.contains(button)) {
      throw new IllegalArgumentException("button " + button + " not added");
    }

    this.defaultButton = button;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Only used by show when it is called without bounds. There the packed height is multiplied by
   * this factor to place the dialog, capped at the usable screen height.
   */
  public void setExpansionFactor(float factor) {
    this.expansionFactor = factor;
  }

  /**
   * Focus is requested in windowOpened, after the dialog first appears.
   */
  public void setInitialFocus(Component component) {
    this.initialComponent = component;
  }

  /**
   * Sets the topic to be used by the help system.  Adds an appropriate
   * Help button and action to the dialog.
   */
  public void setHelpTopic(String topic) {
    this.helpTopic = topic;
    // Each call creates a new Help button. show gives it a HelpAction and binds F1 and the Help
    // key to it.
    this.helpButton = createDefaultButton("help");
  }

  public void setResizable(boolean resizable) {
    this.resizable = resizable;
  }

  /**
   * After packing, use the packed preferred size (but not less than the
   * minimum size) as the minimum size.
   *
   * @see #setMinimumSize
   * @see #setMinimumInitialSize
   */
  public void setMinimumSizeTracksPreferredSize(
    boolean minimumSizeTracksPreferredSize) {
    this.minimumSizeTracksPreferredSize = minimumSizeTracksPreferredSize;
  }

  /**
   * Sets the minimum size applied after packing.
   */
  public void setMinimumSize(Dimension size) {
    // The bound check runs only when minimumSize and minimumInitialSize are both already set. Then
    // a size larger than the initial minimum in either dimension throws.
    if ((this.minimumSize != null) && (this.minimumInitialSize != null) &&
      ((size.width > this.minimumInitialSize.width) ||
      (size.height > this.minimumInitialSize.height))) {
      throw new IllegalArgumentException(size + " > " +
        this.minimumInitialSize);
    }

    this.minimumSize = size;
  }

  /**
   * Sets the minimum size applied while packing.  It must not be smaller
   * than the minimum size.
   */
  public void setMinimumInitialSize(Dimension size) {
    // Example: with minimumSize 300x200, the size 250x400 throws because 250 < 300, while 300x400
    // is accepted.
    if ((this.minimumSize != null) &&
      ((size.width < this.minimumSize.width) ||
      (size.height < this.minimumSize.height))) {
      throw new IllegalArgumentException(size + " < " + this.minimumSize);
    }

    this.minimumInitialSize = size;
  }

  public void setModal(boolean modal) {
    this.modal = modal;
  }

  /**
   * Attaches a TerminatingAction without a caller action, so a click records this button and hides
   * the dialog. Each call adds another listener.
   */
  public void setTerminatingButton(JButton button) {
    if (!this.customButtons.contains(button)) {
      throw new IllegalArgumentException("button not custom button");
    }

    button.addActionListener(new TerminatingAction(button, null));
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public JButton show() {
    return show(null);
  }

  public JButton show(Component parent) {
    return show(parent, null);
  }

  /**
   * A given parent decides the owner, which is the parent's Frame or Dialog ancestor; with no
   * parent the IDE main window owns the dialog.
   */
  public JButton show(Component parent, Rectangle bounds) {
    if (parent != null) {
      Window window = SwingUtilities.getWindowAncestor(parent);

      if (window instanceof Frame) {
        this.dialog = new JDialog((Frame) window, this.title, this.modal);
      } else {
        // Any ancestor that is not a Frame is cast to Dialog.
        this.dialog = new JDialog((Dialog) window, this.title, this.modal);
      }
    } else {
      this.dialog = new JDialog(Ide.getMainWindow(), this.title, this.modal);
    }

    // Paired with unregisterWindow in hide.
    WindowUtils.registerWindow(this.dialog);

    // The close box does nothing by itself; windowClosing decides what happens and honours
    // defaultCloseButtonIgnored.
    this.dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    this.dialog.setResizable(this.resizable);

    //
    // build button bar considering
    // possibilities of empty buttons
    //

    DialogButtonBar buttons = new DialogButtonBar();
    // The bindings belong to the button bar but are installed for WHEN_IN_FOCUSED_WINDOW, so
    // Escape and F1 work wherever focus is inside the dialog.
    InputMap inputMap = new ComponentInputMap(buttons);
    ActionMap actionMap = new ActionMap();

    if (this.applyButton != null) {
      // Apply gets the caller's listener directly, not a TerminatingAction, so it neither closes
      // the dialog nor sets the returned button.
      buttons.add(this.applyButton, DialogButtonBar.CONSTRAINT_APPLY);

      if (this.applyAction != null) {
        this.applyButton.addActionListener(this.applyAction);
      }

      // Only the button chosen with setDefaultButton stays default-capable, so Enter cannot make
      // another button the default.
      this.applyButton.setDefaultCapable(this.defaultButton == this.applyButton);
    }

    if (this.cancelButton != null) {
      buttons.add(this.cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);

      TerminatingAction action = new TerminatingAction(this.cancelButton,
        this.cancelAction);
      this.cancelButton.addActionListener(action);

      // Escape is bound to the same TerminatingAction as a click on Cancel.
      inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
      actionMap.put("cancel", action);

      this.cancelButton.setDefaultCapable(this.defaultButton == this.cancelButton);
    }

    if (this.helpButton != null) {
      buttons.add(this.helpButton, DialogButtonBar.CONSTRAINT_HELP);
      HelpAction action = new HelpAction();
      this.helpButton.addActionListener(action);

      inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "help");
      inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0), "help");
      actionMap.put("help", action);

      // don't allow help to become default
      this.helpButton.setDefaultCapable(false);
    }

    if (this.okButton != null) {
      buttons.add(this.okButton, DialogButtonBar.CONSTRAINT_YES);

      TerminatingAction action = new TerminatingAction(this.okButton,
        this.okAction);
      this.okButton.addActionListener(action);

      // Escape triggers OK only when there is no Cancel. If a Close button is added below, it
      // rebinds Escape to itself, since the later put replaces the "ok" entry for that keystroke.
      if (this.cancelButton == null) {
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ok");
        actionMap.put("ok", action);
      }

      this.okButton.setDefaultCapable(this.defaultButton == this.okButton);
    }

    // Custom buttons are added without a constraint and get no listener here. They end the dialog
    // only if setTerminatingButton was called for them.
    for (JButton button : this.customButtons) {
      buttons.add(button);
      button.setDefaultCapable(this.defaultButton == button);
    }

    // always make sure we have a close button even if none are specified
    if ((this.closeButton == null) &&
      (buttons.getComponentCount() <= ((this.helpTopic == null) ? 0 : 1))) {
      // Example: with only a help topic the bar holds one button, and 1 <= 1, so a Close button is
      // created. With Help and OK the count is 2 and none is added.
      this.closeButton = createDefaultButton("close");
    }

    if (this.closeButton != null) {
      // Close takes the same bar slot as Cancel. The add methods keep both from being set, and the
      // automatic Close only appears when the bar holds nothing but Help.
      buttons.add(this.closeButton, DialogButtonBar.CONSTRAINT_CANCEL);

      TerminatingAction action = new TerminatingAction(this.closeButton,
        this.closeAction);
      this.closeButton.addActionListener(action);

      inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "close");
      actionMap.put("close", action);
      this.closeButton.setDefaultCapable(this.defaultButton == this.closeButton);
    }

    if (this.defaultButton != null) {
      this.dialog.getRootPane().setDefaultButton(this.defaultButton);
    }

    // Installs the bindings as the bar's UI-level maps for WHEN_IN_FOCUSED_WINDOW.
    SwingUtilities.replaceUIInputMap(buttons,
      JComponent.WHEN_IN_FOCUSED_WINDOW, inputMap);
    SwingUtilities.replaceUIActionMap(buttons, actionMap);

    // set up content panel
    JPanel panel = new JPanel(new GridBagLayout());

    // A single column: an optional header, then the content, then the buttons, each in the next
    // gridy row with 10-pixel left and right insets.
    GridBagConstraints constraints = new GridBagConstraints(0, 0, 1, 1, 0.0,
        0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        new Insets(0, 10, 0, 10), 0, 0);

    if (this.description != null) {
      Image image;

      try {
        // The product icon goes into the header; if it is missing, the header gets a null image.
        URL url = ProductInformation.getProductInformation().getIcon()
                                    .getURL();
        image = new javax.swing.ImageIcon(url).getImage();
      } catch (MissingIconException e) {
        image = null;
      }

      // This changes the shared Insets object, so later rows set their own top inset again.
      constraints.insets.top = 10;
      panel.add(new DialogHeader(this.description, image), constraints);
      constraints.gridy++;
    }

    // Only the content row has weight, so only it takes the extra space when the dialog grows.
    constraints.weighty = 1.0;
    constraints.weightx = 1.0;
    constraints.insets.top = 16;
    panel.add(this.content, constraints);

    constraints.weighty = 0.0;
    constraints.weightx = 0.0;
    constraints.gridy++;
    // The button row gets the bottom margin, and its weights are reset so it keeps its packed
    // height.
    constraints.anchor = GridBagConstraints.EAST;
    constraints.insets.top = 16;
    constraints.insets.bottom = 10;
    panel.add(buttons, constraints);

    this.dialog.getContentPane().add(panel);

    // pack, set minimum size and possibly re-determine minimum
    Dimension initialMinimumSize = (this.minimumInitialSize != null) ? this.minimumInitialSize
                                                                     : this.minimumSize;
    // Applied before pack, so the packed size is not smaller than the initial minimum. After pack,
    // the limit is replaced by minimumSize at the setMinimumSize call below.
    this.dialog.setMinimumSize(initialMinimumSize);
    this.dialog.pack();

    // with resizable containers we want to ensure that we never shrink
    // smaller than when first initialized
    if (this.minimumSizeTracksPreferredSize) {
      // Example: a minimumSize of 400x300 and a preferred size of 350x420 give 400x420. With no
      // minimumSize the preferred size is used as it is.
      Dimension size = this.dialog.getPreferredSize();

      if ((this.minimumSize != null) &&
        ((this.minimumSize.width > size.width) ||
        (this.minimumSize.height > size.height))) {
        size = new Dimension(Math.max(this.minimumSize.width, size.width),
            Math.max(this.minimumSize.height, size.height));
      }

      this.minimumSize = size;
    }

    LOG.trace("dialog packed: {0} preferred {1}", this.dialog.getSize(),
      this.dialog.getPreferredSize());

    if (LOG_DETAIL.isEnabled()) {
      this.dump(this.dialog, 0, 0, "");
    }

    // This becomes the limit that componentResized enforces on later resizes.
    this.dialog.setMinimumSize(this.minimumSize);

    // no bounds given: fit to the screen and center on the parent
    if (bounds == null) {
      // Example: a 1920x1080 screen with a 40-pixel bottom inset gives 1920x1040, capped to
      // 800x600. A packed 900x500 becomes 800x500, and a factor of 1.5 gives a height of min(750,
      // 600) = 600.
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      Dimension screenSize = toolkit.getScreenSize();
      Insets screenInsets = toolkit.getScreenInsets(this.dialog.getGraphicsConfiguration());
    
      // usable screen area, at most 800x600
      screenSize.width = Math.min(screenSize.width - 
        screenInsets.left - screenInsets.right, 800);
      screenSize.height = Math.min(screenSize.height - 
        screenInsets.top - screenInsets.bottom, 600);
    
      // limit the packed size to that area
      Dimension size =
        new Dimension(Math.min(this.dialog.getWidth(), screenSize.width),
                      Math.min(this.dialog.getHeight(), screenSize.height));
      // height expanded by the expansion factor, used for positioning
      Dimension expandedSize =
        new Dimension(size.width, Math.min((int) (size.height * expansionFactor), screenSize.height));
      // position relative to parent with the expanded size, then restore the size
      this.dialog.setSize(expandedSize);
      this.dialog.setLocationRelativeTo(parent);
      // Shrinking back keeps the top-left corner. In the example above, the 500-pixel dialog is
      // placed as if it were 600 tall, so it sits 50 pixels above centre and leaves room to grow
      // downward.
      this.dialog.setSize(size);
    } else {
      // use the given bounds
      this.dialog.setBounds(bounds);
    }

    // The listeners are added only now, so the packing and sizing above never reach
    // componentResized.
    this.dialog.addWindowListener(this);
    this.dialog.addComponentListener(this);
    // For a modal dialog setVisible blocks until the dialog is hidden, so the return below yields
    // the button recorded by TerminatingAction. A non-modal dialog returns at once.
    this.dialog.setVisible(true);

    return this.terminatingButton;
  }

  /**
   * Logs each component's class and bounds, indented two spaces per level. x and y add up the
   * parents' offsets: a child at 10,5 inside a panel at 0,20 is logged at 10,25.
   */
  private void dump(Component component,
    int x,
    int y,
    String indent) {
    Rectangle bounds = component.getBounds();
    LOG.trace("{0}{1}: [{2},{3},{4},{5}]", indent,
      component.getClass().getSimpleName(), (x += bounds.x), (y += bounds.y),
      bounds.width, bounds.height);

    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        dump(child, x, y, indent + "  ");
      }
    }
  }

  private static final FormatBundle bundle = new FormatBundle(DialogFactoryBundle.class);

  /**
   * Reads the label from name.text and the mnemonic from name.mnemonic. The mnemonic is applied
   * only when it is exactly one character, and DialogFactoryBundle defines mnemonic keys only for
   * apply and help.
   */
  private JButton createDefaultButton(String name) {
    JButton button = new JButton(bundle.get(name + ".text"));

    String mnemonic = bundle.get(name + ".mnemonic");

    if ((mnemonic != null) && (mnemonic.length() == 1)) {
      button.setMnemonic(mnemonic.charAt(0));
    }

    return button;
  }

  ///////////////////////////////////////////////////////////////////
  // ComponentListener implementation
  ///////////////////////////////////////////////////////////////////
  public void componentHidden(ComponentEvent e) {
    LOG.trace("dialog hidden: {0}", this.lastBounds);
  }

  public void componentMoved(ComponentEvent e) {
  }

  /**
   * Uses the minimum set by show. Example: with a minimum of 400x300, a drag to 350x320 resets the
   * size to 400x320.
   */
  public void componentResized(ComponentEvent e) {
    Dimension min = this.dialog.getMinimumSize();
    Dimension size = this.dialog.getSize();
    LOG.trace("dialog sized to {0}: showing {1} minSize {2}", size,
      this.dialog.isShowing(), min);

    // keep within the minimum size
    if ((size.width < min.width) || (size.height < min.height)) {
      int width = Math.max(min.width, size.width);
      int height = Math.max(min.height, size.height);
      LOG.trace("dialog resetting size to java.awt.Dimension[width={0},height={1}])", width, height);
      this.dialog.setSize(width, height);
    }
  }

  public void componentShown(ComponentEvent e) {
    LOG.trace("dialog shown: {0}", this.dialog.getSize());
  }

  ///////////////////////////////////////////////////////////////////
  // WindowListener implementation
  ///////////////////////////////////////////////////////////////////
  public void windowActivated(WindowEvent e) {
  }

  public void windowClosed(WindowEvent e) {
  }

  /**
   * Because show sets DO_NOTHING_ON_CLOSE, this is the only reaction to the close box. It clears
   * the returned button so show yields null, then hides the dialog.
   */
  public void windowClosing(WindowEvent e) {
    if (!this.defaultCloseButtonIgnored) {
      terminatingButton = null;
      hide();
    }
  }

  public void windowDeactivated(WindowEvent e) {
  }

  public void windowDeiconified(WindowEvent e) {
  }

  public void windowIconified(WindowEvent e) {
  }

  /**
   * Runs once, when the dialog is first displayed, which is after layout, so the component can
   * take focus.
   */
  public void windowOpened(WindowEvent e) {
    if (this.initialComponent != null) {
      this.initialComponent.requestFocus();
    }
  }
  
  /**
   * Places dialog over component c. The root is c itself if it is a Window or Applet, or otherwise
   * its nearest such ancestor.
   */
  public void setLocationRelativeTo(JDialog dialog, Component c) {
    Container root = null;

    if (c != null) {
      if ((c instanceof Window) || (c instanceof Applet)) {
        root = (Container) c;
      } else {
        for (Container parent = c.getParent(); parent != null;
            parent = parent.getParent()) {
        if ((parent instanceof Window) || (parent instanceof Applet)) {
            root = parent;
            break;
          }
        }
      }
    }

    // center on the screen if <code>c</code> is <code>null</code>,
    // or <code>c</code> is not showing, or its root ancestor is
    // missing or not showing
    if (((c == null) || !c.isShowing()) || (root == null) ||
        !root.isShowing()) {
      Dimension paneSize = dialog.getSize();
      Dimension screenSize = dialog.getToolkit().getScreenSize();    
      Insets screenInsets = dialog.getToolkit().getScreenInsets(dialog.getGraphicsConfiguration());    
      // Centres the dialog within the screen area left after subtracting the screen insets.
      dialog.setLocation(screenInsets.left + (screenSize.width - 
        screenInsets.left - screenInsets.right - paneSize.width) / 2,
        screenInsets.top + (screenSize.height - 
        screenInsets.top - screenInsets.bottom - paneSize.height) / 2);
    } else {
      Dimension invokerSize = c.getSize();
      Point invokerScreenLocation = null;

      // For a window root, adding getLocation values up to and including the root gives a screen
      // position, because the root's location is itself on screen.
      if (!(root instanceof Applet)) {
        invokerScreenLocation = new Point(0, 0);

        Component tc = c;

        while (tc != null) {
          Point tcl = tc.getLocation();
          invokerScreenLocation.x += tcl.x;
          invokerScreenLocation.y += tcl.y;

          if (tc == root) {
            break;
          }

          tc = tc.getParent();
        }
      } else {
        invokerScreenLocation = c.getLocationOnScreen();
      }

      Rectangle windowBounds = dialog.getBounds();
      // Shifting right by one halves the size difference, rounding toward negative infinity: (200
      // - 400) >> 1 = -100.
      int dx = invokerScreenLocation.x + ((invokerSize.width -
        windowBounds.width) >> 1);
      int dy = invokerScreenLocation.y + ((invokerSize.height -
        windowBounds.height) >> 1);
      Dimension ss = dialog.getToolkit().getScreenSize();
      Insets si = dialog.getToolkit().getScreenInsets(dialog.getGraphicsConfiguration());      
      // Example: a 1920x1080 screen with a 40-pixel bottom inset, the invoker at 100,900 sized
      // 200x100 and a 400x300 dialog give dx 0 and dy 800. Since 1100 > 1040, dy becomes 740, and
      // because the invoker is in the left half, dx becomes 300, to the invoker's right.
      if (dy + windowBounds.height > ss.height - si.bottom) {
        dy = ss.height - si.bottom - windowBounds.height;
        if (invokerScreenLocation.x < (ss.width >> 1))
          dx = invokerScreenLocation.x + invokerSize.width;
        else
          dx = invokerScreenLocation.x - windowBounds.width;
      }
      // Finally the dialog is kept within the right edge, then within the left and top edges; the
      // left and top clamps win if the dialog is wider or taller than the screen.
      if (dx + windowBounds.width > ss.width) dx = ss.width -
        windowBounds.width;
      if (dx < 0) dx = 0;
      if (dy < 0) dy = 0;

      dialog.setLocation(dx, dy);
    }
  }  
}
