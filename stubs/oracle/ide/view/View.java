// Stand-in for the host IDE's oracle.ide.view.View: a part of the screen with its controller and context.
package oracle.ide.view;

import java.awt.Component;
import java.util.EventObject;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;

/**
 * A view: its component, the controller of its actions, its context menu and the context of an
 * event in it.
 */
public abstract class View
{
    public abstract Component getGUI();

    public Controller getController()
    {
        return null;
    }

    public ContextMenu getContextMenu()
    {
        return null;
    }

    public Context getContext(EventObject event)
    {
        return null;
    }
}
