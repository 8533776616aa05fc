/*
 * Keeps the listeners of an audit model and gives subclasses fire methods that pass each model
 * event to every registered listener. The events are audit start and stop, rows inserted, removed,
 * shown and hidden, restructure begin and end, count and value changes, resorting and applied
 * transforms. Each fire method logs a trace line, calls the matching listener method with this
 * model as the source and the arguments unchanged, then logs again. Subclasses decide when each
 * event is fired.
 */
package oracle.jdevimpl.audit.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.AuditModelListener;
import oracle.jdeveloper.audit.transform.Transform;

public abstract class AbstractAuditModel implements AuditModel {

  /**
   * Copy-on-write, so each fire loop walks a snapshot: a listener added or removed while an event
   * is being delivered causes no ConcurrentModificationException. The change only takes effect
   * from the next event.
   */
  private CopyOnWriteArrayList<AuditModelListener> listeners =
    new CopyOnWriteArrayList<AuditModelListener>();
  
  public AbstractAuditModel() {
    super();
  }
  public void addAuditModelListener(AuditModelListener listener)
  {
    // addIfAbsent compares with equals, so registering the same listener twice still yields one
    // notification per event.
    listeners.addIfAbsent(listener);
  }

  public void removeAuditModelListener(AuditModelListener listener)
  {
    // Since addIfAbsent keeps the list free of duplicates, this removes the listener's single
    // entry; a listener that was never added leaves the list unchanged.
    listeners.remove(listener);
  }

  protected void fireAuditStarted(List<Metric> columns, 
                                  List<Location> locations,
                                  Object root, Class type) {
    LOG.trace("**** firing audit started at {0}", root);
    // Listeners are called in registration order on the caller's thread; if one throws, the later
    // ones are not called and the exception reaches the subclass that fired the event.
    for (AuditModelListener listener: listeners) {
      listener.auditStarted(this, columns, locations, root, type);
    }
    LOG.trace("completed firing audit started at {0}", root);
  }
  
  protected void fireAuditStopped(boolean cancelled) {
    LOG.trace("**** firing audit stopped, {0}", cancelled);
    for (AuditModelListener listener: listeners) {
      listener.auditStopped(this, cancelled);
    }
    LOG.trace("completed firing audit stopped, cancelled {0}", cancelled);
  }
  
  protected void fireRowsInserted(List<?> rows, Object parent, int index) {
    LOG.trace("firing rows inserted in {0} at {1}: {2}", parent, index, rows);
    for (AuditModelListener listener: listeners) {
      listener.rowsInserted(this, rows, parent, index);
    }
    LOG.trace("completed firing rows inserted in {0} at {1}: {2}", parent,
              index, rows);
  }
  
  protected void fireRowsRemoved(List<?> rows, Object parent, int index) {
    LOG.trace("firing rows removed in {0} at {1}: {2}", parent, index, rows);
    for (AuditModelListener listener: listeners) {
      listener.rowsRemoved(this, rows, parent, index);
    }
    LOG.trace("completed firing rows removed in {0} at {1}: {2}", parent,
              index, rows);
  }
  
  /**
   * The shown and hidden events carry a visible parent and visible index, while the inserted and
   * removed events carry parent and index; both pairs are forwarded as given.
   */
  protected void fireRowsShown(List<?> rows, Object visibleParent, 
                               int visibleIndex) {
    LOG.trace("firing rows shown in {0} at {1}: {2}", visibleParent, 
              visibleIndex, rows);
    for (AuditModelListener listener: listeners) {
      listener.rowsShown(this, rows, visibleParent, visibleIndex);
    }
    LOG.trace("completed firing rows shown in {0} at {1}: {2}", visibleParent,
              visibleIndex, rows);
  }

  protected void fireRowsHidden(List<?> rows, Object visibleParent, 
                                int visibleIndex) {
    LOG.trace("firing rows hidden in {0} at {1}: {2}", visibleParent,
              visibleIndex, rows);
    for (AuditModelListener listener: listeners) {
      listener.rowsHidden(this, rows, visibleParent, visibleIndex);
    }
    LOG.trace("completed firing rows hidden in {0} at {1}: {2}", visibleParent,
              visibleIndex, rows);
  }

  protected void fireRowsRestructureBegin(Object parent, Object visibleParent) {
    LOG.trace("firing row restructure begin in {0}", parent);
    for (AuditModelListener listener: listeners) {
      listener.rowsRestructureBegin(this, parent, visibleParent);
    }
    LOG.trace("completed firing row restructure begin in {0}", parent);
  }

  protected void fireRowsRestructureEnd(Object parent, Object visibleParent) {
    LOG.trace("firing row restructure end in {0}", parent);
    for (AuditModelListener listener: listeners) {
      listener.rowsRestructureEnd(this, parent, visibleParent);
    }
    LOG.trace("completed firing row restructure end in {0}", parent);
  }

  protected void fireCountChanged(Object row, AuditModel.Count count, 
                                  int oldValue, int newValue) {
    // The placeholders are numbered by argument position, so the message reads count, old value,
    // new value, row even though the arguments are passed in a different order.
    LOG.trace("firing {2} changed from {0} to {1} for {3}", oldValue, newValue, 
              count, row);
    for (AuditModelListener listener: listeners) {
      listener.countChanged(this, row, count, oldValue, newValue);
    }
    LOG.trace("completed firing {2} changed from {0} to {1} for {3}", oldValue,
              newValue, count, row);
  }
  
  protected void fireValueChanged(Object child, int columnIndex, 
                                  Object oldValue, Object newValue) {
    LOG.trace("firing {1} changed at column {0}", columnIndex, child);
    for (AuditModelListener listener: listeners) {
      listener.valueChanged(this, child, columnIndex, oldValue, newValue);
    }
    LOG.trace("completed firing {1} changed at column {0}", columnIndex, child);
  }
  
  protected void fireModelResorted() {
    LOG.trace("firing model resorted");
    for (AuditModelListener listener: listeners) {
      listener.modelResorted(this);
    }
    LOG.trace("completed firing model resorted");
  }
  
  protected void fireAppliedTransformsChanged(Object row, 
                                              List<Transform> transforms) {
    LOG.trace("firing {1} transforms changed", row);
    for (AuditModelListener listener: listeners) {
      listener.appliedTransformsChanged(this, row, transforms);
    }
    LOG.trace("completed firing {1} transforms changed", row);
  }
  /**
   * Static, so it is initialized when the class loads and is ready before any fire method runs,
   * even though it is declared after them.
   */
  private static final Log LOG = new Log("model");


}
