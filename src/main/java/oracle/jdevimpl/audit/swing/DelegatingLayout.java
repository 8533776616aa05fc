/*
 * Only the first visible child is sized and placed; any later children are not touched.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out a container holding one child: the child fills the container
 * inside its insets, and the container's sizes are the child's plus the
 * insets.
 */
public class DelegatingLayout implements LayoutManager {

  /**
   * Nothing is recorded on add or remove, because each call finds the child among the container's
   * current components.
   */
  public void addLayoutComponent(String name, Component component) {
  }

  public void removeLayoutComponent(Component component) {
  }

  public Dimension preferredLayoutSize(Container parent) {
    Component child = child(parent);
    return size(parent, child != null ? child.getPreferredSize() : null);
  }

  public Dimension minimumLayoutSize(Container parent) {
    Component child = child(parent);
    return size(parent, child != null ? child.getMinimumSize() : null);
  }

  public void layoutContainer(Container parent) {
    Component child = child(parent);
    if (child != null) {
      Insets insets = parent.getInsets();
      // With insets of 2 on every side, a 100 by 50 container gives the child the bounds 2, 2, 96,
      // 46.
      child.setBounds(insets.left, insets.top,
                      parent.getWidth() - insets.left - insets.right,
                      parent.getHeight() - insets.top - insets.bottom);
    }
  }

  // the first visible child
  private static Component child(Container parent) {
    for (Component component : parent.getComponents()) {
      if (component.isVisible()) {
        return component;
      }
    }
    return null;
  }

  private static Dimension size(Container parent, Dimension childSize) {
    Insets insets = parent.getInsets();
    // The child's size is copied before the insets are added. With no visible child the result is
    // the insets alone; a size of 80 by 20 with insets of 2 becomes 84 by 24.
    Dimension size = childSize != null ? new Dimension(childSize) : new Dimension();
    size.width += insets.left + insets.right;
    size.height += insets.top + insets.bottom;
    return size;
  }
}
