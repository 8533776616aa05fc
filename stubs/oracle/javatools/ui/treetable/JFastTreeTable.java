// Stand-in for the host IDE library's oracle.javatools.ui.treetable.JFastTreeTable: a JTable whose tree column is a JTree.
package oracle.javatools.ui.treetable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree table: the table model is a {@link TreeTableModelAdapter} over the tree's rows, and the
 * tree (also the renderer of the tree column) paints the row of each cell. The tree's selection
 * is the selection; the table's row selection follows it and a user selection in the table is
 * passed on to the tree. A press left of a node in the tree column expands or collapses it.
 */
public class JFastTreeTable extends JTable
{
    protected TreeTableCellRenderer tree;

    private TreeTableModel treeModel;

    private boolean synchronizing;

    public JFastTreeTable(TreeTableModel treeModel)
    {
        super();
        this.treeModel = treeModel;
        tree = new TreeTableCellRenderer();
        TreeTableModelAdapter adapter = new TreeTableModelAdapter(treeModel, tree);
        // After the adapter: the tree hears model changes first.
        tree.setModel(treeModel);
        tree.setRowHeight(getRowHeight());
        setDefaultRenderer(TreeTableModel.class, tree);
        setShowGrid(false);
        setIntercellSpacing(new java.awt.Dimension(0, 0));
        tree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent event)
            {
                selectRowsFromTree();
            }
        });
        getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent event)
            {
                selectTreeFromRows();
            }
        });
        setModel(adapter);
    }

    public JTree getTree()
    {
        return tree;
    }

    public TreeTableModel getTreeModel()
    {
        return treeModel;
    }

    /** Paints the table the plain Swing way. */
    public void paintUnoptimized(Graphics g)
    {
        super.paint(g);
    }

    @Override
    public void setRowHeight(int rowHeight)
    {
        super.setRowHeight(rowHeight);
        if (tree != null)
        {
            tree.setRowHeight(rowHeight);
        }
    }

    @Override
    public void updateUI()
    {
        super.updateUI();
        if (tree != null)
        {
            tree.updateUI();
        }
    }

    @Override
    public void tableChanged(TableModelEvent event)
    {
        boolean wasSynchronizing = synchronizing;
        synchronizing = true;
        try
        {
            super.tableChanged(event);
        }
        finally
        {
            synchronizing = wasSynchronizing;
        }
        if (tree != null)
        {
            selectRowsFromTree();
        }
    }

    @Override
    protected void processMouseEvent(MouseEvent event)
    {
        if (event.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(event) && tree != null)
        {
            int row = rowAtPoint(event.getPoint());
            int column = columnAtPoint(event.getPoint());
            if (row >= 0 && column >= 0 && convertColumnIndexToModel(column) == 0)
            {
                Rectangle cell = getCellRect(row, column, false);
                Rectangle bounds = tree.getRowBounds(row);
                TreePath path = tree.getPathForRow(row);
                if (bounds != null && path != null && event.getX() - cell.x < bounds.x
                    && !treeModel.isLeaf(path.getLastPathComponent()))
                {
                    if (tree.isExpanded(row))
                    {
                        tree.collapseRow(row);
                    }
                    else
                    {
                        tree.expandRow(row);
                    }
                    return;
                }
            }
        }
        super.processMouseEvent(event);
    }

    private void selectRowsFromTree()
    {
        if (synchronizing)
        {
            return;
        }
        synchronizing = true;
        try
        {
            ListSelectionModel selection = getSelectionModel();
            selection.setValueIsAdjusting(true);
            selection.clearSelection();
            int[] rows = tree.getSelectionRows();
            int count = getRowCount();
            if (rows != null)
            {
                for (int row : rows)
                {
                    if (row < count)
                    {
                        selection.addSelectionInterval(row, row);
                    }
                }
            }
            int lead = tree.getLeadSelectionRow();
            if (lead >= 0 && lead < count && tree.isRowSelected(lead))
            {
                selection.addSelectionInterval(lead, lead);
            }
            selection.setValueIsAdjusting(false);
        }
        finally
        {
            synchronizing = false;
        }
    }

    private void selectTreeFromRows()
    {
        if (synchronizing)
        {
            return;
        }
        synchronizing = true;
        try
        {
            int[] rows = getSelectedRows();
            int lead = getSelectionModel().getLeadSelectionIndex();
            TreePath[] paths = new TreePath[rows.length];
            int count = 0;
            for (int row : rows)
            {
                if (row != lead)
                {
                    paths[count++] = tree.getPathForRow(row);
                }
            }
            if (isRowSelected(lead))
            {
                paths[count++] = tree.getPathForRow(lead);
            }
            TreePath[] selected = new TreePath[count];
            System.arraycopy(paths, 0, selected, 0, count);
            tree.setSelectionPaths(selected);
        }
        finally
        {
            synchronizing = false;
        }
    }

    /**
     * The tree, as the renderer of the tree column: it spans the whole table height and paints
     * shifted so that the cell's row shows.
     */
    public class TreeTableCellRenderer extends JTree implements TableCellRenderer
    {
        private int visibleRow;

        TreeTableCellRenderer()
        {
            super((TreeModel)null);
        }

        @Override
        public void setBounds(int x, int y, int width, int height)
        {
            super.setBounds(x, 0, width, JFastTreeTable.this.getHeight());
        }

        @Override
        public void paint(Graphics g)
        {
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                       boolean focused, int row, int column)
        {
            setBackground(selected ? table.getSelectionBackground() : table.getBackground());
            visibleRow = row;
            return this;
        }
    }
}
