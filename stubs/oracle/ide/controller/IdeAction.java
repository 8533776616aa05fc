// Stand-in for the host IDE's oracle.ide.controller.IdeAction: a Swing action for a command id, handled by its controllers.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Action;
import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.controls.ToggleAction;
import oracle.ide.view.View;

/**
 * An action bound to a command id. Performing it asks its controllers, in order, to handle it
 * in the context of its view.
 */
public class IdeAction extends ToggleAction
{
    private static final Map<Integer, IdeAction> ACTIONS = new ConcurrentHashMap<>();

    private final int commandId;
    private final List<Controller> controllers = new CopyOnWriteArrayList<>();
    private View view;

    protected IdeAction(int commandId)
    {
        this.commandId = commandId;
    }

    /** Returns the global action of the command id, making it with these values the first time. */
    public static IdeAction get(int commandId, String commandClass, String name, String category,
                                Integer mnemonic, Icon icon, Object data, boolean enabled)
    {
        return ACTIONS.computeIfAbsent(commandId, id ->
        {
            IdeAction action = new IdeAction(id);
            action.putValue(Action.NAME, name);
            action.putValue(Action.SMALL_ICON, icon);
            action.putValue(Action.MNEMONIC_KEY, mnemonic);
            action.setEnabled(enabled);
            return action;
        });
    }

    /** A copy of this action that works in the given view only. */
    public IdeAction newLocalAction(View view)
    {
        IdeAction local = new IdeAction(commandId);
        for (Object key : getKeys())
        {
            local.putValue((String) key, getValue((String) key));
        }
        local.setEnabled(isEnabled());
        local.view = view;
        return local;
    }

    public int getCommandId()
    {
        return commandId;
    }

    public void addController(Controller controller)
    {
        controllers.add(controller);
    }

    /** Lets the controllers set this action's state for the context. */
    public void updateAction(Context context)
    {
        for (Controller controller : controllers)
        {
            if (controller.update(this, context))
            {
                return;
            }
        }
    }

    /** Performs the action in the context of its view. */
    @Override
    public void actionPerformed(ActionEvent event)
    {
        Context context = view != null ? view.getContext(event) : null;
        performAction(context != null ? context : new Context());
    }

    public void performAction(Context context)
    {
        for (Controller controller : controllers)
        {
            if (controller.handleEvent(this, context))
            {
                return;
            }
        }
    }
}
