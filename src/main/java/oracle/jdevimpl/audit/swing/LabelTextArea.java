package oracle.jdevimpl.audit.swing;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;

import oracle.javatools.ui.ExpansionTip;
import oracle.javatools.util.Log;

/**
 * A read-only text area that behaves more or less like a Swing {@link javax.swing.JLabel} allowing
 * multiple lines and displaying an ellipsis if there is insufficient width to display
 * all the text.
 */
public class LabelTextArea
    extends JTextArea {
  //-------------------------------------------------------------------------
  public LabelTextArea() {
    this(null);
  }

  /**
   * Gets focus and a FocusBorder so the text can be selected and copied, unlike a JLabel.
   */
  public LabelTextArea(String s) {
    super(s);
    // Make it look like a label
    setEditable(false);
    setFocusable(true);
    setOpaque(false);
    setFont(UIManager.getFont("Label.font"));
    setForeground(UIManager.getColor("Label.foreground"));
    setBackground(UIManager.getColor("Label.background"));
    setBorder(new FocusBorder(this));

    // Add an expansion tooltip
    ExpansionTip.attach(this);
  }

  public void setFontStyle(int style) {
    setFont(getFont().deriveFont(style));
  }

  private Log LOG = new Log("label");
  // -------------------------------------------------------------------------
  @Override
  protected void paintComponent(Graphics g) {
    Rectangle bounds = getBounds();
    // Only truncates when the component is narrower than its text needs; otherwise paints
    // normally.
    if (bounds.width > 0 && bounds.height > 0 && bounds.width < getPreferredSize().width) {
      Insets insets = getInsets();
      Font font = getFont();
      FontMetrics metrics = getFontMetrics(font);
      int ascent = metrics.getAscent();
      // Check whether the font can display the special characters we might use
      String ellipsis = (
        (font.canDisplay('\u202f') ? '\u202f'     // narrow NBSP
          : ' ') +
        (font.canDisplay('\u2026') ? "\u2026"   // horizontal ellipsis ...
          : "..."));
      int ellipsisWidth = metrics.stringWidth(ellipsis);
      // Rightmost x where the ellipsis can start and still fit inside the right inset.
      int ellipsisLimit = bounds.width - ellipsisWidth - insets.right;
      // Only the first line, at the ascent height, is checked, so the ellipsis marks the end of
      // the first line.
      int offset = viewToModel(new Point(ellipsisLimit, ascent));
      try {
        int ellipsisActual = modelToView(offset).x;
        // viewToModel may pick the nearer character boundary past the limit, so step back one
        // character to keep the ellipsis inside.
        if (ellipsisActual > ellipsisLimit) {
          --offset;
          ellipsisActual = modelToView(offset).x;
        }
        
        // Set the clip boundary to exclude the room needed for the ellipsis
        Rectangle clip = g.getClipBounds();
        // Clipping hides text to the right of the ellipsis position before the ellipsis is drawn
        // over that space.
        Rectangle leftClip = new Rectangle(clip.x, clip.y, ellipsisActual - clip.x, clip.height);
        g.setClip(leftClip);
        super.paintComponent(g);
        g.setClip(clip);
        
        Color color = g.getColor();
        int selection0 = getSelectionStart();
        int selection1 = getSelectionEnd();
        // The ellipsis takes the selected-text color when the cut-off character is inside the
        // selection.
        boolean selected = selection0 <= offset && offset < selection1;
        g.setColor(selected ? getSelectedTextColor() : getForeground());
        g.drawString(ellipsis, ellipsisActual, insets.top+ascent);
        g.setColor(color);
        return;
      } catch (BadLocationException e) {
      }
    }   
    // Also reached after a BadLocationException, so the text is then painted untruncated.
    super.paintComponent(g);
  }
}
