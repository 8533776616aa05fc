// Stand-in for the host IDE library's oracle.javatools.ui.treetable.TreeTableModel: a tree model with table columns.
package oracle.javatools.ui.treetable;

import javax.swing.tree.TreeModel;

/**
 * A tree model whose nodes also have column values; the column whose class is
 * <code>TreeTableModel.class</code> shows the tree.
 */
public interface TreeTableModel extends TreeModel
{
    public int getColumnCount();

    public String getColumnName(int column);

    public Class<?> getColumnClass(int column);

    public Object getValueAt(Object node, int column);

    public boolean isCellEditable(Object node, int column);

    public void setValueAt(Object value, Object node, int column);
}
