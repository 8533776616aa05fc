package oracle.jdeveloper.audit.analyzer;

import java.lang.reflect.InvocationTargetException;
import java.util.Comparator;
import java.util.Map;

import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.MetricDefinition;
import oracle.jdeveloper.audit.extension.PropertyTypeMethod;

/**
 * The extension object corresponding to a metric.  The extension object holds
 * the threshold and the property type for use in evaluating whether a value
 * is out of band of the threshold.
 *
 * @see ExtensionBean
 * @see oracle.jdeveloper.audit.service.Violation
 */
public class Metric extends ExtensionBean
{
  /**
   * Creates a default metric consisting of a null threshold.
   */
  public Metric()
  {
  }

  /**
   * Copies the internal state of this class to the specified extension bean.
   *
   * @param copy the instance to receive the internal state copy
   * @param context the copy context
   * @throws java.lang.reflect.InvocationTargetException
   *         if copying the source object fails
   */
  protected void copyInternalState(
    ExtensionBean                copy,
    Map<String, ExtensionBean>   context )
    throws InvocationTargetException
  {
    // The copy must be a Metric, or the cast throws ClassCastException.
    Metric metric = (Metric)copy;

    if (_category != null )
    {
      metric._category = (Category)_category.createCopy( context );
    }

    // The type and any cached comparator are shared, but the threshold is not copied here.
    metric.type      = this.type;
  }

  /**
   * Returns the metric's parsing and definition object.
   *
   * @return the metric's parsing and definition object
   */
  public MetricDefinition definition()
  {
    return (MetricDefinition)super.definition();
  }

  /**
   * Determines whether the metric is enabled.
   *
   * @return true if the object is enabled
   * @see #setEnabled
   */
  public boolean isEnabled()
  {
    return _enabled;
  }

  /**
   * Sets the enabled state of this metric.
   *
   * @param newValue true if the object is enabled
   * @see #isEnabled
   */
  public void setEnabled( boolean newValue )
  {
    boolean oldValue = _enabled;

    _enabled = newValue;

    firePropertyChange( "enabled", oldValue, newValue );
  }

  // If true, the metric is enabled.
  private boolean _enabled;

  /**
   * Returns the category to which this metric belongs.
   *
   * @return the category to which this metric belongs
   */
  public Category category()
  {
    return _category;
  }

  /**
   * Returns the property type class which the threshold and any value
   * recorded in an audit operation must match.
   *
   * @return the property type class which the threshold and any value
   *         recorded in an audit operation must match
   */
  public Class<?> getType()
  {
    return type;
  }

  /**
   * Returns a comparator for objects represented by this metric.
   *
   * @return a comparator for objects represented by this metric, or null if
   *         the property type is not comparable
   */
  public Comparator<Object> comparator()
  {
    // Lazily chosen once; NO_COMPARATOR marks a failed lookup so it is not retried on every call.
    if ( comparator == null )
    {
      if ( ( type != null ) && Comparable.class.isAssignableFrom( type ) )
      {
        comparator = COMPARABLE_COMPARATOR;
      }
      else
      {
        comparator = NO_COMPARATOR;
      }
    }

    // The marker never escapes, so callers see null for a non-comparable type.
    return ( comparator != NO_COMPARATOR ) ? comparator : null;
  }

  /**
   * Returns the threshold value for the metric or null if no threshold
   * value was specified.
   *
   * @return the threshold value for the metric or null if no threshold
   *         value was specified
   */
  public Object getThreshold()
  {
    return threshold;
  }

  /**
   * Sets the threshold value for the metric.
   *
   * @param newValue threshold value for the metric
   * @throws IllegalArgumentException if the new value is not an instance of the
   *                                  object's property type
   */
  @PropertyTypeMethod( "getType" )
  public void setThreshold( Object newValue )
  {
    // A null value or unset type skips the check, so any threshold is accepted before the type is
    // known.
    if ( ( newValue != null ) && ( type != null ) &&
         !getType().isInstance( newValue ) )
    {
      throw new IllegalArgumentException( "newValue not value type" );
    }

    Object oldValue = threshold;

    threshold = newValue;

    firePropertyChange( "threshold", oldValue, newValue );
  }

  /**
   * Determines whether a metric value is above the threshold.  This method
   * returns false if no threshold is set, the value is null or the property
   * type is not comparable.
   *
   * @param value the value that would be produced by the auditor for this
   *              metric if such value was recorded
   * @return true if a metric value is above the threshold
   */
  public boolean isOutOfBand( Object value )
  {
    if ( threshold == null )
    {
      return false;
    }

    if ( value == null )
    {
      return false;
    }

    Comparator<Object> comparator = comparator();

    if ( comparator == null )
    {
      return false;
    }

    // True only when the value exceeds the threshold; for a threshold of 10, a value of 11 is out
    // of band and a value of 10 is not.
    return comparator.compare( threshold, value ) < 0;
  }

  /**
   * Returns the metric's short label.
   *
   * @return the metric's short label
   */
  public String shortLabel()
  {
    return definition().shortLabel();
  }

  /**
   * Returns the text representation of a metric value.
   *
   * @param value a metric value
   * @return the text representation of a metric value
   */
  public String representation( Object value )
  {
    // A null value yields a null representation rather than "null".
    return ( value != null ) ? value.toString() : null;
  }

  public String toString()
  {
    if ( isEnabled() )
    {
      return "metric " + id();
    }
    else
    {
      return "metric " + id() + " (disabled)";
    }
  }

  // The property type class.
  protected Class<?> type;

  // The associated threshold value or null if no threshold is set.
  protected Object threshold;

  // A comparator for objects represented by this metric.
  protected Comparator<Object> comparator;

  // The enclosing category.
  private Category _category;

  // Two comparators, one for objects supporting the Comparable interface and
  // another, NO_COMPARATOR, used to indicate that the comparator lookup for
  // the type has failed.
  private static final Comparator<Object> COMPARABLE_COMPARATOR =
    ( o1, o2 ) -> ( (Comparable)o1).compareTo( o2 );

  /**
   * Never invoked as a comparator; only its identity is compared.
   */
  private static final Comparator<Object> NO_COMPARATOR = ( o1, o2 ) -> -1;
}
