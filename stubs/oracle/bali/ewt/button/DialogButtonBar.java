// Stand-in for the host IDE library's oracle.bali.ewt.button.DialogButtonBar: the button row of a dialog.
package oracle.bali.ewt.button;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Lays its buttons out in one row of equal widths: Help on the left, the others on the right,
 * Yes (OK) first, then buttons without a constraint, Cancel, Apply.
 */
public class DialogButtonBar extends JPanel
{
    public static final Object CONSTRAINT_YES = "yes";
    public static final Object CONSTRAINT_CANCEL = "cancel";
    public static final Object CONSTRAINT_APPLY = "apply";
    public static final Object CONSTRAINT_HELP = "help";

    private static final int GAP = 6;

    public DialogButtonBar()
    {
        super(null);
        setLayout(new BarLayout());
    }

    private static int rank(Object constraint)
    {
        return constraint == CONSTRAINT_YES ? 0 : constraint == CONSTRAINT_CANCEL ? 2
                                              : constraint == CONSTRAINT_APPLY ? 3 : 1;
    }

    private class BarLayout implements LayoutManager2
    {
        private final Map<Component, Object> constraints = new HashMap<Component, Object>();

        public void addLayoutComponent(Component component, Object constraint)
        {
            constraints.put(component, constraint);
        }

        public void addLayoutComponent(String name, Component component)
        {
        }

        public void removeLayoutComponent(Component component)
        {
            constraints.remove(component);
        }

        private Dimension cell(Container parent)
        {
            Dimension cell = new Dimension(0, 0);
            for (Component component : parent.getComponents())
            {
                Dimension size = component.getPreferredSize();
                cell.width = Math.max(cell.width, size.width);
                cell.height = Math.max(cell.height, size.height);
            }
            return cell;
        }

        public Dimension preferredLayoutSize(Container parent)
        {
            Dimension cell = cell(parent);
            Insets insets = parent.getInsets();
            int count = parent.getComponentCount();
            int width = count * cell.width + Math.max(0, count - 1) * GAP;
            return new Dimension(width + insets.left + insets.right + (count > 0 ? 3 * GAP : 0),
                                 cell.height + insets.top + insets.bottom);
        }

        public Dimension minimumLayoutSize(Container parent)
        {
            return preferredLayoutSize(parent);
        }

        public Dimension maximumLayoutSize(Container parent)
        {
            return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        public void layoutContainer(Container parent)
        {
            Dimension cell = cell(parent);
            Insets insets = parent.getInsets();
            int x = parent.getWidth() - insets.right;
            for (int rank = 3; rank >= 0; rank--)
            {
                Component[] components = parent.getComponents();
                for (int i = components.length - 1; i >= 0; i--)
                {
                    Object constraint = constraints.get(components[i]);
                    if (constraint == CONSTRAINT_HELP)
                    {
                        components[i].setBounds(insets.left, insets.top, cell.width, cell.height);
                    }
                    else if (rank(constraint) == rank)
                    {
                        x -= cell.width;
                        components[i].setBounds(x, insets.top, cell.width, cell.height);
                        x -= GAP;
                    }
                }
            }
        }

        public float getLayoutAlignmentX(Container parent)
        {
            return 0.5f;
        }

        public float getLayoutAlignmentY(Container parent)
        {
            return 0.5f;
        }

        public void invalidateLayout(Container parent)
        {
        }
    }
}
