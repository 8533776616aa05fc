package oracle.jdevimpl.audit.core;

import java.util.Comparator;
import java.util.List;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.AuditModelListener;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * Metric column that mirrors one AuditModel.Count into the model's table, updating the cell on row
 * insertion and whenever that count changes.
 */
public class CountColumn extends Metric implements AuditModelListener {
  private static final Log LOG = new Log("count-column");

  private AuditModel.Count count;

  /**
   * -1 until auditStarted looks up this column's position; setValue calls before then use this
   * invalid index.
   */
  private int columnIndex = -1;

  /**
   * Sets the {@link AuditModel.Count} whose changes this column reports.
   * @param count the Count whose changes are updated via
   * {@link AuditModelListener#countChanged}
   */
  public void setCount(AuditModel.Count count) {
    this.count = count;
  }

  /**
   * Returns the {@link AuditModel.Count} whose changes this column reports.
   * @return the Count whose changes are updated via
   * {@link AuditModelListener#countChanged}
   */
  public AuditModel.Count getCount() {
    return count;
  }

  @Override
  public Comparator<Object> comparator() {
    // Larger counts sort first.
    return INVERTING_COMPARATOR;
  }
  /**
   * Invoked at the start of an audit.
   * @param model the model that's being audited
   * @param scope the scope being audited
   */
  @Override
  public void auditStarted(AuditModel model, List<Metric> columns,
                           List<Location> scope, Object root, Class phaseClass) {
    LOG.trace("{0}: audit started", count);

    // Refetched on each audit because the column set, and so this column's position, can differ
    // between audits.
    columnIndex = model.getColumnIndex(this);
  }

  /**
   * Invoked at the end of an audit.
   * @param model the model that was audited
   * @param partial true if the audit was stopped before it finished
   */
  @Override
  public void auditStopped(AuditModel model, boolean partial) {
  }

  /**
   * Invoked when rows have been inserted into the model.
   * @param model the model in which rows were inserted
   * @param rows the rows that were added
   * @param parentRow the parent row
   * @param startIndex the index of the first row
   */
  @Override
  public void rowsInserted(AuditModel model, List<?> rows, Object parentRow,
                           int startIndex) {
    // Seeds the cell for each new row from the model's current count so later countChanged updates
    // start from the right value.
    for (Object row: rows) {
      int value = model.getCount(row, count);
      model.setValue(row, columnIndex, value);
      LOG.trace("{1}: {2} inserted as {0}", value, count, row);
    }
  }

  /**
   * Invoked when rows have been deleted from the model.
   * @param model the model from which rows were deleted
   * @param rows the rows that were deleted
   * @param parentRow the parent row
   * @param startIndex the index of the first row
   * @see #rowsInserted(AuditModel, List, Object, int)
   */
  @Override
  public void rowsRemoved(AuditModel model, List<?> rows, Object parentRow,
                          int startIndex) {
  }

  /**
   * Invoked when rows have been made visible.
   * @param model the model in which rows were made visible
   * @param rows the rows that were made visible
   * @param parentRow the row above <code>rows.get(0)</code>
   * @param startIndex the index of <code>rows.get(0)</code>
   */
  @Override
  public void rowsShown(AuditModel model, List<?> rows, Object parentRow,
                        int startIndex) {
  }

  /**
   * Invoked when rows have been hidden.
   * @param model the model in which rows were hidden
   * @param rows the rows that were hidden
   * @param parentRow the row above <code>rows.get(0)</code>
   * @param startIndex the index of <code>rows.get(0)</code>
   */
  @Override
  public void rowsHidden(AuditModel model, List<?> rows, Object parentRow,
                         int startIndex) {
  }

  /**
   * Invoked when rows are about to be restructured.
   * @param model the model which is about to be restructured
   * @param parentRow the row whose children will be restructured
   * @param child the visible parent row
   */
  @Override
  public void rowsRestructureBegin(AuditModel model, Object parentRow,
                                   Object child) {
  }

  /**
   * Invoked when rows have been restructured.
   * @param model the model that was restructured
   * @param parentRow the parent row
   * @param child the visible parent row
   */
  @Override
  public void rowsRestructureEnd(AuditModel model, Object parentRow,
                                 Object child) {
  }

  /**
   * Invoked after the value of a count has changed.
   * @param model the model for which the count has changed
   * @param row the row whose count has been changed
   * @param field the count which was changed
   * @param oldValue the previous value
   * @param newValue the new value
   */
  @Override
  public void countChanged(AuditModel model, Object row, AuditModel.Count field,
                           int oldValue, int newValue) {
    // Identity comparison: this listener hears changes to every count, and only the one set via
    // setCount belongs in this column.
    if (field == this.count) {
      model.setValue(row, columnIndex, newValue);
      LOG.trace("{1}: {2} changed to {0}", newValue, count, row);
    }
  }

  /**
   * Invoked when a value in the model has changed.
   * @param model the model in which a value has changed
   * @param row the affected row
   * @param column the affected column (number)
   * @param oldValue the old value
   * @param newValue the new value
   */
  @Override
  public void valueChanged(AuditModel model, Object row, int column,
                           Object oldValue, Object newValue) {
  }

  /**
   * Invoked when the model has been resorted.
   * @param model the model which was resorted
   */
  @Override
  public void modelResorted(AuditModel model) {
  }

  /**
   * Invoked when the transforms to a row have changed.
   * @param model the model for which the transforms changed
   * @param row the row for which the transforms changed
   * @param appliedTransforms the new transforms
   */
  @Override
  public void appliedTransformsChanged(AuditModel model, Object row,
                                       List<Transform> appliedTransforms) {
  }

    // Sorts counts in descending order.
    private static final Comparator<Object> INVERTING_COMPARATOR = new Comparator<Object>() {
        // Arguments are swapped to invert natural order; values must be mutually Comparable or a
        // ClassCastException results.
        public int compare(Object o1, Object o2) {
            return ((Comparable) o2).compareTo(o1);
            }
        };

}
