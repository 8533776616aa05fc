// Stand-in for the host IDE library's oracle.javatools.ui.treetable.AbstractTreeTableModel: root, listeners and events.
package oracle.javatools.ui.treetable;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Base of tree table models: holds the root and the listeners, and fires the tree model events
 * (to the listeners last added first).
 */
public abstract class AbstractTreeTableModel implements TreeTableModel
{
    protected Object root;

    protected EventListenerList listenerList = new EventListenerList();

    public AbstractTreeTableModel(Object root)
    {
        this.root = root;
    }

    public Object getRoot()
    {
        return root;
    }

    public boolean isLeaf(Object node)
    {
        return getChildCount(node) == 0;
    }

    public void valueForPathChanged(TreePath path, Object newValue)
    {
    }

    public int getIndexOfChild(Object parent, Object child)
    {
        for (int i = 0; i < getChildCount(parent); i++)
        {
            if (getChild(parent, i).equals(child))
            {
                return i;
            }
        }
        return -1;
    }

    public void addTreeModelListener(TreeModelListener listener)
    {
        listenerList.add(TreeModelListener.class, listener);
    }

    public void removeTreeModelListener(TreeModelListener listener)
    {
        listenerList.remove(TreeModelListener.class, listener);
    }

    public Class<?> getColumnClass(int column)
    {
        return Object.class;
    }

    /** Cells are not edited here: the tree column takes its clicks from the tree table. */
    public boolean isCellEditable(Object node, int column)
    {
        return false;
    }

    public void setValueAt(Object value, Object node, int column)
    {
    }

    protected void fireTreeNodesChanged(Object source, Object[] path, int[] childIndices, Object[] children)
    {
        fire(0, source, path, childIndices, children);
    }

    protected void fireTreeNodesInserted(Object source, Object[] path, int[] childIndices, Object[] children)
    {
        fire(1, source, path, childIndices, children);
    }

    protected void fireTreeNodesRemoved(Object source, Object[] path, int[] childIndices, Object[] children)
    {
        fire(2, source, path, childIndices, children);
    }

    protected void fireTreeStructureChanged(Object source, Object[] path, int[] childIndices, Object[] children)
    {
        fire(3, source, path, childIndices, children);
    }

    private void fire(int kind, Object source, Object[] path, int[] childIndices, Object[] children)
    {
        Object[] listeners = listenerList.getListenerList();
        TreeModelEvent event = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == TreeModelListener.class)
            {
                if (event == null)
                {
                    event = new TreeModelEvent(source, path, childIndices, children);
                }
                TreeModelListener listener = (TreeModelListener)listeners[i + 1];
                switch (kind)
                {
                    case 0: listener.treeNodesChanged(event); break;
                    case 1: listener.treeNodesInserted(event); break;
                    case 2: listener.treeNodesRemoved(event); break;
                    default: listener.treeStructureChanged(event); break;
                }
            }
        }
    }
}
