// Stand-in for the host IDE's oracle.ide.controls.ToggleAction: an action that may be checked.
package oracle.ide.controls;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * An action that may be checked.
 */
public abstract class ToggleAction extends AbstractAction
{
    public ToggleAction()
    {
    }

    public ToggleAction(String name, Icon icon)
    {
        super(name, icon);
    }
}
