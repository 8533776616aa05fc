// Stand-in for the host IDE's oracle.ide.controls.MenuToolButton: a tool bar button with a drop-down menu.
package oracle.ide.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuListener;

/**
 * A tool bar button that, when pressed, performs its action and drops down its menu; popup menu
 * listeners may fill the menu as it becomes visible.
 */
public class MenuToolButton extends JButton
{
    private final JPopupMenu popup = new JPopupMenu();

    public MenuToolButton(Action action)
    {
        super(action);
        if (action.getValue(Action.SMALL_ICON) != null)
        {
            setHideActionText(true);
        }
        addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                popup.show(MenuToolButton.this, 0, getHeight());
            }
        });
    }

    public void addPopupMenuListener(PopupMenuListener listener)
    {
        popup.addPopupMenuListener(listener);
    }

    public JMenuItem addPopupItem(Action action)
    {
        return popup.add(action);
    }

    public void removeAllPopupItems()
    {
        popup.removeAll();
    }
}
