package oracle.jdevimpl.audit.swing;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.javatools.ui.ExpansionTreeTip;

/**
 * <code>CheckBoxTree</code> provides a tree component that uses three-state
 * checkboxes instead of labels to handle selections of the nodes
 * of the tree.
 */
public class CheckBoxTree extends JTree implements FocusListener
{
  /**
   * <code>RowActionListener</code> defines the interface for objects that
   * listen for actions on a specific row.
   */
  public interface RowActionListener
  {
    /**
     * Handles an action event on the specified row in the checkbox tree.
     * @param source the checkbox tree that generated the event.
     * @param path the path of the row in the checkbox tree where the event occured.
     */
    public void rowActionPerformed(CheckBoxTree source, TreePath path);
  }

  private Dimension preferredScrollableViewportSize;
  private RowActionListener rowActionListener;

  /**
   * Initializes a selectable tree with default renderers.
   * @param treeModel describes the content of the tree pane.
   */
  public CheckBoxTree(CheckBoxTreeModel treeModel)
  {
    this(treeModel, new DefaultTreeCellRenderer(),
         new DefaultTreeCellRenderer());
  }
  
  /**
   * Initializes the tree pane with the specified contents.
   * @param treeModel describes the content of the tree pane.
   */
  public CheckBoxTree(CheckBoxTreeModel treeModel,
                      TreeCellRenderer cellRenderer, TreeCellRenderer editorRenderer)
  {
    super(treeModel);

    // The root is hidden, so the handles are what let top-level nodes be expanded.
    setRootVisible(false);
    setShowsRootHandles(true);

    // The renderer and the editor each get their own CheckBoxTreeCellRenderer wrapper.
    setCellRenderer(new CheckBoxTreeCellRenderer(cellRenderer));
    setCellEditor(new CheckBoxTreeCellEditor(new CheckBoxTreeCellRenderer(editorRenderer)));
    // Editing must be enabled, because checkbox toggling goes through the cell editor.
    setEditable(true);

    // Single selection gives SPACE exactly one selection path to edit.
    getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

    // install expansion tooltips for truncated rows
    new ExpansionTreeTip(this);

    // add the focus listener to start off selecting lead node on TAB
    addFocusListener(this);
  }

  /**
   * Specifies the preferred viewport size of this component.
   * @param size the preferred size of a scrollable viewport.
   */
  public void setPreferredScrollableViewportSize(Dimension size)
  {
    preferredScrollableViewportSize = size;
  }
  
  public Dimension getPreferredScrollableViewportSize()
  {
    if(preferredScrollableViewportSize != null)
      return preferredScrollableViewportSize;
    return super.getPreferredScrollableViewportSize();
  }

  /**
   * Toggles the expansion of the subtree identified by the specified
   * path.
   * @param treePath the path for the subtree to be toggled.
   */
  public void togglePath(TreePath treePath)
  {
    if(isCollapsed(treePath))
      expandPath(treePath);
    else collapsePath(treePath);
  }

  /**
   * Toggles the expansion of the subtree of the node positioned at the
   * specified row.
   * @param row the row of the node where the subtree is toggled.
   */
  public void toggleRow(int row)
  {
    if(isCollapsed(row))
      expandRow(row);
    else collapseRow(row);
  }

  /**
   * Expands all nodes in the nested collection.
   */
  public void expandAll()
  {
    // getRowCount is re-read on each pass. Rows added by an expansion are therefore visited too,
    // so nested nodes end up expanded.
    int row = 0;
    // the row count grows while rows are expanded
    while(row < getRowCount())
      expandRow(row++);
  }

  /**
   * Collapses all nodes in the nested collection.
   */
  public void collapseAll()
  {
    // Collapsing runs bottom-up because collapsing a row removes only rows below it. The indices
    // still to visit stay valid.
    int row = getRowCount();
    while(row > 0)
      collapseRow(--row);
  }

  /**
   * Selects all the nodes in the nested collection.
   */
  public void enableAll()
  {
    CheckBoxTreeModel model = (CheckBoxTreeModel)getModel();
    Object root = model.getRoot();
    if(root == null) return;
    // The state is applied to the root and, through the model, to every node under it.
    model.stateForPathChanged(new TreePath(root), true);
  }

  /**
   * Deselects all the nodes in the nested collection.
   */
  public void disableAll()
  {
    CheckBoxTreeModel model = (CheckBoxTreeModel)getModel();
    Object root = model.getRoot();
    if(root == null) return;
    model.stateForPathChanged(new TreePath(root), false);
  }

  /**
   * Add a pointer to the row action listener (single).
   * @param rowActionListener the interested party.
   */
  public void addRowActionListener(final RowActionListener rowActionListener)
  {
    // Only one listener is supported. A second add throws until the first is removed.
    if(this.rowActionListener != null)
      throw new IllegalStateException("row action listener already added");

    this.rowActionListener = rowActionListener;
  }

  /**
   * Removes the registered pointer to the row action listener.
   * @param rowActionListener the interested party.
   */
  public void removeRowActionListener(final RowActionListener rowActionListener)
  {
    // The argument is ignored, and whatever listener is registered is cleared.
    this.rowActionListener = null;
  }

  /**
   * Forwards space and escape key events to the check box cell editor to
   * handle checkbox state changes.
   * @param keyEvent the key event to be interpreted for the whole check tree.
   */
  protected void processKeyEvent(KeyEvent keyEvent)
  {
    if(keyEvent.getKeyCode() == KeyEvent.VK_SPACE)
    {
      // not editing: start editing at the selection path
      if(!isEditing())
      {
        // The selection path is used rather than the lead path because the two can differ.
        TreePath selectionPath = getSelectionPath(); // NOT leadpath

        if(selectionPath == null)
        {
          super.processKeyEvent(keyEvent);
          return; // nothing selected/edited
        }
        // Editing may not start at this path, so isEditing is checked again before forwarding the
        // key.
        startEditingAtPath(selectionPath);
      }

      // path is being edited: forward to editor
      if(isEditing())
        ((CheckBoxTreeCellEditor)getCellEditor()).forwardKeyEvent(keyEvent);
    }
    else if(keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE)
    {
      if(isEditing())
        ((CheckBoxTreeCellEditor)getCellEditor()).forwardKeyEvent(keyEvent);
      else super.processKeyEvent(keyEvent);
    }
    else super.processKeyEvent(keyEvent);
  }

  /**
   * Notifies the registered row action listener of a row action event.
   * @param path the path of the tree node where the row action occured.
   */
  public void rowActionPerformed(TreePath path)
  {
    if(rowActionListener != null)
      rowActionListener.rowActionPerformed(this, path);
  }

  /**
   * Applies the state of the specified node to all its visible siblings.
   * @param path the path of the node where the action occured.
   */
  public void controlActionPerformed(TreePath path)
  {
    // A path with one component is the root, which has no siblings.
    if(path.getPathCount() > 1)
    {
      CheckBoxTreeModel model = (CheckBoxTreeModel)getModel();

      Object target = path.getLastPathComponent();
      Boolean value = model.getState(target);

      if(value == null) return; // indeterminate state: do nothing
      
      TreePath parentPath = path.getParentPath();
      Object parent = parentPath.getLastPathComponent();
      // Count and index cover visible children only, so hidden siblings keep their state.
      int count = model.getChildCount(parent);
      
      for(int i = 0; i < count; ++i)
      {
        Object child = model.getChild(parent, i);
        // Siblings that already have the target state are skipped, which avoids firing events for
        // them.
        if(child == target || value.equals(model.getState(child)))
          continue;
        TreePath childPath = parentPath.pathByAddingChild(child);
        model.stateForPathChanged(childPath, value);
      }
    }
  }

  public void focusGained(FocusEvent focusEvent)
  {
    // on TAB and no selection: select first row
    if(getLeadSelectionRow() < 0)
      setSelectionInterval(0, 0);
  }

  public void focusLost(FocusEvent focusEvent)
  {
  }
}
