// Stand-in for the host IDE's oracle.ide.controller.ContextMenu: a popup menu filled by its listeners for a context.
package oracle.ide.controller;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.ide.Context;

/**
 * A context menu. Before it shows, its listeners fill it for the context; items are kept in
 * sections ordered by their section number, with separators between sections.
 */
public class ContextMenu
{
    private final List<ContextMenuListener> listeners = new CopyOnWriteArrayList<>();
    private final List<JMenuItem> items = new ArrayList<>();
    private final List<Float> sections = new ArrayList<>();
    private final JPopupMenu popup = new JPopupMenu();
    private Context context;

    public ContextMenu()
    {
        popup.addPopupMenuListener(new PopupMenuListener()
        {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e)
            {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
            {
                for (ContextMenuListener listener : listeners)
                {
                    listener.menuWillHide(ContextMenu.this);
                }
            }

            public void popupMenuCanceled(PopupMenuEvent e)
            {
            }
        });
    }

    public void addContextMenuListener(ContextMenuListener listener)
    {
        listeners.add(listener);
    }

    public void removeContextMenuListener(ContextMenuListener listener)
    {
        listeners.remove(listener);
    }

    public Context getContext()
    {
        return context;
    }

    /** Makes a menu item for the action (a check box item if the action has a selected state). */
    public JMenuItem createMenuItem(Action action)
    {
        JMenuItem item = action.getValue(Action.SELECTED_KEY) != null ? new JCheckBoxMenuItem(action)
                                                                      : new JMenuItem(action);
        item.setIcon(null);
        return item;
    }

    public JMenuItem createMenuItem(Action action, float weight)
    {
        return createMenuItem(action);
    }

    /** Adds the item in the given section. */
    public void add(JMenuItem item, float section)
    {
        int i = 0;
        while (i < sections.size() && sections.get(i) <= section)
        {
            i++;
        }
        items.add(i, item);
        sections.add(i, section);
    }

    public void removeAll()
    {
        items.clear();
        sections.clear();
    }

    /** Fills the menu for the context and shows it at x, y of the component. */
    public void show(Context context, Component component, int x, int y)
    {
        this.context = context;
        for (ContextMenuListener listener : listeners)
        {
            listener.menuWillShow(this);
        }
        popup.removeAll();
        for (int i = 0; i < items.size(); i++)
        {
            if (i > 0 && !sections.get(i).equals(sections.get(i - 1)))
            {
                popup.addSeparator();
            }
            popup.add(items.get(i));
        }
        if (!items.isEmpty())
        {
            popup.show(component, x, y);
        }
    }
}
