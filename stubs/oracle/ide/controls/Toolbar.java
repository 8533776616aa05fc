// Stand-in for the host IDE's oracle.ide.controls.Toolbar: a tool bar.
package oracle.ide.controls;

import javax.swing.Box;
import javax.swing.JToolBar;

/**
 * A fixed (not floatable) tool bar.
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

    /** Lets go of the buttons. */
    public void dispose()
    {
        removeAll();
    }
}
