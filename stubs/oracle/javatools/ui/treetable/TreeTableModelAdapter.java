// Stand-in for the host IDE library's oracle.javatools.ui.treetable.TreeTableModelAdapter: the table model of a tree table.
package oracle.javatools.ui.treetable;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Shows the rows the tree shows: row i is the tree's row i, its cells the tree table model's
 * column values. Expansion and tree model changes fire a table data change, coalesced into one
 * later event when coalescing is enabled.
 */
public class TreeTableModelAdapter extends AbstractTableModel
    implements TreeExpansionListener, TreeModelListener
{
    private final TreeTableModel treeTableModel;
    private final JTree tree;
    private boolean coalescing;
    private boolean pending;

    /**
     * Listens to the model; the tree should get the model afterwards, so that it hears a change
     * before this adapter does.
     */
    public TreeTableModelAdapter(TreeTableModel treeTableModel, JTree tree)
    {
        this.treeTableModel = treeTableModel;
        this.tree = tree;
        tree.addTreeExpansionListener(this);
        treeTableModel.addTreeModelListener(this);
    }

    public void setCoalescingEnabled(boolean enabled)
    {
        coalescing = enabled;
    }

    public int getColumnCount()
    {
        return treeTableModel.getColumnCount();
    }

    public String getColumnName(int column)
    {
        return treeTableModel.getColumnName(column);
    }

    public Class<?> getColumnClass(int column)
    {
        return treeTableModel.getColumnClass(column);
    }

    public int getRowCount()
    {
        return tree.getRowCount();
    }

    public Object nodeForRow(int row)
    {
        TreePath path = tree.getPathForRow(row);
        return path != null ? path.getLastPathComponent() : null;
    }

    public Object getValueAt(int row, int column)
    {
        Object node = nodeForRow(row);
        return node != null ? treeTableModel.getValueAt(node, column) : null;
    }

    public boolean isCellEditable(int row, int column)
    {
        Object node = nodeForRow(row);
        return node != null && treeTableModel.isCellEditable(node, column);
    }

    public void setValueAt(Object value, int row, int column)
    {
        treeTableModel.setValueAt(value, nodeForRow(row), column);
    }

    public void treeExpanded(TreeExpansionEvent event)
    {
        fireTableDataChanged();
    }

    public void treeCollapsed(TreeExpansionEvent event)
    {
        fireTableDataChanged();
    }

    public void treeNodesChanged(TreeModelEvent event)
    {
        rowsChanged();
    }

    public void treeNodesInserted(TreeModelEvent event)
    {
        rowsChanged();
    }

    public void treeNodesRemoved(TreeModelEvent event)
    {
        rowsChanged();
    }

    public void treeStructureChanged(TreeModelEvent event)
    {
        rowsChanged();
    }

    private void rowsChanged()
    {
        if (!coalescing)
        {
            fireTableDataChanged();
        }
        else if (!pending)
        {
            pending = true;
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    pending = false;
                    fireTableDataChanged();
                }
            });
        }
    }
}
