/*
 * Base definition for extension beans, holding an implementation class and named Values kept
 * sorted by Value's own ordering. setValues installs the whole list once, and setValue inserts or
 * replaces one Value at its sorted place.
 */
package oracle.jdeveloper.audit.extension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class BeanDefinition<T extends ExtensionBean>
  extends TopLevelDefinition
{
  private TypeDefinition<T> implementationClass;

  /**
   * Null until a first Value arrives, so getValues may return null but never an empty list.
   */
  private List<Value> values;

  BeanDefinition(String id, ExtensionBundle bundle, DefinitionContext context)
  {
    super(id, bundle, context);
  }

  public abstract boolean hasEnabledProperty();

  public boolean isEnabledByDefault()
  {
    if (!hasEnabledProperty())
    {
      // Only beans with an "enabled" property can be tested this way.
      throw new UnsupportedOperationException("isEnabled");
    }
    Value value = getValue("enabled");
    return value != null && "true".equalsIgnoreCase(value.getText());
  }

  public TypeDefinition<T> getImplementationClass()
  {
    return implementationClass;
  }

  public abstract Class<? extends ExtensionBean> getDefaultImplementationClass();

  public void setImplementationClass(TypeDefinition implementationClass)
  {
    this.implementationClass = implementationClass;
  }

  public Collection<Value> getValues()
  {
    return values;
  }

  public Value getValue(String name)
  {
    if (values == null)
    {
      return null;
    }
    for (Value value : values)
    {
      if (name.equals(value.getName()))
      {
        return value;
      }
    }
    return null;
  }

  public void setValues(Collection<Value> values)
  {
    // Throws only if a list is already installed, including one started by setValue; an earlier
    // call with an empty collection left the field null, so a later call still succeeds.
    if (this.values != null)
    {
      throw new IllegalStateException("values already set");
    }
    if (values == null || values.isEmpty())
    {
      return;
    }
    this.values = new ArrayList<Value>(values);
    Collections.sort(this.values);
  }

  public void setValue(Value value)
  {
    if (values == null)
    {
      values = new ArrayList<Value>();
      values.add(value);
    }
    else
    {
      assert !values.isEmpty();
      for (int i = 0; i < values.size(); i++)
      {
        // Stops at the first element not less than value: an equal one is replaced, a greater one
        // gets value inserted before it; inserting B into [A, C] stops at C and gives [A, B, C].
        int comparison = value.compareTo(values.get(i));
        if (comparison <= 0)
        {
          if (comparison == 0)
          {
            values.set(i, value);
          }
          else
          {
            values.add(i, value);
          }
          return;
        }
      }
      assert value.compareTo(values.get(values.size() - 1)) > 0;
      // No element was greater or equal, so value belongs at the end.
      values.add(value);
    }
  }

}
