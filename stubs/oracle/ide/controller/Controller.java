// Stand-in for the host IDE's oracle.ide.controller.Controller: updates and handles IDE actions.
package oracle.ide.controller;

import oracle.ide.Context;

/**
 * Enables actions for a context and handles them.
 */
public interface Controller
{
    /** Sets the action's state for the context; true if this controller handled it. */
    boolean update(IdeAction action, Context context);

    /** Performs the action in the context; true if this controller handled it. */
    boolean handleEvent(IdeAction action, Context context);
}
