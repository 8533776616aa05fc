/*
 * Lays out only the first component of a container, centering it at its preferred size inside the
 * container's insets. When the preferred size exceeds the inset area on an axis, the child is
 * pinned to the inset edge and shrunk to fit. The size queries report the first child's minimum,
 * preferred or maximum size plus the insets, so a parent layout reserves room for the border.
 * Adding, removing and invalidating do nothing because no per-component state is kept.
 */
package oracle.jdevimpl.audit.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;

/**
 * <code>CenterLayout</code> implements a simple layout manager.
 * Only the first child of a container is laid out.
 * It places the child in the center
 * of the rectangular area defined by the insets of its container.
 */
public class CenterLayout implements LayoutManager2
{
  public void addLayoutComponent(String name, Component component)
  {
  }

  public void addLayoutComponent(Component component, Object constraints)
  {
  }

  /**
   * Reused by every layoutContainer call instead of allocating a new Rectangle for each layout
   * pass.
   */
  private Rectangle bounds = new Rectangle();

  public void layoutContainer(Container container)
  {
    // ensure container has at least one component
    if(container.getComponentCount() == 0) return;
    Component component = container.getComponent(0);

    Dimension childSize = component.getPreferredSize();
    Insets insets = container.getInsets();

    int preferred = childSize.width;
    int maximum = container.getWidth() - insets.left - insets.right;

    if(preferred <= maximum)
    {
      // Example: insets.left 5, inner width 200, preferred 120 gives x = 5 + 80 / 2 = 45. Integer
      // division leaves any odd pixel on the right.
      bounds.x = insets.left +  (maximum - preferred) / 2;
      bounds.width = preferred;
    }
    else
    {
      // The child is too wide, so it starts at the left inset and takes exactly the inner width.
      bounds.x = insets.left;
      bounds.width = maximum;
    }

    preferred = childSize.height;
    maximum = container.getHeight() - insets.top - insets.bottom;

    if(preferred <= maximum)
    {
      // The same centering rule applied vertically. Inner height 100 and preferred 30 put the
      // child 35 pixels below the top inset.
      bounds.y = insets.top +  (maximum - preferred) / 2;
      bounds.height = preferred;
    }
    else
    {
      bounds.y = insets.top;
      bounds.height = maximum;
    }

    component.setBounds(bounds);
  }

  public void invalidateLayout(Container target)
  {
  }

  public void removeLayoutComponent(Component component)
  {
  }

  public Dimension maximumLayoutSize(Container container)
  {
    // ensure container has at least one component
    if(container.getComponentCount() == 0) return MAXIMUM;
    Component component = container.getComponent(0);

    Dimension maximum = component.getMaximumSize();
    Insets insets = container.getInsets();
    // The insets are added so the reported maximum covers the border as well as the child.
    maximum.width += insets.left + insets.right;
    maximum.height += insets.top + insets.bottom;
    return maximum;
  }

  public Dimension minimumLayoutSize(Container container)
  {
    Dimension minimum;

    if(container.getComponentCount() > 0)
    {
      Component component = container.getComponent(0);
      minimum = component.getMinimumSize();
    }
    else minimum = new Dimension(0, 0);

    Insets insets = container.getInsets();
    minimum.width += insets.left + insets.right;
    minimum.height += insets.top + insets.bottom;
    return minimum;
  }

  public Dimension preferredLayoutSize(Container container)
  {
    Dimension preferred;

    if(container.getComponentCount() > 0)
    {
      Component component = container.getComponent(0);
      preferred = component.getPreferredSize();
    }
    else preferred = new Dimension(0, 0);

    Insets insets = container.getInsets();
    preferred.width += insets.left + insets.right;
    preferred.height += insets.top + insets.bottom;
    return preferred;
  }

  public float getLayoutAlignmentX(Container target)
  {
    // An alignment of 0.5 on each axis asks box-style parents to center this container.
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container target)
  {
    return 0.5f;
  }

  /** Maximum size for empty containers. */
  private static final Dimension MAXIMUM =
    new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
}
