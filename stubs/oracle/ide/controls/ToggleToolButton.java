// Stand-in for the host IDE's oracle.ide.controls.ToggleToolButton: a tool bar toggle button.
package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.JToggleButton;

public class ToggleToolButton extends JToggleButton
{
    public ToggleToolButton(Action action)
    {
        super(action);
        if (action.getValue(Action.SMALL_ICON) != null)
        {
            setHideActionText(true);
        }
    }
}
