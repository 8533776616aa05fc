package oracle.jdeveloper.audit.service;

import java.util.Comparator;
import java.util.List;

import javax.swing.Icon;

import oracle.javatools.status.Severity;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A tree-like model of audit results for the auditor's UI.  Columns are the
 * audit's metrics, and changes are reported to audit model listeners.
 */
public interface AuditModel extends AuditListener {
  /**
   * Add a listener.
   * @param listener the listener
   */
  public void addAuditModelListener(AuditModelListener listener);

  /**
   * Remove a listener.
   * @param listener the listener
   */
  public void removeAuditModelListener(AuditModelListener listener);

  /**
   * Get the audit's profile.
   * @return the profile
   */
  public Profile getProfile();

  /**
   * Get the audit's locations.
   * @return a list of locations
   */
  public List<Location> getLocations();

  /**
   * Get the column count.
   * @return the number of columns
   * @see #getColumn
   */
  public int getColumnCount();

  /**
   * Get the metric of a column.
   * @param column the column number
   * @return the column's metric
   * @see #getColumnIndex(oracle.jdeveloper.audit.analyzer.Metric)
   */
  public Metric getColumn(int column);

  /**
   * Get the column index of a metric.
   * @param metric the metric
   * @return the column's position
   * @see #getColumn(int)
   */
  public int getColumnIndex(Metric metric);

  /**
   * Set the current sort column index.
   * @param column the column index
   * @see #getColumnCount
   * @see #getSortColumn
   */
  public void setSortColumn(int column);

  /**
   * Get the sort column index.
   * @return the sort column
   * @see #setSortColumn
   */
  public int getSortColumn();

  /**
   * Get the sort direction.
   * @return the sort direction
   * @see #setSortColumn
   */
  public int getSortDirection();

  /**
   * Clear the model contents.
   */
  public void clear();

  /**
   * Get the model's root.
   * @return the tree root
   * @see #getChildren(Object)
   * @see #getParent(Object)
   */
  public Object getRoot();

  /**
   * Get a node's parent.
   * @param node the current node
   * @return the parent
   * @see #getIndexOf(Object)
   */
  public Object getParent(Object node);

  /**
   * Get a node's index within its parent.
   * @param node the node
   * @return the index
   * @see #getParent(Object)
   */
  public int getIndexOf(Object node);

  /**
   * Test a node for being a leaf.
   * @param node the node
   * @return true for a leaf
   * @see #getChildCount
   * @see #getChildren
   * @see #iterateChildren
   */
  public boolean isLeaf(Object node);

  /**
   * Test a model node for children.
   * @param node the parent node
   * @return true if children exist
   * @see #getChildCount
   * @see #getChildren
   * @see #isLeaf
   */
  public boolean hasChildren(Object node);

  /**
   * Get the child count.
   * @param node the parent node
   * @return the number of children
   * @see #getChildren(Object)
   */
  public int getChildCount(Object node);

  /**
   * Get a node's children.
   * @param node the parent node
   * @return the children
   * @see #isLeaf(Object)
   * @see #iterateChildren(Object, Iteration)
   */
  public List<?> getChildren(Object node);

  /**
   * Get a comparator for a parent node's children.
   * @return the comparator
   */
  public Comparator<Object> getChildComparator();

  /**
   * Test whether a node is visible.
   * @param node the node
   * @return true for visible
   */
  public boolean isVisible(Object node);

  /**
   * Add a filter to the model.
   * @param filter the filter
   */
  public void addFilter(AuditModelFilter filter);

  /**
   * Remove a filter.
   * @param filter the filter
   */
  public void removeFilter(AuditModelFilter filter);

  /**
   * Find a filter.
   * @param filterClass the filter class
   * @param <T> the filter type
   * @return the matching filter
   */
  public <T extends AuditModelFilter> T findFilter(Class<T> filterClass);

  /**
   * Get a visible node's parent.
   * @param node the node
   * @return the parent
   * @see #isVisible(Object)
   * @see #getParent(Object)
   */
  public Object getVisibleParent(Object node);

  /**
   * Get a node's index among its parent's visible children.
   * @param node the child node
   * @return the index
   * @see #getIndexOf(Object)
   * @see #isVisible(Object)
   */
  public int getVisibleIndexOf(Object node);

  /**
   * Test a node for visible children.
   * @param node the parent node
   * @return true if a visible child exists
   * @see #getVisibleChildCount(Object)
   * @see #isVisible(Object)
   */
  public boolean hasVisibleChildren(Object node);

  /**
   * Get a node's visible child count.
   * @param node the parent node
   * @return the number of visible children
   * @see #isVisible(Object)
   */
  public int getVisibleChildCount(Object node);

  /**
   * Get a node's visible children.
   * @param node the parent node
   * @return the visible children
   * @see #isVisible(Object)
   * @see #getVisibleChildCount(Object)
   */
  public List<?> getVisibleChildren(Object node);

  /**
   * Iterate a node's children.
   * @param node the node
   * @param iteration the iteration
   * @return the stopping child or null
   */
  public Object iterateChildren(Object node, Iteration iteration);

  /**
   * Iterate a node's violations.
   * @param node the node
   * @param iteration the iteration
   * @return the stopping violation or null
   */
  public Violation iterateViolations(Object node, Iteration iteration);

  /**
   * Get the type of a node.
   * @param node the model node
   * @return the type
   */
  public Class<?> getType(Object node);

  /**
   * Get the location associated with a node.
   * @param node the model node
   * @return the location
   */
  public Location getLocation(Object node);

  /**
   * Get the focus location of a node, the location of the offending code
   * within the node's location.
   *
   * @param node the model node
   * @return the location
   */
  public Location getFocusLocation(Object node);


  /**
   * Get a column value.
   * @param node the node
   * @param column the column
   * @return the value
   */
  public Object getValue(Object node, int column);

  /**
   * Set a column value.
   * @param node the node
   * @param column the column
   * @param value the new value
   */
  public void setValue(Object node, int column, Object value);

  /**
   * Test a node's column value for being out of band.
   *
   * @param node the model node
   * @param column the column
   * @return true for out of band
   */
  public boolean isOutOfBand(Object node, int column);

  /**
   * Test a node for being out of band.
   *
   * @param node the model node
   * @return true for out of band
   */
  public boolean isOutOfBand(Object node);

  /**
   * Test a model node for being a violation.
   * @param node the model node
   * @return true for violation
   * @see oracle.jdeveloper.audit.service.Violation
   */
  public boolean isViolation(Object node);

  /**
   * Get a node's violation.
   * @param node the model node
   * @return the violation
   */
  public Violation getViolation(Object node);

  /**
   * Get a node's severity.
   * @param node the model node
   * @return the severity
   */
  public Severity getSeverity(Object node);

  /**
   * Get a count.
   * @param node the node
   * @param count the count kind
   * @return the count
   */
  public int getCount(Object node, Count count);

  /**
   * Get a node's label.
   * @param node the node
   * @return the label
   */
  public String getLabel(Object node);

  /**
   * Get a node's summary.
   * @param node the node
   * @return the summary
   */
  public String getSummary(Object node);

  /**
   * Get the icon for a node.
   * @param node the node
   * @return the icon
   */
  public Icon getIcon(Object node);

  /**
   * Get the transforms applied to a violation.
   * @param violation the violation
   * @return the applied transforms
   */
  public List<Transform> getTransformsApplied(Violation violation);

  /**
   * Record a completed transform.
   * @param transform the transform
   * @param violation the violation
   */
  public void setTransformDone(Transform transform, Violation violation);

  /**
   * Record an undone transform.
   * @param transform the transform
   * @param violation the violation
   */
  public void setTransformUndone(Transform transform, Violation violation);

  /**
   * A kind of count.
   */
  public static enum Count {
    /**
     * The number of files.
     */
    FILES,
    /**
     * The number of issues.
     */
    ISSUES,
    /**
     * The number of out of band values.
     */
    OUT_OF_BANDS,
    /**
     * The number of visible files.
     */
    VISIBLE_FILES,
    /**
     * The number of visible issues.
     */
    VISIBLE_ISSUES,
    /**
     * The number of visible errors.
     */
    VISIBLE_ERRORS,
    /**
     * The number of visible warnings.
     */
    VISIBLE_WARNINGS,
    /**
     * The number of visible incompletes.
     */
    VISIBLE_INCOMPLETES,
    /**
     * The number of visible advisories.
     */
    VISIBLE_ADVISORIES,
    /**
     * The number of visible out of band values.
     */
    VISIBLE_OUT_OF_BANDS;
  }
}
