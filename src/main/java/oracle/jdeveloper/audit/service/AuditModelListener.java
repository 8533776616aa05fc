package oracle.jdeveloper.audit.service;

import java.util.EventListener;
import java.util.List;

import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A listener on audit model events.
 */
public interface AuditModelListener extends EventListener {
  /**
   * Fired when the audit starts.
   * @param auditModel the model
   * @param calculations the resolved metrics
   * @param locations the resolved locations
   * @param root the model root
   * @param type the class earmark
   */
  public void auditStarted(AuditModel auditModel, List<Metric> calculations,
                           List<Location> locations, Object root, Class type);

  /**
   * Fired when the audit stops, whether through finishing or cancelling.
   *
   * @param auditModel the model
   * @param cancelled true when the audit was cancelled
   */
  public void auditStopped(AuditModel auditModel, boolean cancelled);

  /**
   * Fired when child nodes are inserted.
   * @param auditModel the model
   * @param insert the inserted children
   * @param parent the parent
   * @param firstNewIndex the index
   */
  public void rowsInserted(AuditModel auditModel, List<?> insert,
                           Object parent,
                           int firstNewIndex);

  /**
   * Fired when child nodes are removed.
   * @param auditModel the model
   * @param removed the removed children
   * @param parent the parent
   * @param newLastIndex the index
   */
  public void rowsRemoved(AuditModel auditModel, List<?> removed,
                          Object parent, int newLastIndex);

  /**
   * Fired when children are shown.
   *
   * @param auditModel the model
   * @param shown the shown children
   * @param parent the parent
   * @param firstNewIndex the index
   */
  public void rowsShown(AuditModel auditModel, List<?> shown,
                        Object parent,
                        int firstNewIndex);

  /**
   * Fired when children are hidden.
   *
   * @param auditModel the model
   * @param hidden the hidden children
   * @param parent the parent
   * @param firstNewIndex the index
   */
  public void rowsHidden(AuditModel auditModel, List<?> hidden, Object parent,
                         int firstNewIndex);

  /**
   * Fired before children are restructured.
   * @param auditModel the model
   * @param cause the cause
   * @param expectedParent the parent
   */
  public void rowsRestructureBegin(AuditModel auditModel, Object cause,
                                   Object expectedParent);

  /**
   * Fired after children are restructured.
   * @param auditModel the model
   * @param cause the cause
   * @param actualParent the parent
   */
  public void rowsRestructureEnd(AuditModel auditModel, Object cause,
                                 Object actualParent);

  /**
   * Fired when a count changes.
   * @param auditModel the model
   * @param node the node under change
   * @param count the count kind
   * @param oldValue the old value
   * @param newValue the new value
   */
  public void countChanged(AuditModel auditModel, Object node,
                           AuditModel.Count count, int oldValue, int newValue);

  /**
   * Fired when a node's column value changes.
   * @param auditModel the model
   * @param node the node
   * @param column the column under change
   * @param oldValue the old cell value
   * @param newValue the new cell value
   */
  public void valueChanged(AuditModel auditModel, Object node, int column,
                           Object oldValue, Object newValue);

  /**
   * Fired when the model is resorted.
   * @param auditModel the model
   */
  public void modelResorted(AuditModel auditModel);

  /**
   * Fired when the applied transforms change.
   * @param auditModel the model
   * @param cause the changed object
   * @param transforms the applied transforms
   */
  public void appliedTransformsChanged(AuditModel auditModel, Object cause,
                                       List<Transform> transforms);
}
