package oracle.jdeveloper.audit.extension;

import java.util.Collection;

/**
 * Transform binding with a target and a transform.
 * @param <T> target type
 */
public class TransformBinding<T extends BeanDefinition<? extends ExtensionBean> &
  HasTransformBindings> extends Definition
  {
  /**
   * Creates a binding.
   * @param defaultTransform true if the default transform
   * @param context definition context
   */
  public TransformBinding( boolean defaultTransform, DefinitionContext context )
    {
    super( context );

    // The default flag is fixed at construction; target, transform, condition and values are set
    // afterwards and stay null until then.
    this.defaultTransform = defaultTransform;
    }

  /**
   * Returns true if the default transform for a target.
   * @return true if default transform
   */
  public boolean isDefault()
    {
    return defaultTransform;
    }

  /**
   * Returns the target.
   * @return target
   */
  public T getTarget()
    {
    return target;
    }

  /**
   * Sets the target.
   * @param target condition target
   */
  public void setTarget( T target )
    {
    // The target type must also have transform bindings, as the type bound on T requires.
    this.target = target;
    }

  /**
   * Returns the transform.
   * @return transform
   */
  public TransformDefinition getTransform()
    {
    return transform;
    }

  /**
   * Sets the transform.
   * @param transform transform
   */
  public void setTransform( TransformDefinition transform )
    {
    this.transform = transform;
    }

  /**
   * Sets the property condition.
   * @param condition property condition
   */
  void setCondition( Condition condition )
    {
    this.condition = condition;
    }

  /**
   * Returns the condition.
   * @return condition
   */
  public Condition getCondition()
    {
    return condition;
    }


  /**
   * Returns the values.
   * @return values
   */
  public Collection<Value> getValues()
    {
    return values;
    }

  /**
   * Sets values.
   * @param values values
   */
  public void setValues( Collection<Value> values )
    {
    // The collection is stored as passed, with no null check, so getValues may return null.
    this.values = values;
    }

  /**
   * True if the transform's default.
   */
  private boolean defaultTransform;

  /**
   * Target to which the transform is bound.
   */
  private T target;

  /**
   * Transform.
   */
  private TransformDefinition transform;

  /**
   * Condition.
   */
  private Condition condition;

  /**
   * Values.
   */
  private Collection<Value> values;
  }
