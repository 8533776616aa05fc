// Stand-in for the host IDE's oracle.ideimpl.controls.dockLayout.DockLayoutConstraint: where a component docks and its size.
package oracle.ideimpl.controls.dockLayout;

import java.awt.Component;
import java.awt.Dimension;

/**
 * Docks a component on a side (0 left, 1 right, 2 top, 3 bottom) of the panel or of an anchor
 * component, with a preferred size.
 */
public class DockLayoutConstraint
{
    final Component anchor;
    final int side;
    final Dimension size;

    public DockLayoutConstraint(int side, Dimension size)
    {
        this(null, side, 0, size);
    }

    public DockLayoutConstraint(Component anchor, int side, int order, Dimension size)
    {
        this.anchor = anchor;
        this.side = side;
        this.size = size;
    }
}
