package oracle.jdevimpl.audit.log;

import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import oracle.javatools.ui.treetable.AbstractTreeTableModel;
import oracle.javatools.ui.treetable.TreeTableModel;
import oracle.javatools.ui.treetable.TreeTableModelAdapter;
import oracle.javatools.util.ArraySortedSet;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.AuditModelListener;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdevimpl.audit.core.DefaultAuditModel;

/**
 * Converts data from an <code>AuditModel</code> into a tree-structured model
 * underlying a <code>JTreeTable</code>.
 *
 * @see AuditModel
 */
public class AuditTreeTableModel extends AbstractTreeTableModel
                                  implements AuditModelListener {

  /**
   * Constructs a new object.
   *
   * @param model the model to convert to a tree -- cannot be <b>null</b>
   *
   * @see #setModel
   */
  public AuditTreeTableModel(final AuditModel model) {
    super(null);
    assert model != null;
    setModel(model);
  }



  /**
   * Sets the secondary tree model used in the tree table's
   * <code>TreeTableCellRenderer</code>s.
   *
   * @param tableModel the derivitive table model
   * @see #setComponents
   */
  public void setTableModel(TreeTableModelAdapter tableModel)
  {
    LOG.trace("**** setting table model");
    this.tableModel = tableModel;
  }


  /**
   * Sets the <code>JTreeTable</code> used to display the root component.
   *
   * @param table the <code>JTreeTable</code> in which the this model is used
   * @param tree  the <code>JTree</code> in which the this model is used
   *
   * @see #setTableModel
   */
  public void setComponents(AuditTreeTable table, JTree tree) {
    LOG.trace("**** setting components");
    this.table = table;
    this.tree = tree;
  }

  /**
   * Sets the audit model used to convert to a tree table model. The audit
   * model must be set before you can use this tree table model.
   *
   * @param model the model to convert to a tree model -- cannot be
   * <b>null</b>
   *
   * @see #getModel
   */
  public void setModel(AuditModel model) {
    // Setting the same model again returns early, so the listener is not registered twice.
    if (model == this.model) {
      return;
    }

    this.model = model;
    LOG.trace("**** setting components");

    this.root = model.getRoot();
    fireTreeStructureChanged(this, null);
    model.addAuditModelListener(this);
  } // setModel()


  /**
   * Gets the audit model used to convert to a tree table model.
   *
   * @return the model used to convert to a tree table model
   *
   * @see #setModel
   */
  public AuditModel getModel() {
    return this.model;
  } // getModel()


  /**
   * Gets a dump of this tree for debugging.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    append(buffer, "", getRoot());
    return buffer.toString();
  } // toString()



  /////////////////////////////////////////////////////////////////////////
  // TheAbstractTreeTableModel methods
  /////////////////////////////////////////////////////////////////////////


  /**
   * Returns the type of the column values.
   *
   * @param column the cell column
   *
   * @return the model class
   *
   * @see javax.swing.table.TableModel#getColumnClass(int)
   */
  public Class getColumnClass(int column) {
    // Column 0 is the tree column and reports TreeTableModel.class, which lets the tree table draw
    // the hierarchy there. Other columns take their type from the audit model.
    return (column == 0 ?
             TreeTableModel.class :
             this.model.getColumn(column).getType());
  } // getColumnClass()



  /**
   * Gets the number of columns
   *
   * @return the the number of columns
   */
  public int getColumnCount() {
    return this.model.getColumnCount();
  } // getColumnCount()



  /**
   * Gets the name of the specified column
   *
   * @param column the column whose name is queried
   *
   * @return the column's name
   *
   * @see javax.swing.table.TableModel#getColumnName(int)
   */
  public String getColumnName(int column) {
    return (column == 0 ?
             "construct" :
             this.model.getColumn(column).id());
  } // getColumnName()



  /**
   * Gets the value of the specified cell.
   *
   * @param parent The object associated with the row
   *               This first argument represents the "parent"
   *               of the results that appear in the table.
   *
   * @param column The cell's column in the table
   *               This column number corresponds to the number used
   *               to create the column in the controlling
   *               <code>TreeTableModel</code>. These numbers always start with
   *               0 and there can never be gaps between consecutive
   *               columns.
   *
   * @return the value of the specified cell
   *
   * @see javax.swing.table.TableModel#getValueAt(int, int)
   */
  public Object getValueAt(Object parent, int column) {
    // Column 0 returns the node itself for the tree renderer; other columns are read from the
    // audit model.
    return (column == 0 ?
             parent :
             this.model.getValue(parent, column));
  } // getValueAt()



  /**
   * Gets the child of the specified parent component at index
   *
   * @param parent a node in the <code>JTree</code>'s data model
   *
   * @param index a node's index in its parent
   *
   * @return the specified child component
   *
   * @see #rowsShown
   */
  public Object getChild(Object parent, int index) {
    // Asking for an index past the visible children returns a placeholder row instead of failing,
    // or the root when the model is not a DefaultAuditModel.
    List children = this.model.getVisibleChildren(parent);
    if (index < children.size()) {
      return children.get(index);
    } else if (this.model instanceof DefaultAuditModel) {
      return ((DefaultAuditModel)this.model).createDummyRow(this.model, parent);
    } else {
      return this.model.getRoot();
    }
  } // getChild()



  /**
   * Indicates whether the specified node is a leaf node.
   *
   * @param node the node to check for children
   *
   * @return <b>true</b> if this is a leaf node, <b>false</b> otherwise
   */
  public boolean isLeaf(Object node) {
    return this.model.isLeaf(node);
  } // isLeaf()



  /**
   * Gets the number of children contained by a specified node
   *
   * @param parent a node in the <code>JTree</code> data model
   *
   * @return the number of children contained by a node
   */
  public int getChildCount(Object parent) {
    return this.model.getVisibleChildren(parent).size();
  } // getChildCount()



  ////////////////////////////////////////////////////////////////
  // AuditModelListener methods
  ////////////////////////////////////////////////////////////////
  public void auditStarted(AuditModel model, List<Metric> metrics, List<Location> filters,
                           Object construct, Class key) {
    setRoot(construct);
  }


  public void auditStopped(AuditModel model, boolean cancelled) {
  }


  public void rowsInserted(AuditModel model, List<?> construct, Object parent, int viewIndex) {
  }

  public void rowsRemoved(AuditModel model, List<?> construct, Object parent, int viewIndex) {
  }


  public void rowsShown(AuditModel model, List<?> construct, Object visibleParent, int visibleIndex)
  {
    EVENT_LOG.trace("handling rows shown in {0} at {1}: {2}",
                     visibleParent, visibleIndex, construct);
    Object[] path = getPath(visibleParent);
    int[] childIndexes = new int[construct.size()];
    for (int i = 0; i < childIndexes.length; i++) {
      childIndexes[i] = visibleIndex + i;
    }
    fireTreeNodesInserted(this, path, childIndexes, construct.toArray());
  }



  /**
   * Fires events for all hidden elements. Hidden elements below an expanded
   * parent are remembered while a restructure is in progress.
   */
  public void rowsHidden(AuditModel model, List<?> construct, Object visibleParent, int visibleIndex)
  {
    EVENT_LOG.trace("handling rows hidden in {0} at {1}: {2}",
                     visibleParent, visibleIndex, construct);
    Object[] path = getPath(visibleParent);

    TreePath restructureNewScope = new TreePath(path);
    // During a restructure, rows hidden directly under a parent that was expanded are added to the
    // saved visible list, so restoreState(TreeState) can reveal their new visible ancestors.
    if ((this.restructureState != null) && (this.restructureState.visible != null) &&
        (this.restructureState.map.get(restructureNewScope) == Boolean.TRUE)) {
      this.restructureState.visible.addAll(construct);
    }

    int[] childIndexes = new int[construct.size()];
    for (int i = 0; i < childIndexes.length; i++) {
      childIndexes[i] = visibleIndex + i;
    }
    fireTreeNodesRemoved(this, path, childIndexes, construct.toArray());
  }



  private int restructureCount = 0;
  private TreeState restructureState;

  public void rowsRestructureBegin(AuditModel model, Object visibleRoot, Object root) {
    // Restructures may nest. Only the outermost begin saves state and only the matching outermost
    // end restores it, so nested calls neither overwrite the snapshot nor restore halfway.
    if ((this.restructureCount++) == 0) {
      this.restructureState = saveState(new TreePath(getPath(root)), false);
    }
  }


  public void rowsRestructureEnd(AuditModel model, Object visibleRoot, Object root) {
    if ((--this.restructureCount) == 0) {
      restoreState(this.restructureState);
    }
  }


  public void countChanged(AuditModel model, Object parent, AuditModel.Count type,
                           int oldCount, int newCount) {
  }


  public void valueChanged(AuditModel model, Object row, int column, Object oldValue,
                           Object newValue) {
    EVENT_LOG.trace("handling column {0} of {1} changed to {2}",
                     column, row, newValue);
    // Rows that are not visible have no row in the tree, so no event is fired for them.
    if (!model.isVisible(row)) {
      return;
    }
    if (column != 0) {
      // Non-tree columns are repainted as a table cell. This needs setComponents and setTableModel
      // to have been called first, or tree and tableModel are null.
      int rowValue = tree.getRowForPath(new TreePath(getPath(row)));
      EVENT_LOG.trace("handling changed {2} at row {0}, column {1}",
                       rowValue, column, row);
      if (rowValue >= 0) {
        tableModel.fireTableCellUpdated(rowValue, column);
      }
    } else if (model.getRoot() != row) {
      Object parent = model.getVisibleParent(row);
      fireTreeNodesChanged(this, getPath(parent),
                           new int[] {model.getVisibleIndexOf(row)}, new Object[] {row});
    } else {
      // The root has no parent path, so the change is reported with the root as the path and no
      // child indices.
      fireTreeNodesChanged(this, new Object[] {row}, null, null);
    }
    EVENT_LOG.trace("completed handling changed {1} at column {0}",
                     column, row);
  }


  public void modelResorted(AuditModel model) {
    // A resort saves expansion only (expandOnly), fires a whole-tree structure change, then
    // re-expands, because that event collapses the JTree.
    TreePath scope = new TreePath(this.root);
    this.restructureState = saveState(scope, true);
    fireTreeStructureChanged(this, scope);
    restoreState(this.restructureState);
  }


  public void appliedTransformsChanged(AuditModel model, Object row,
                                         List<Transform> appliedTransforms) {
    EVENT_LOG.trace("handling transformd changed at row {0}: {1}",
                     row, appliedTransforms);
    if (model.getRoot() != row) {
      Object parent = model.getVisibleParent(row);
      fireTreeNodesChanged(this, getPath(parent),
                           new int[] {model.getVisibleIndexOf(row)}, new Object[] {row});
    } else {
      fireTreeNodesChanged(this, new Object[] {row}, null, null);
    }
  }

  /**
   * Gets the tree path to a model row.
   */
  private Object[] getPath(Object row) {
    return getPath(row, 0);
  }

  /**
   * Gets the tree path of a model object's parent.
   */
  private Object[] getParentPath(Object row) {
    Object parent = this.model.getVisibleParent(row);
    // Returns null for a row with no visible parent, meaning the root; callers skip null paths.
    return (parent == null ? null : getPath(parent, 0));
  }

  /**
   * Gets the tree path of a model object.
   */
  private Object[] getPath(Object row, int level) {
    // level counts how many slots the path needs below this row. The top ancestor allocates the
    // array and each row fills its slot from the end. For example, root > a > b gives [root, a,
    // b].
    level++;
    Object parent = this.model.getVisibleParent(row);
    Object[] path = (parent == null ? new Object[level] : getPath(parent, level));
    path[path.length - level] = row;
    return path;
  }


  private void setRoot(Object row) {
    Object oldRoot = this.root;
    // Setting the same root again fires nothing. A null root reports a change with no path, and
    // any other root is reported as the new top node.
    if (oldRoot == row) {
      return;
    }
    EVENT_LOG.trace("changing root from {0} to {1}", oldRoot, row);
    this.root = row;
    if (row == null) {
      fireTreeStructureChanged(this, null);
    } else {
      fireTreeStructureChanged(this, new Object[] { row }, null, null);
    }
  }



  /**
   * Notify all listeners that have registered interest for
   * notification on this event type.  The event instance
   * is lazily created using the parameters passed into
   * the fire method.
   *
   * @see EventListenerList
   */
  protected void fireTreeStructureChanged(Object source, TreePath parentPath) {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // Process the listeners last to first, notifying
    // those that are interested in this event
    TreeModelEvent e = null;
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i]==TreeModelListener.class) {
        if (e == null) {
          e = new TreeModelEvent(source, parentPath);
        }
        ((TreeModelListener)listeners[i+1]).treeStructureChanged(e);
      }
    }
  }


  private static class TreeState {
    private TreePath rootPath;
    private Map<TreePath,Boolean> map;
    private List<Object> expanded = new ArrayList<Object>();
    private List<Object> visible;
    private List<Object> selected = new ArrayList<Object>();
    private Object selectionLead;
  }

  private TreeState saveState(TreePath scope, boolean expandOnly) {
    // Only an expanded scope is worth saving; a null result makes restoreState(TreeState) do
    // nothing, so a restructure or resort under a collapsed root restores no expansion or
    // selection.
    if (!this.tree.isExpanded(scope)) {
      // we won't be interested in collapsed nodes at restore time
      return null;
    }
    TreeState state = new TreeState();
    state.rootPath = scope;
    if (!expandOnly) {
      state.visible = new ArrayList<Object>();
    }
    String expandedName = "expandedState";
    try {
      // read JTree's private expansion map
      Field expandedField = JTree.class.getDeclaredField(expandedName);
      expandedField.setAccessible(true);
      // The map is JTree's own live table, not a copy, so it must be walked before the tree
      // handles any structure event that changes it.
      state.map = (Map)expandedField.get(this.tree);
      accumulateRows(scope, state.map, state.expanded, state.visible, state.selected);
    } catch (NoSuchFieldException expandedFieldException) {
      Log.error("unexpected exception accessing tree state: {0}", expandedFieldException);
    } catch (IllegalAccessException expandedFieldException) {
      Log.error("unexpected exception accessing tree state: {0}", expandedFieldException);
    }
    TreePath selectionLead = this.tree.getLeadSelectionPath();
    if (selectionLead != null) {
      state.selectionLead = selectionLead.getLastPathComponent();
    }
    return state;
  }

  private void accumulateRows(TreePath scope, Map<TreePath,Boolean> expandedMap,
                              List<Object> rows, List<Object> visible, List<Object> selected) {
    List<?> children = this.model.getChildren(scope.getLastPathComponent());
    for (Iterator i = children.iterator(); i.hasNext();) {
      Object row = i.next();
      TreePath path = scope.pathByAddingChild(row);
      if (this.tree.isPathSelected(path)) {
        selected.add(row);
      }
      // A path counts as expanded only when the map holds Boolean.TRUE; an absent path or a FALSE
      // entry is treated as collapsed.
      if (Boolean.TRUE == expandedMap.get(path)) {
        rows.add(row);
        accumulateRows(path, expandedMap, rows, visible, selected);
      } else if (visible != null) {
        visible.add(row);
      }
    }
  }

  private void restoreState(TreeState state) {
    if (state == null) {
      return;
    }
    this.tree.expandPath(state.rootPath);
    Object rootRow = state.rootPath.getLastPathComponent();
    List<Object> pathObjects = new ArrayList<Object>();
    // Each saved expanded node that is now hidden is replaced by its nearest visible ancestor; if
    // the climb reaches the scope root first, the node is skipped.
    all_expanded:
    for (Object construct : state.expanded) {
      while (!this.model.isVisible(construct)) {
        construct = this.model.getParent(construct);
        if (construct == rootRow) {
          continue all_expanded;
        }
      }
      // The path is built from the node up to the scope root, keeping only visible ancestors,
      // because the tree shows only visible rows. It is then reversed and each prefix expanded, so
      // parents open before children.
      pathObjects.clear();
      pathObjects.add(construct);
      construct = this.model.getParent(construct);
      while (construct != rootRow) {
        if (this.model.isVisible(construct)) {
          pathObjects.add(construct);
        }
        construct = this.model.getParent(construct);
      }
      TreePath path = state.rootPath;
      for (int i = pathObjects.size(); i-- > 0 ;) {
        path = path.pathByAddingChild(pathObjects.get(i));
        this.tree.expandPath(path);
      }
    }
    if (state.visible != null) {
      all_visible:
      for (Object construct : state.visible) {
        // A hidden row cannot be expanded itself, so the walk starts at its parent and expands the
        // first visible ancestor below the scope root.
        do {
          construct = this.model.getParent(construct);
          if (construct == rootRow) {
            continue all_visible;
          }
        } while (!this.model.isVisible(construct));
        pathObjects.clear();
        pathObjects.add(construct);
        construct = this.model.getParent(construct);
        // This loop also stops on null, so an ancestor chain that ends before reaching the scope
        // root cannot loop forever.
        while (construct != null && construct != rootRow) {
          if (this.model.isVisible(construct)) {
            pathObjects.add(construct);
          }
          construct = this.model.getParent(construct);
        }
        TreePath path = state.rootPath;
        for (int i = pathObjects.size(); i-- > 0 ;) {
          path = path.pathByAddingChild(pathObjects.get(i));
          this.tree.expandPath(path);
        }
      }
    }
    TreePath selectionLead = null;
    List<TreePath> selection = new ArrayList<TreePath>(state.selected.size());
    // Rows that are no longer visible lose their selection here; the lead is restored only if the
    // lead row itself is still visible.
    for (Object row : state.selected) {
      if (!this.model.isVisible(row)) {
        continue;
      }
      boolean isLead = (row == state.selectionLead);
      pathObjects.clear();
      pathObjects.add(row);
      row = this.model.getParent(row);
      while (row != rootRow) {
        if (this.model.isVisible(row)) {
          pathObjects.add(row);
        }
        row = this.model.getParent(row);
      }
      TreePath path = state.rootPath;
      for (int i = pathObjects.size(); i-- > 0 ;) {
        path = path.pathByAddingChild(pathObjects.get(i));
      }
      selection.add(path);
      if (isLead) {
        selectionLead = path;
      }
    }
    this.tree.addSelectionPaths(selection.toArray(new TreePath[selection.size()]));
    if (selectionLead != null) {
      this.tree.setLeadSelectionPath(selectionLead);
    }
  }

  /**
   * true captures every displayed row plus the selection, for a later full re-expansion. false
   * keeps only the selection and lead. That branch assumes a lead path exists whenever a selection
   * does.
   */
  public void saveState(boolean v) {
    if (this.tree == null) {
      return;
    }
    if (v) {
      int rows = this.tree.getRowCount();
      this.expansionState = new ArrayList<Object>(rows);
      this.selectionState = new ArrayList<Object>();
      for (int i = 0; i < rows; i++) {
        Object o = this.tree.getPathForRow(i).getLastPathComponent();
        this.expansionState.add(o);
        if (this.tree.isRowSelected(i)) {
          this.selectionState.add(o);
        }
      }
    } else {
      this.expansionState = null;
      this.selectionState = null;
      TreePath[] treePath = this.tree.getSelectionPaths();
      if (treePath == null) {
        return;
      }
      this.selectionState = new ArrayList<Object>(treePath.length);
      for (int i = 0; i < treePath.length; i++) {
        this.selectionState.add(treePath[i].getLastPathComponent());
      }
      this.leadSelectionState =  this.tree.getLeadSelectionPath().getLastPathComponent();
    }

  }

  public void restoreState()
  {
    EVENT_LOG.trace("restoring state");
    if (this.tree == null)
      return;
    if (this.expansionState != null) {
      // Paths are sorted with the model's child order, and a prefix sorts before its longer paths,
      // so parents are expanded before their descendants.
      SortedSet<Object[]> paths =
        new ArraySortedSet(new PathComparator(this.model.getChildComparator()));
      for (int i = 0; i < this.expansionState.size(); i++) {
        Object construct = this.expansionState.get(i);
        // The parent path is expanded rather than the row's own path, because a displayed row
        // needs only its parent open. The root has no parent and is skipped.
        Object[] path = getParentPath(construct);
        if (path != null) {
          paths.add(path);
        }
      }
      this.expansionState = null;
      for (Iterator<Object[]> i = paths.iterator(); i.hasNext();) {
        this.tree.expandPath(new TreePath(i.next()));
      }
      EVENT_LOG.trace("expanded paths {0}", paths.size());
    }

    if (this.selectionState != null) {
      final List<TreePath> paths = new ArrayList<TreePath>();
      TreePath lead = null;
      for (int i = 0; i < this.selectionState.size(); i++) {
        Object construct = this.selectionState.get(i);
        // A saved selection whose row is now hidden falls back to its visible parent.
        Object[] path = this.model.isVisible(construct) ? getPath(construct) : getParentPath(construct);
        if (path != null) {
          TreePath treePath = new TreePath(path);
          paths.add(treePath);
          if (construct == this.leadSelectionState) {
            lead = treePath;
          }
        }
      }
      this.selectionState = null;
      this.leadSelectionState = null;
      final TreePath leadPath = lead;
      EVENT_LOG.trace("selected paths {0}", paths);
      // Selection is applied later on the event thread, after the pending expansion has taken
      // effect. Scrolling is queued once more so the lead's bounds are measured after the
      // selection change.
      SwingUtilities.invokeLater(new Runnable() {
        public void run()
        {
          AuditTreeTableModel.this.tree.setSelectionPaths(
            paths.toArray(new TreePath[paths.size()]));
          if (leadPath != null) {
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                Rectangle r = AuditTreeTableModel.this.tree.getPathBounds(leadPath);
                if (r != null)
                  AuditTreeTableModel.this.table.scrollRectToVisible(r);
              }
            });
          }
        }
      });
    }
  }

  private static class PathComparator implements Comparator<Object[]> {
    private Comparator<Object> sorter;

    public PathComparator(Comparator<Object> sorter) {
      this.sorter = sorter;
    } // PathComparator()


    public int compare(Object[] o1, Object[] o2) {
      int l1 = o1.length;
      int l2 = o2.length;
      int l = Math.min(l1, l2);
      for (int i = 0; i < l; i++) {
        int c = this.sorter.compare(o1[i], o2[i]);
        if (c != 0) {
          return c;
        }
      }
      // When one path is a prefix of the other, the shorter sorts first, e.g. lengths 2 and 3 give
      // -1.
      return l1 - l2;
    } // compare()
    
  } // class PathComparator

  // ---------------------------------------------------------------------
  // Private data and methods
  // ---------------------------------------------------------------------


  /**
   * Appends a textual representation of the specified object to the specified
   * buffer. This method is called when <code>toString</code> is invoked.
   *
   * @param buffer the buffer to append to
   * @param prefix the prefix to use at the beginning of the line
   * @param parent the object to convert to text
   *
   * @see #toString
   */
  private void append(StringBuffer buffer, String prefix, Object parent) {
    assert parent != null;
    int childCount = getChildCount(parent);
    // columnCount is fixed at 1, so the value loop below never runs and the dump shows only labels
    // and locations.
    int columnCount = 1;
    buffer.append(prefix);

    // Append name
    Object value = getValueAt(parent, 0);
    if (value != null) {
      buffer.append(this.model.getLabel(value));
      Location location = this.model.getLocation(value);
      buffer.append(" (");
      buffer.append(location.getOffset());
      buffer.append('+');
      buffer.append(location.getLength());
      buffer.append(')');
    }

    // Append values
    for (int index = 1; index < columnCount; index++) {
      buffer.append(", ");
      buffer.append(getValueAt(parent, index));
    }
    buffer.append(EOL);

    // Append children
    for (int index = 0; index < childCount; index++) {
      Object child = getChild(parent, index);
      assert child != null : "parent " + parent;
      append(buffer, prefix + "  ", child);
    }
  } // append()


  private static final Log LOG = new Log("treetablemodel");
  private static final Log EVENT_LOG = new Log(new String[] {"treetablemodel", "treetablemodel-event"});
  private final String EOL = System.getProperty("line.separator");
  private AuditModel model;
  private TreeTableModelAdapter tableModel;
  private AuditTreeTable table;
  private JTree tree;

  private List<Object> expansionState;
  private List<Object> selectionState;
  private Object leadSelectionState;



} // class AuditTreeTableModel
