package oracle.jdeveloper.audit.bean;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.javatools.util.Log;
import oracle.jdevimpl.audit.util.PropertyDescriptor;

/**
 * An abstract editable property field.  This class is a property item
 * extended to handle user input.
 */
public abstract class PropertyField
  extends PropertyItem
  implements FocusListener
{
  private PropertyDescriptor descriptor;

  private Class type;

  private Object initialValue;

  /**
   * True if the most recent change to the field was applied to the
   * underlying bean property, false otherwise.
   */
  private boolean applied = false;

  /**
   * Copy-on-write so listeners may detach themselves during notification.
   */
  private CopyOnWriteArrayList<PropertyFieldListener> listeners =
    new CopyOnWriteArrayList<PropertyFieldListener>();

  private static final Log LOG = new Log("field");

  public void addFieldListener(PropertyFieldListener listener)
  {
    listeners.addIfAbsent(listener);
  }

  public void removeFieldListener(PropertyFieldListener listener)
  {
    listeners.remove(listener);
  }

  /**
   * Fire a field entered message.
   */
  public void fireFieldEntered()
  {
    LOG.trace("firing field {0} entered", this);
    for (PropertyFieldListener listener : listeners)
    {
      listener.fieldEntered(this);
    }
  }

  /**
   * Fire a field changed message.
   */
  public void fireFieldChanged()
  {
    LOG.trace("firing field {0} changed", this);
    // Any edit clears the applied flag so that the next apply writes the value again.
    applied = false;
    for (PropertyFieldListener listener : listeners)
    {
      listener.fieldChanged(this);
    }
  }

  public void fireFieldCommitted()
  {
    LOG.trace("firing field {0} changed", this);
    applied = false;
    for (PropertyFieldListener listener : listeners)
    {
      listener.fieldCommitted(this);
    }
  }

  /**
   * Fire a field exited message.
   */
  public void fireFieldExited()
  {
    LOG.trace("firing field {0} exited", this);
    for (PropertyFieldListener listener : listeners)
    {
      listener.fieldExited(this);
    }
  }

  public void setDescriptor(PropertyDescriptor descriptor)
  {
    this.descriptor = descriptor;
  }

  public PropertyDescriptor getDescriptor()
  {
    return descriptor;
  }

  public void setType(Class type)
  {
    this.type = type;
  }

  /**
   * Needs either an explicit type or a descriptor; with neither set this throws
   * NullPointerException.
   */
  public Class getType()
  {
    return type != null ? type : descriptor.getPropertyType();
  }

  /**
   * Load the given bean property into this field.
   * @param bean the target bean.
   * @throws Exception if an error occurs.
   */
  public void load(Object bean) throws Exception
  {
    // Remembers the loaded value so apply can skip writing an unchanged value.
    Object value = descriptor.getReadMethod().invoke(bean);
    LOG.trace("loading field {0} with {1} from {2}", this, value, bean);
    initialValue = value;
    setValue(value);
  }

  /**
   * Apply the current value of this field to the underlying bean
   * property.
   * @param bean the bean that gets the new property value.
   * @throws Exception if an error occurs.
   */
  public void apply(Object bean) throws Exception
  {
    LOG.trace("applying {1}, initial value {2}, applied {0}", applied, this, initialValue);
    // Don't apply the value if it was already applied.
    if (applied)
    {
      return;
    }
    // Set before the write, so a failing write is not retried until the field changes again.
    applied = true;
    // Don't apply the value if it is unchanged.
    Object value = getValue();
    LOG.trace("new value {0}", value);
    if (!equals(initialValue, value))
    {
      descriptor.getWriteMethod().invoke(bean, value);
      // Update the initial value in case the bean changes the value
      // instead of using it as provided.
      Object newValue = descriptor.getReadMethod().invoke(bean);
      initialValue = newValue;
      // The bean changed the value it was given; the field is updated to show what was stored.
      if (!equals(newValue, value))
      {
        setValue(newValue);
      }
    }
  }

  public void focusGained(FocusEvent event)
  {
    // Temporary focus changes, such as to a popup or another window, do not count as entering or
    // leaving the field.
    if (!event.isTemporary())
    {
      fireFieldEntered();
    }
  }

  public void focusLost(FocusEvent event)
  {
    if (!event.isTemporary())
    {
      fireFieldExited();
    }
  }

  public abstract Object getValue() throws Exception;

  /**
   * Set the value of this field.
   * @param value the new field value.
   */
  public abstract void setValue(Object value);

  /**
   * Handle an exception reported when modifying the field value.
   * @param thrown the thrown exception.
   */
  public void handleException(Throwable thrown)
  {
    LOG.trace("handling exception in field {0}: {1}", this, thrown);
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + " " + getLabelText() + (applied ? " (applied)" : "");
  }

  /**
   * Null-safe comparison: two nulls are equal, and null never equals a non-null value.
   */
  public boolean equals(Object left, Object right)
  {
    return left == null ? right == null : left.equals(right);
  }

}
