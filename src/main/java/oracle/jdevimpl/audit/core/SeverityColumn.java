/*
 * Stores each violation row's severity in its own column of the audit model and keeps other rows'
 * severity current as their visible issue counts change. The column index is looked up when an
 * audit starts, so auditStarted must run before rows are inserted or counts change. After that,
 * rowsInserted and countChanged write values through the model. Sorting uses the values' reversed
 * natural order, and severities display as lowercase labels.
 */
package oracle.jdevimpl.audit.core;

import java.util.Comparator;
import java.util.List;

import oracle.javatools.status.Severity;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.AuditModelListener;
import oracle.jdeveloper.audit.transform.Transform;

public class SeverityColumn
  extends Metric
  implements AuditModelListener
{
  /**
   * Stays -1 until auditStarted asks the model for this column's position.
   */
  private int columnIndex = -1;

  public Comparator<Object> comparator()
  {
    return INVERTING_COMPARATOR;
  }

  private static final Comparator<Object> INVERTING_COMPARATOR =
    new Comparator<Object>()
    {
      public int compare(Object o1, Object o2)
      {
        // Swapped operands reverse the natural order: if o1 normally sorts first, this returns a
        // positive number. Values must be Comparable with each other, or the cast or compareTo
        // throws ClassCastException.
        return ((Comparable)o2).compareTo(o1);
      }
    };

  public String representation(Object value)
  {
    // Values that are not Severity, including null, fall back to Metric's own rendering.
    return value instanceof Severity? ((Severity)value).getLabel().toLowerCase(): super.representation(value);
  }

  public void auditStarted(AuditModel model, List<Metric> columns, List<Location> locations, Object root, Class type)
  {
    this.columnIndex = model.getColumnIndex(this);
  }

  public void auditStopped(AuditModel model, boolean cancelled)
  {

  }

  public void rowsInserted(AuditModel model, List<?> rows, Object parent, int index)
  {
    for (Object element : rows)
    {
      // Only violation rows get a value on insertion; other rows get theirs from countChanged.
      if (model.isViolation(element))
      {
        model.setValue(element, columnIndex, model.getSeverity(element));
      }
    }
  }

  public void rowsRemoved(AuditModel model, List<?> rows, Object parent, int index)
  {
  }

  public void rowsShown(AuditModel model, List<?> rows, Object visibleParent, int visibleIndex)
  {
  }

  public void rowsHidden(AuditModel model, List<?> rows, Object visibleParent, int visibleIndex)
  {
  }

  public void rowsRestructureBegin(AuditModel model, Object parent, Object visibleParent)
  {
  }

  public void rowsRestructureEnd(AuditModel model, Object parent, Object visibleParent)
  {
  }

  public void countChanged(AuditModel model, Object row, oracle.jdeveloper.audit.service.AuditModel.Count count, int oldValue, int newValue)
  {
    switch (count)
    {
      // Each visible per-severity count change recomputes the row's severity. Other counts match
      // no case, and the switch does nothing for them.
      case VISIBLE_ADVISORIES:
      case VISIBLE_INCOMPLETES:
      case VISIBLE_WARNINGS:
      case VISIBLE_ERRORS:
        model.setValue(row, this.columnIndex, model.getSeverity(row));
    }
  }

  public void valueChanged(AuditModel model, Object row, int column, Object oldValue, Object newValue)
  {
  }

  public void modelResorted(AuditModel model)
  {
  }
  
  @Override
  public void appliedTransformsChanged(AuditModel model, Object row, List<Transform> appliedTransforms)
  {
  }
}
