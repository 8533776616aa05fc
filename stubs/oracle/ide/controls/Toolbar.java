// Stand-in for the host IDE's oracle.ide.controls.Toolbar: a tool bar.
package oracle.ide.controls;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JToolBar;

/**
 * A fixed (not floatable) tool bar. A button of an action that has no tip of its own shows the
 * action's name as its tip, since its icon stands for the name.
 */
public class Toolbar extends JToolBar
{
    public Toolbar()
    {
        setFloatable(false);
        setRollover(true);
    }

    /** Adds a small fixed gap. */
    public void addFiller()
    {
        add(Box.createHorizontalStrut(8));
    }

    protected void addImpl(Component component, Object constraints, int index)
    {
        if (component instanceof AbstractButton)
        {
            AbstractButton button = (AbstractButton) component;
            if (button.getAction() != null && button.getToolTipText() == null)
            {
                button.setToolTipText((String) button.getAction().getValue(Action.NAME));
            }
        }
        super.addImpl(component, constraints, index);
    }

    /** Lets go of the buttons. */
    public void dispose()
    {
        removeAll();
    }
}
