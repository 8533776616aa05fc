/*
 * Holds one named property: its type and the reflective read, write and type methods given by the
 * caller, exposed only through getters.
 */
package oracle.jdevimpl.audit.util;

import java.lang.reflect.Method;

public class PropertyDescriptor
{
  public PropertyDescriptor(String name, Class<?> type, Method read, Method write, Method typed)
  {
    super();

    this.name = name;
    this.type = type;

    this.readMethod = read;
    this.writeMethod = write;
    this.typeMethod = typed;
  }

  /**
   * Copies the source's name and three methods unchanged but substitutes the given type; the
   * methods are not checked against the new type.
   */
  public PropertyDescriptor(PropertyDescriptor propertyDescriptor, Class<?> type)
  {
    super();

    this.name = propertyDescriptor.name;
    this.type = type;
    
    this.readMethod = propertyDescriptor.readMethod;
    this.writeMethod = propertyDescriptor.writeMethod;
    this.typeMethod = propertyDescriptor.typeMethod;
  }
    
  public String getName()
  {
    return name;
  }

  public Class<?> getPropertyType()
  {
    return type;
  }

  public Method getReadMethod()
  {
    return readMethod;
  }

  public Method getWriteMethod()
  {
    return writeMethod;
  }

  public Method getTypeMethod()
  {
    return typeMethod;
  }

  private String name;
  private Class<?> type;
  private Method readMethod;
  private Method writeMethod;
  private Method typeMethod;
}
