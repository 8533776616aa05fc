/*
 * Shows a component under an optional label, and can swap it for a greyed placeholder message when
 * there is nothing to show. The constructor wraps the content's border in an adjustable margin. If
 * placeholder text is given, it builds the placeholder with that same border and starts in the
 * placeholder state; otherwise it starts by showing the content. showContent and hideContent then
 * swap the center child and repoint the label's mnemonic target, while setMargin changes both
 * shared margin borders in place.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.CompoundBorder;

public class NullablePanel
  extends JPanel
  implements MouseListener {

  public NullablePanel(String labelText, String mnemonic, String nullText, JComponent content) {
    this(createLabel(labelText, content.getName(), mnemonic), nullText, content);
  }

  /**
   * The label is named after the content: content named "rules" gives "rules.panel.label". Only
   * the first character of mnemonic is used, and a null or empty mnemonic sets none.
   */
  private static JLabel createLabel(String labelText, String contentName, String mnemonic) {
    JLabel label = new JLabel(labelText);
    label.setName(contentName + ".panel.label");
    if(mnemonic != null && mnemonic.length() > 0) {
      label.setDisplayedMnemonic(mnemonic.charAt(0));
    }
    return label;
  }

  public NullablePanel(JComponent labelComponent, String nullText, JComponent content) {
    super(new BorderLayout(1, 1));

    // Normal content.
    this.content = content;
    // contentMargin is already set here because field initializers run before the constructor
    // body. It sits outside the content's own border, and the same border object is later given to
    // the placeholder, so one setMargin call moves both.
    CompoundBorder border = new CompoundBorder(this.contentMargin, content.getBorder());
    content.setBorder(border);

    // Label component.
    this.label = labelComponent;
    if(this.label != null) {
      // Any border the label had is replaced. Because labelMargin is mutable, margins can change
      // later without replacing the border.
      this.label.setBorder(this.labelMargin);
      add(this.label, BorderLayout.NORTH);
    }

    // Null content.
    if(nullText != null) {
      JLabel label = new JLabel(nullText);
      label.setName(content.getName() + ".panel.null.label");
      label.setForeground(UIManager.getColor("Label.disabledForeground"));
      // The label is focusable and gets a mouse listener whose mousePressed requests focus, so
      // clicking the placeholder moves keyboard focus to it.
      label.setFocusable(true);
      label.setBorder(new FocusBorder(2, 0));
      label.addMouseListener(this);

      JPanel nullPanel = new JPanel(new CenterLayout());
      nullPanel.add(label);

      // Content that is a scroll pane gets its placeholder inside a scroll pane too, with both
      // scroll bars turned off, so the two kinds of container match.
      if(content instanceof JScrollPane) {
        this.nullContent = new JScrollPane(nullPanel,  ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      }
      else {
        this.nullContent = nullPanel;
      }
      this.nullContent.setBorder(border);
      // Copying the preferred size keeps the panel from changing its preferred size when the two
      // are swapped. The size is taken once, at construction.
      this.nullContent.setPreferredSize(content.getPreferredSize());

      hideContent();
    }
    else {
      showContent();
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Only the label follows the enabled state; the content and the placeholder keep their own.
    super.setEnabled(enabled);
    if(this.label != null) {
      this.label.setEnabled(enabled);
    }
  }

  public void setMargin(int top, int left, int bottom, int right) {
    // The label margin has no bottom and the content margin no top, so together they frame the
    // whole panel without adding space between label and content.
    this.labelMargin.setInsets(top, left, 0, right);
    this.contentMargin.setInsets(0, left, bottom, right);
    revalidate();
    repaint();
  }

  public void setMargin(Insets insets) {
    setMargin(insets.top, insets.left, insets.bottom, insets.right);
  }

  /**
   * For a scroll pane this returns the viewport's view, which must be a JComponent or the cast
   * fails; a scroll pane with no view gives null.
   */
  public JComponent getContentComponent() {
    if(this.content instanceof JScrollPane) {
      return (JComponent)((JScrollPane)this.content).getViewport().getView();
    }
    else {
      return this.content;
    }
  }

  public void showContent()  {
    if(this.nullContent != null) {
      // Removing a component that is not a child does nothing, so this works whichever state the
      // panel is in.
      remove(this.nullContent);
    }
    // The label's mnemonic then moves focus to the inner view rather than to the scroll pane
    // around it.
    if(this.label instanceof JLabel) {
      ((JLabel)this.label).setLabelFor(getContentComponent());
    }
    add(this.content, BorderLayout.CENTER);
    revalidate();
    repaint();
  }

  public void hideContent()  {
    if(this.nullContent == null) {
      // Without placeholder text there is nothing to swap in, so calling this on such a panel
      // throws.
      throw new IllegalArgumentException("no null content");
    }
    remove(this.content);
    if(this.label instanceof JLabel) {
      ((JLabel)this.label).setLabelFor(this.nullContent);
    }
    add(this.nullContent, BorderLayout.CENTER);
    revalidate();
    repaint();
  }

  // MouseListener
  public void mouseClicked(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
    // Gives focus to the pressed component, which here is the placeholder label, the only
    // component this listener is added to.
    e.getComponent().requestFocus();
  }

  public void mouseReleased(MouseEvent e) {
  }

  /**
   * A border with plain, settable insets that paints nothing of its own. New insets only show
   * after a new layout, which is why setMargin revalidates.
   */
  public static class MarginBorder
    extends AbstractBorder {

    public void setInsets(Insets insets) {
      setInsets(insets.top, insets.left, insets.bottom, insets.right);
    }

    public void setInsets(int top, int left, int bottom, int right) {
      this.top = top;
      this.left = left;
      this.bottom = bottom;
      this.right = right;
    }

    @Override
    public Insets getBorderInsets(Component c) {
      // Fills a fresh Insets through the two-argument form, so both forms report the same values.
      return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
      insets.top = this.top;
      insets.left = this.left;
      insets.bottom = this.bottom;
      insets.right = this.right;
      return insets;
    }

    private int top;
    private int left;
    private int bottom;
    private int right;
  }

  JComponent label;
  JComponent content;
  JComponent nullContent;
  MarginBorder labelMargin = new MarginBorder();
  MarginBorder contentMargin = new MarginBorder();
}
