/*
 * Dispatches tree model events to listeners held in a Swing listener list. Each fire method builds
 * one event from its arguments and hands it, tagged with a kind, to a single loop that calls the
 * matching listener method.
 */
package oracle.jdevimpl.audit.swing;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;

/**
 * <code>AbstractTreeModel</code> keeps the listeners of a tree model and
 * fires its events; subclasses provide the nodes.
 */
public abstract class AbstractTreeModel implements TreeModel
{
  protected EventListenerList listenerList = new EventListenerList();

  public void addTreeModelListener(TreeModelListener listener)
  {
    listenerList.add(TreeModelListener.class, listener);
  }

  public void removeTreeModelListener(TreeModelListener listener)
  {
    listenerList.remove(TreeModelListener.class, listener);
  }

  protected void fireTreeNodesChanged(Object source, Object[] path,
                                      int[] childIndices, Object[] children)
  {
    // The same event object goes to every listener.
    fire(CHANGED, new TreeModelEvent(source, path, childIndices, children));
  }

  protected void fireTreeNodesInserted(Object source, Object[] path,
                                       int[] childIndices, Object[] children)
  {
    fire(INSERTED, new TreeModelEvent(source, path, childIndices, children));
  }

  protected void fireTreeNodesRemoved(Object source, Object[] path,
                                      int[] childIndices, Object[] children)
  {
    fire(REMOVED, new TreeModelEvent(source, path, childIndices, children));
  }

  protected void fireTreeStructureChanged(Object source, Object[] path,
                                          int[] childIndices, Object[] children)
  {
    fire(STRUCTURE, new TreeModelEvent(source, path, childIndices, children));
  }

  // Listeners are notified last added first, as the Swing models do.
  private void fire(int kind, TreeModelEvent event)
  {
    // The array alternates listener class and listener, so each pair starts at an even index and
    // the loop steps back by two from the last pair.
    Object[] listeners = listenerList.getListenerList();
    for(int i = listeners.length - 2; i >= 0; i -= 2)
    {
      // The list is protected, so subclasses may add listeners of other types; only
      // TreeModelListener entries are called.
      if(listeners[i] != TreeModelListener.class)
        continue;
      TreeModelListener listener = (TreeModelListener)listeners[i + 1];
      switch(kind)
      {
        case CHANGED:   listener.treeNodesChanged(event);     break;
        case INSERTED:  listener.treeNodesInserted(event);    break;
        case REMOVED:   listener.treeNodesRemoved(event);     break;
        // STRUCTURE is handled by the default branch, so any other kind value also becomes a
        // structure change.
        default:        listener.treeStructureChanged(event); break;
      }
    }
  }

  private static final int CHANGED = 0;
  private static final int INSERTED = 1;
  private static final int REMOVED = 2;
  private static final int STRUCTURE = 3;
}
