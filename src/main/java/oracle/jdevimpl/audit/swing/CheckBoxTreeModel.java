package oracle.jdevimpl.audit.swing;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public interface CheckBoxTreeModel extends TreeModel
{
    /**
     * Returns the check state of an item as a boxed Boolean.
     */
    public Boolean
    getState (Object item);

    /**
     * Records a new check state for the node at path. The editor calls this when an edit
     * completes.
     */
    public void
    stateForPathChanged (TreePath path, boolean state);

    /**
     * Converts a value to the text displayed for it.
     *
     * @param value the value being displayed
     * @return a string for the value
     */
    public String
    convertValueToText (Object value);
}
