// Stand-in for the host IDE's oracle.ide.controls.ToggleAction: an action that may be checked.
package oracle.ide.controls;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * An action with a checked state (kept as {@link Action#SELECTED_KEY}).
 */
public abstract class ToggleAction extends AbstractAction
{
    public ToggleAction()
    {
    }

    public ToggleAction(String name)
    {
        super(name);
    }

    public ToggleAction(String name, Icon icon)
    {
        super(name, icon);
    }

    public boolean isSelected()
    {
        return Boolean.TRUE.equals(getValue(Action.SELECTED_KEY));
    }

    public void setSelected(boolean selected)
    {
        putValue(Action.SELECTED_KEY, selected);
    }
}
