package oracle.jdevimpl.audit.swing;

import java.util.Collections;
import java.util.List;

import javax.swing.tree.TreePath;

import oracle.javatools.util.Log;

/**
 * <code>AbstractCheckBoxTreeModel</code> provides an implementation of the
 * <code>CheckBoxTreeModel</code> interface.
 */
public abstract class AbstractCheckBoxTreeModel extends AbstractTreeModel
  implements CheckBoxTreeModel
{
  private Log LOG = new Log("checkboxtreemodel");

  /**
   * <code>CheckBoxNode</code> is a node of the checkbox tree. It caches its
   * visibility, modification status and display state (<code>Boolean.TRUE</code>,
   * <code>Boolean.FALSE</code>, or <code>null</code>) derived from its children.
   */
  protected abstract class CheckBoxNode<T extends CheckBoxNode>
  {
    /**
     * Collection of child nodes.
     * @return the list of child nodes complying with the <code>List</code>
     *   interface. The default implementation returns an empty list.
     */
    protected List<T> getChildren()
    {
      return Collections.emptyList();
    }

    /**
     * isSubtreeVisible runs validate first, so visibleCount is current when it is returned. Asking
     * a hidden node for its count throws instead of returning 0.
     */
    protected int getVisibleChildCount()
    {
      if(!isSubtreeVisible())
        throw new IllegalStateException(this + " not visible");
      return visibleCount;
    }
    
    /**
     * Conditions defining a leaf node.
     * @return <code>true</code> if this node is a leaf. The default
     *   implementation returns <code>false</code>.
     */
    protected boolean isLeaf()
    {
      return false;
    }

    /**
     * Conditions defining a visible node.
     * @return <code>true</code> if this node is visible. The default
     *   implementation returns <code>true</code>. Invisible child nodes
     *   are not returned by <code>getChild</code> and their number is
     *   not included in the result of <code>getChildCount</code>.
     */
    protected boolean isVisible()
    {
      return true;
    }

    /**
     * Descriptor for the display state of this node.
     * @return the state of this node: <code>Boolean.TRUE</code>,
     *   <code>Boolean.FALSE</code>, or <code>null</code>.
     * @see setState
     */
    protected Boolean getState()
    {
      // For a non-leaf, this recomputes the stored state from its children when the cache is
      // stale. For a leaf, validate does nothing, so the value last given to setState is returned.
      validate();
      return state;
    }

    /**
     * Updates the display state of this node.
     * @param state the new state for this node: <code>true</code> or
     *   <code>false</code>.
     * @see getState
     */
    protected void setState(boolean state)
    {
      // Autoboxing stores Boolean.TRUE or Boolean.FALSE, which the identity comparisons in
      // validate and treeChanged depend on. On a non-leaf, the next validate overwrites this value
      // from the children.
      this.state = state;
    }

    /**
     * Modification status for this node.
     * @return <code>true</code> if any content of this node and any of its
     *   descendants has been changed - including changes in the hierarchy.
     */
    protected boolean isModified()
    {
      return false;
    }

    /**
     * Description of this node.
     * @return the descriptive text for this node.
     */
    protected abstract String getLabel();

    /**
     * Starts as the canonical Boolean.FALSE, so it can be compared by identity with values stored
     * later.
     */
    private Boolean state = false;

    private boolean modified;

    /**
     * Counts only children whose subtree is visible. The value is meaningful only while valid is
     * true.
     */
    private int visibleCount;

    private boolean visible;

    /** Validity flag for the cached values */
    private boolean valid;

    /**
     * This reads the cache without revalidating. treeChanged and childChanged rely on that to
     * capture the view as it was before a change.
     */
    private boolean isViewable()
    {
      // viewable only if the cached values are valid and visible
      return valid && visible;
    }

    /**
     * Only this node's cache is cleared. Parents and children keep their cached values until they
     * are invalidated themselves.
     */
    private void invalidate()
    {
      valid = false;
    }

    private void validate()
    {
      // Leaves are skipped. Their visibility and modification are computed lazily in
      // isSubtreeVisible and isSubtreeModified.
      if(!valid && !isLeaf())
      {
        visible = isVisible();
        modified = isModified();

        // With no visible children, a non-leaf ends up with state FALSE and visibleCount 0.
        state = false;
        visibleCount = 0;

        for(T node : getChildren())
        {
          if(!node.isSubtreeVisible()) continue;

          Boolean childState = node.getState();

          // The first visible child seeds the state. Any later child whose state differs by
          // identity turns it into null, and it stays null after that. Example: TRUE, TRUE, FALSE
          // gives TRUE, then TRUE, then null.
          if(visibleCount++ == 0)
            state = childState;
          else if(state != childState) state = null;

          // One visible child makes the parent visible, even when the parent's own isVisible()
          // returns false.
          visible = true; // at least one child is visible
          modified |= node.isSubtreeModified();
        }

        // The flag is set only after the loop, so every child has already been validated.
        valid = true;
      }
    }

    /** Query the visibility of the subtree. The current implementation
     * accesses the cached state variable.
     */
    boolean isSubtreeVisible()
    {
      // For a leaf, this computes visibility and modification before marking the cache valid.
      if(!valid)
        if(isLeaf())
        { // verify visibility and modification
          visible = isVisible();
          modified = isModified();
          valid = true;
        }
        else validate();

      return visible;
    }

    /** Query the modification status of the subtree. The current implementation
     * accesses the cached modification status.
     */
    boolean isSubtreeModified()
    {
      if(!valid)
        if(isLeaf())
        { // verify modified
          modified = isModified();
          valid = true;
        }
        else validate();

      return modified;
    }

    /**
     * Processes notification about a state change for the descendant subtree.
     * @param nodePath the target node of the state change.
     * @param requestedState the new state for the subtree of the target node,
     *   or <code>null</code> to keep the current states.
     */
    private boolean treeChanged(TreePath nodePath, Boolean requestedState)
    {
      // nodePath must end at this node. The recursion extends it by one child at each level.
      if(this != nodePath.getLastPathComponent())
        throw new IllegalArgumentException(this + " not last component of "
                                           + nodePath);

      // use the canonical Boolean instance so states can be compared by identity
      if(requestedState != null) requestedState = requestedState.booleanValue();

      // These values are snapshotted before any child is revalidated. A node that was not viewable
      // is treated as newly inserted, so its old state and modification are not read.
      boolean oldViewable = isViewable();
      Boolean oldState = false;
      boolean oldModified = false;

      if(oldViewable)
      {
        oldState = getState(); // validate
        oldModified = isSubtreeModified();
      }

      // Removed children are indexed by their position among the old visible children. Inserted
      // and changed children are indexed by their position among the new visible children.
      // Example: A hides, B stays, C appears gives removed A at 0 and inserted C at 1.
      int beforeCount = 0; // viewable children before
      int afterCount = 0; // viewable children after
      List<T> children = getChildren();
      int size = children.size();
      // Each array has room for every child and is trimmed to its used length before firing.
      int[] insertedIndices = new int[size];
      Object[] insertedChildren = new Object[size];
      int insertedCount = 0;
      int[] removedIndices = new int[size];
      Object[] removedChildren = new Object[size];
      int removedCount = 0;
      int[] changedIndices = new int[size];
      Object[] changedChildren = new Object[size];
      int changedCount = 0;

      for(CheckBoxNode node : children)
      {
        // The child's view is captured before the recursive call below updates it.
        boolean oldChildViewable = node.isViewable();
        Boolean oldChildState = false;
        boolean oldChildModified = false;

        if(oldChildViewable)
        {
          oldChildState = node.getState(); // validate
          oldChildModified = node.isSubtreeModified();
        }

        // update child nodes recursively
        node.treeChanged(nodePath.pathByAddingChild(node), requestedState);

        // child node visibility changed ?
        boolean newChildViewable = node.isSubtreeVisible();

        if(!oldChildViewable && newChildViewable)
        { // invisible -> visible
          insertedChildren[insertedCount] = node;
          insertedIndices[insertedCount++] = afterCount;
        }
        else if(oldChildViewable && !newChildViewable)
        { // visible -> invisible
          removedChildren[removedCount] = node;
          removedIndices[removedCount++] = beforeCount;
        }
        else if(newChildViewable && oldChildViewable &&
                (oldChildState != node.getState() ||
                 oldChildModified != node.isSubtreeModified()))
        { // both visible; but changed state
          changedChildren[changedCount] = node;
          changedIndices[changedCount++] = afterCount;
        }

        // The counters advance after the child is classified, so its recorded index excludes the
        // child itself.
        if(oldChildViewable) ++beforeCount;
        if(newChildViewable) ++afterCount;
      }

      // null leaves the state unchanged
      if(requestedState != null) setState(requestedState);

      // handle validity & visibility
      invalidate();

      // After invalidation, this recomputes visibility, state and modification from the updated
      // children. For a non-leaf, this discards any state just set directly.
      boolean newViewable = isSubtreeVisible(); // validate

      // Child events are fired only when this node was visible and still is. If it appeared or
      // vanished, its parent reports it as a single insert or remove.
      if(!isLeaf() && oldViewable && newViewable)
      { // node still visible

        // Removals are fired first because their indices refer to the old ordering. Inserts and
        // changes then use the new ordering.
        if(removedCount > 0)
        { // remove invisible children from treemodel
          // The arrays are trimmed only when they are partly filled. When every child is affected,
          // the full-size arrays are already exact.
          if(removedCount < size)
          {
            System.arraycopy(removedChildren, 0,
                             removedChildren = new Object[removedCount], 0, removedCount);
            System.arraycopy(removedIndices, 0,
                             removedIndices = new int[removedCount], 0, removedCount);
          }

          LOG.trace("firing tree nodes removed: {0}", removedChildren);
          fireTreeNodesRemoved(AbstractCheckBoxTreeModel.this,
                               nodePath.getPath(), removedIndices, removedChildren);
        }

        if(insertedCount > 0)
        { // insert visible children to treemodel
          if(insertedCount < size)
          {
            System.arraycopy(insertedChildren, 0,
                             insertedChildren = new Object[insertedCount], 0,
                             insertedCount);
            System.arraycopy(insertedIndices, 0,
                             insertedIndices = new int[insertedCount], 0,
                             insertedCount);
          }

          LOG.trace("firing tree nodes inserted: {0}", insertedChildren);
          fireTreeNodesInserted(AbstractCheckBoxTreeModel.this,
                                nodePath.getPath(), insertedIndices, insertedChildren);
        }

        if(changedCount > 0)
        { // notify treemodel of child node changes
          if(changedCount < size)
          {
            System.arraycopy(changedChildren, 0,
                             changedChildren = new Object[changedCount], 0,
                             changedCount);
            System.arraycopy(changedIndices, 0,
                             changedIndices = new int[changedCount], 0,
                             changedCount);
          }

          LOG.trace("firing tree nodes removed: {0}", changedChildren);
          fireTreeNodesChanged(AbstractCheckBoxTreeModel.this,
                               nodePath.getPath(), changedIndices, changedChildren);
        }
      }

      boolean changed;

      // A change is reported when the node has just become visible, or when it stays visible with
      // a different state or modification status.
      if(newViewable)
      {
        Boolean newState = getState(); // validate
        boolean newModified = isSubtreeModified();

        // notify parent node, if node changes
        // visibility (insert/remove), state or modification state
        changed = !oldViewable || oldState != newState ||
          oldModified != newModified;

        LOG.trace("treeChanged ({0}, {1}) changed {2}, state {3}, modified {4}",
                  nodePath, requestedState, changed, newState, newModified);
      }
      else
      {
        // A node that was hidden and still is reports no change. One that just disappeared does
        // report a change.
        changed = oldViewable; // notify if old state was visible
        LOG.trace("treeChanged ({0}, {1}) changed {2}", nodePath,
                  requestedState, changed);
      }

      return changed;
    }

    /**
     * Processes notification about a state change in one of the descendant nodes.
     * @param nodePath the path of the parent - relative to the root of the tree
     *   model. This node is the last component of this node path.
     * @param child the child node of this node path that has changed.
     * @param revalidate whether the cached values of the child are recomputed
     *   to decide if a change is notified.
     * @see treeChanged
     */
    private void childChanged(TreePath nodePath, CheckBoxNode child,
                              boolean revalidate)
    {
      if(this != nodePath.getLastPathComponent())
        throw new IllegalArgumentException(this + " not last component of "
                                           + nodePath);

      // Both nodes must have valid cached values. childChanged compares against those cached
      // values and fires events at visible indices.
      if(!child.isViewable()) // not yet supported
        throw new IllegalArgumentException(child + " not viewable");

      // not yet supported: child must be a currently visible child node
      if(!isViewable())
        throw new IllegalArgumentException(this + " not viewable");

      // This is the position among visible children only, which matches the row index the tree
      // expects in the event.
      int childIndex = getIndexOfChild(this, child);
      if(childIndex < 0)
        throw new IllegalArgumentException(child + " not child of " + nodePath);

      boolean changed;

      if(revalidate)
      { // some descendant changed; this node not yet revalidated
        assert child.valid; // not yet supported
        
        // The raw fields are read because the getters would revalidate first and lose the values
        // from before the change.
        Boolean oldState = child.state;
        boolean oldModified = child.modified;

        // Invalidating forces the child to recompute its state and modification from its own
        // children.
        child.invalidate();

        Boolean newState = child.getState(); // validate
        boolean newModified = child.isSubtreeModified();

        // State change for child node?
        changed = oldState != newState || oldModified != newModified;

        LOG.trace("childChanged {0} in {1}, changed {2}, state {3}, modified {4}",
                  child, nodePath, changed, newState, newModified);
      }
      else
      {
        // notify unconditional change, when directly called to update
        // during editing
        LOG.trace("childChanged {0} in {1}", child, nodePath);
        // Callers pass false after treeChanged has already reported the change, so there is
        // nothing to recompute.
        changed = true;
      }

      if(changed)
      { // notify other components of state change
        fireTreeNodesChanged(AbstractCheckBoxTreeModel.this, nodePath.getPath(),
                             new int[] { childIndex }, new Object[] { child });
        
        // delegate notification of this change to parents
        TreePath parentPath = nodePath.getParentPath();
        if(parentPath != null)
        {
          CheckBoxNode parent = (CheckBoxNode)parentPath.getLastPathComponent();
          // Propagation continues upward with revalidation. It stops at the first ancestor whose
          // state and modification are unchanged, or at the root.
          parent.childChanged(parentPath, this, true);
        }
      }
    }
  }

  /**
   * Subclasses return the root of the recursive data structure this model wraps.
   */
  public abstract Object getRoot();

  public Object getChild(Object parent, int index)
  {
    // getChild does a linear scan that counts only visible children. An index past that count
    // throws IndexOutOfBoundsException.
    CheckBoxNode node = (CheckBoxNode)parent;
    
    if(!node.isSubtreeVisible())
        throw new IllegalStateException(parent + " not visible");
    
    int count = 0;

    for (CheckBoxNode child : (List<CheckBoxNode>)node.getChildren())
    {
      if(child.isSubtreeVisible() && count++ == index)
        return child;
    }

    throw new IndexOutOfBoundsException(index + " >= " + count);
  }

  public int getChildCount(Object parent)
  {
    return ((CheckBoxNode)parent).getVisibleChildCount();
  }

  public int getIndexOfChild(Object parent, Object child)
  {
    CheckBoxNode node = (CheckBoxNode)parent;
    
    if(!node.isSubtreeVisible())
        throw new IllegalStateException(parent + " not visible");

    int count = 0;

    for (CheckBoxNode c : (List<CheckBoxNode>)node.getChildren())
    {
      if(!c.isSubtreeVisible()) continue;

      if(c == child) return count;
      ++count;
    }

    // The result is -1 when child is not a child of parent or its subtree is hidden.
    return -1;
  }

  public boolean isLeaf(Object node)
  {
    return ((CheckBoxNode)node).isLeaf();
  }

  /**
   * Edits never arrive here as values. Checkbox changes go through stateForPathChanged.
   */
  public void valueForPathChanged(TreePath path, Object newValue)
  {
  }
  
  // returns true if node is selected, false if node is not selected, null if node is in indeterminate state.
  public Boolean getState(Object node)
  {
    return ((CheckBoxNode)node).getState();
  }

  public boolean isModified(Object node)
  {
    boolean modified = ((CheckBoxNode)node).isSubtreeModified();
    LOG.trace("modified {0} valid {1} for {2}", modified,
              ((CheckBoxNode)node).valid, node);
    return modified;
  }
  
  public void stateForPathChanged(TreePath path, boolean newState)
  {
    // treeChanged passes newState down to every descendant, so the whole subtree takes that state.
    CheckBoxNode node = (CheckBoxNode)path.getLastPathComponent();
    
    // apply the new state to the whole subtree
    boolean changed = node.treeChanged(path, newState);

    if(changed)
    { // notify parent
      TreePath parentPath = path.getParentPath();
      if(parentPath != null)
      {
        CheckBoxNode parent = (CheckBoxNode)parentPath.getLastPathComponent();
        // Passing false avoids recomputing the node, since treeChanged has just determined that it
        // changed.
        parent.childChanged(parentPath, node, false);
      }
    }
  }

  public void treeChanged(TreePath path)
  {
    // revalidate the subtree without changing its state
    CheckBoxNode node = (CheckBoxNode)path.getLastPathComponent();
    
    // A null state refreshes visibility and modification while keeping every node's stored state.
    boolean changed = node.treeChanged(path, null);

    if(changed)
    { // notify parent
      TreePath parentPath = path.getParentPath();
      if(parentPath != null)
      {
        CheckBoxNode parent = (CheckBoxNode)parentPath.getLastPathComponent();
        parent.childChanged(parentPath, node, false);
      }
    }
  }

  public void treeChanged()
  {
    CheckBoxNode root = (CheckBoxNode)getRoot();
    // The root has no parent to notify, so the returned flag is ignored.
    root.treeChanged(new TreePath(root), null);
  }

  public void nodeChanged(TreePath path)
  {
    if(path == null) return;

    CheckBoxNode node = (CheckBoxNode)path.getLastPathComponent();

    // A node without valid visible caches has no row to repaint, and childChanged would reject it.
    if(!node.isViewable()) return;

    TreePath parentPath = path.getParentPath();
    if(parentPath != null)
    {
      CheckBoxNode parent = (CheckBoxNode)parentPath.getLastPathComponent();
      // Passing true makes the parent recompute the node's cached state before deciding whether to
      // fire an event.
      parent.childChanged(parentPath, node, true);
    }
  }

  // returns the textual representation for the node
  public String convertValueToText(Object node)
  {
    return ((CheckBoxNode)node).getLabel();
  }
}
