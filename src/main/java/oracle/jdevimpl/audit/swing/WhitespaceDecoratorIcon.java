/*
 * Draws another icon inside a larger reported size, either centered in a fixed box or surrounded
 * by given insets. The constructors and setIcon compute the same paint offset and size. paintIcon
 * shifts the Graphics by that offset around the inner icon's own painting.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;

public class WhitespaceDecoratorIcon
  implements Icon {

  public WhitespaceDecoratorIcon(Icon icon, int width, int height) {
    this.icon = icon;
    // The offset uses integer halving: a 16x16 icon in a 20x20 box is drawn at 2,2. A box smaller
    // than the icon gives a negative offset.
    this.x = (width - icon.getIconWidth()) / 2;
    this.y = (height - icon.getIconHeight()) / 2;
    this.width = width;
    this.height = height;
  }

  public WhitespaceDecoratorIcon(Icon icon, int top, int left, int bottom, int right) {
    this.icon = icon;
    this.x = left;
    this.y = top;
    // The size grows by the insets: insets of 1, 2, 1, 2 around a 16x16 icon give 20 wide and 18
    // high.
    this.width = left + icon.getIconWidth() + right;
    this.height = top + icon.getIconHeight() + bottom;
  }

  public WhitespaceDecoratorIcon(Icon icon, Insets insets) {
    this(icon, insets.top, insets.left, insets.bottom, insets.right);
  }

  public void setIcon(Icon icon, int width, int height) {
    this.icon = icon;
    this.x = (width - icon.getIconWidth()) / 2;
    this.y = (height - icon.getIconHeight()) / 2;
    this.width = width;
    this.height = height;
  }

  public void setIcon(Icon icon, int top, int left, int bottom, int right) {
    this.icon = icon;
    this.x = left;
    this.y = top;
    this.width = left + icon.getIconWidth() + right;
    this.height = top + icon.getIconHeight() + bottom;
  }

  public void setIcon(Icon icon, Insets insets) {
    setIcon(icon, insets.top, insets.left, insets.bottom, insets.right);
  }

  public int getIconHeight() {
    return height;
  }

  public int getIconWidth() {
    return width;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.translate(this.x, this.y);
    this.icon.paintIcon(c, g, x, y);
    // Translating back restores the caller's Graphics origin for whatever paints next.
    g.translate(-this.x, -this.y);
  }

  private Icon icon;
  private int x;
  private int y;
  private int width;
  private int height;
}
