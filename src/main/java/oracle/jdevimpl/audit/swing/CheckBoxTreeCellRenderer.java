package oracle.jdevimpl.audit.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * <code>CheckBoxTreeCellRenderer</code> shows a three-state checkbox in
 * front of the component of the wrapped renderer, which is handed the text
 * of {@link CheckBoxTreeModel#convertValueToText}. The state comes from
 * {@link CheckBoxTreeModel#getState}: checked, unchecked, or mixed for
 * <code>null</code>. Toggling the checkbox, by the mouse or by a forwarded
 * Space key, notifies the action listeners with the modifiers of the input
 * (so the Ctrl key can be told).
 */
public class CheckBoxTreeCellRenderer extends JPanel
  implements TreeCellRenderer, ActionListener
{
  private final TreeCellRenderer renderer;
  private final JCheckBox checkBox = new JCheckBox();
  /**
   * Copy on write, so a listener may remove itself while being notified.
   */
  private final CopyOnWriteArrayList<ActionListener> listeners =
    new CopyOnWriteArrayList<ActionListener>();
  private Component rendered;
  /**
   * Read by StateIcon while painting. It is set for each rendered cell and cleared by a toggle.
   */
  private boolean mixed;
  private int pressModifiers;

  public CheckBoxTreeCellRenderer(TreeCellRenderer renderer)
  {
    super(new BorderLayout());
    this.renderer = renderer;
    setOpaque(false);
    checkBox.setOpaque(false);
    // The mixed bar is drawn over the look and feel's icon.
    checkBox.setIcon(new StateIcon());
    checkBox.addActionListener(this);
    // Events forwarded by the tree may not be the current AWT event, so the
    // modifiers of the press are kept for the action.
    checkBox.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent event)
      {
        pressModifiers = event.getModifiers();
      }
    });
    add(checkBox, BorderLayout.WEST);
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                boolean selected,
                                                boolean expanded,
                                                boolean leaf, int row,
                                                boolean hasFocus)
  {
    Boolean state = (tree.getModel() instanceof CheckBoxTreeModel)
      ? ((CheckBoxTreeModel)tree.getModel()).getState(value)
      : Boolean.FALSE;
    // A null state shows the box unchecked with the bar, so a toggle from mixed checks it.
    mixed = state == null;
    checkBox.setSelected(Boolean.TRUE.equals(state));
    // The wrapped renderer is handed the model's text for the node.
    Object text = (tree.getModel() instanceof CheckBoxTreeModel)
      ? ((CheckBoxTreeModel)tree.getModel()).convertValueToText(value)
      : value;
    Component component =
      renderer.getTreeCellRendererComponent(tree, text, selected, expanded,
                                            leaf, row, hasFocus);
    // The wrapped renderer usually returns the same component each time. It is swapped only when a
    // different one comes back, so the panel holds at most one in CENTER.
    if(component != rendered)
    {
      if(rendered != null)
        remove(rendered);
      rendered = component;
      add(component, BorderLayout.CENTER);
    }
    // The wrapped renderer does not invalidate on new text, so the size is measured anew.
    invalidate();
    return this;
  }

  public void addActionListener(ActionListener listener)
  {
    listeners.add(listener);
  }

  public void removeActionListener(ActionListener listener)
  {
    listeners.remove(listener);
  }

  /**
   * The width of the checkbox, where the label begins.
   */
  public int getCheckBoxWidth()
  {
    return checkBox.getPreferredSize().width;
  }

  /**
   * Tells whether the checkbox is checked (after a toggle: the new state).
   */
  public boolean isSelected()
  {
    return checkBox.isSelected();
  }

  /**
   * Handles a key for the checkbox: a Space press toggles it.
   */
  public void forwardKeyEvent(KeyEvent event)
  {
    if(event.getID() == KeyEvent.KEY_PRESSED &&
       event.getKeyCode() == KeyEvent.VK_SPACE)
    {
      // The box is flipped before the listeners run, so isSelected gives them the new state.
      checkBox.setSelected(!checkBox.isSelected());
      fireAction(event.getWhen(), event.getModifiers());
      // Consumed, so the tree does not act on the same Space press.
      event.consume();
    }
  }

  public void actionPerformed(ActionEvent event)
  {
    // The press modifiers are added to the action's own modifiers, then cleared so they do not
    // carry over to a later toggle.
    fireAction(event.getWhen(), event.getModifiers() | pressModifiers);
    pressModifiers = 0;
  }

  private void fireAction(long when, int modifiers)
  {
    // After a toggle the box shows plainly checked or unchecked until the cell is rendered again.
    mixed = false;
    ActionEvent event =
      new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "toggle", when,
                      modifiers);
    for(ActionListener listener : listeners)
      listener.actionPerformed(event);
  }

  /**
   * The look and feel's checkbox icon, with a bar across it for the mixed
   * state.
   */
  private class StateIcon implements Icon
  {
    private Icon icon()
    {
      // Looked up on each call, so a change of look and feel is followed.
      return UIManager.getIcon("CheckBox.icon");
    }

    public void paintIcon(Component component, Graphics g, int x, int y)
    {
      icon().paintIcon(component, g, x, y);
      if(mixed)
      {
        int width = getIconWidth();
        int height = getIconHeight();
        g.setColor(component.getForeground());
        // For a 16 by 16 icon the bar starts at x + 4, y + 7 and is 8 wide and 2 high.
        g.fillRect(x + width / 4, y + height / 2 - 1, width / 2, 2);
      }
    }

    public int getIconWidth()
    {
      return icon().getIconWidth();
    }

    public int getIconHeight()
    {
      return icon().getIconHeight();
    }
  }
}
