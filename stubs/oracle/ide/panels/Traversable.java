// Stand-in for the host IDE's oracle.ide.panels.Traversable: a page of a preferences-like dialog.
package oracle.ide.panels;

import java.awt.Component;

/**
 * A page the host enters (to show its data) and exits (to store it).
 */
public interface Traversable
{
    public Component getComponent();

    public void onEntry(TraversableContext context);

    public void onExit(TraversableContext context) throws TraversalException;

    public Object getExitTransition();

    public String getHelpID();
}
