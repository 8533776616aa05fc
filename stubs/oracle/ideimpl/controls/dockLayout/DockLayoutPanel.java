// Stand-in for the host IDE's oracle.ideimpl.controls.dockLayout.DockLayoutPanel: a panel laying out docked components (BorderLayout here).
package oracle.ideimpl.controls.dockLayout;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

/**
 * A panel whose components dock by {@link DockLayoutConstraint}: side 0 goes west, 1 to the
 * center, 2 north and 3 south.
 */
public class DockLayoutPanel extends JPanel
{
    private static final String[] PLACES = {BorderLayout.WEST, BorderLayout.CENTER, BorderLayout.NORTH, BorderLayout.SOUTH};

    public DockLayoutPanel()
    {
        super(new BorderLayout());
    }

    @Override
    protected void addImpl(Component component, Object constraints, int index)
    {
        if (constraints instanceof DockLayoutConstraint)
        {
            DockLayoutConstraint c = (DockLayoutConstraint) constraints;
            if (c.size != null && component instanceof javax.swing.JComponent)
            {
                ((javax.swing.JComponent) component).setPreferredSize(c.size);
            }
            constraints = PLACES[Math.max(0, Math.min(3, c.side))];
        }
        super.addImpl(component, constraints, index);
    }
}
