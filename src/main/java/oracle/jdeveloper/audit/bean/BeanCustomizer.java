package oracle.jdeveloper.audit.bean;

import oracle.jdevimpl.audit.util.PropertyDescriptor;

/**
 * An SPI that provides bean management services.
 * For example, custom property editors for property fields.
 */
public abstract class BeanCustomizer
{
  /**
   * Return the type managed by this customizer.
   */
  public abstract Class<?> getType();

  /**
   * Every query returns null by default, which means this customizer gives no answer and the
   * caller's default applies.
   */
  public Boolean visible(Object bean, String itemName)
  {
    return null;
  }

  public String[] items(Object bean, String groupName)
  {
    return null;
  }

  public PropertyDescriptor descriptor(Object bean, String propertyName)
  {
    return null;
  }

  public Class type(Object bean, String propertyName)
  {
    return null;
  }

  public String label(Object bean, String itemName)
  {
    return null;
  }

  public String description(Object bean, String itemName)
  {
    return null;
  }

  public PropertyField field(Object bean, String propertyName)
  {
    return null;
  }

  public Boolean modifiable(Object bean, String itemName)
  {
    return null;
  }

  /**
   * Validate an edited bean.  Return a helpful message to the user if
   * the bean is not complete.
   * @param bean the bean to be validated.
   * @return an error message, or <code>null</code> if the bean was
   * sufficiently populated.
   */
  public String valid(Object bean)
  {
    return null;
  }
}
