package oracle.jdeveloper.audit.transform;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import oracle.jdeveloper.audit.extension.DeferredExpression;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.TransformDefinition;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Violation;

/**
 * A transformation that may be applied to a violation.
 */
public abstract class Transform extends ExtensionBean {
  private TransformAdapter adapter;
  /**
   * Transforms start enabled.
   */
  private boolean enabled = true;
  /**
   * Null means the transform has no condition.
   */
  private DeferredExpression condition;
  
  /**
   * Constructs a new {@link Transform} with the specified arguments.
   * 
   * @param adapter
   *          the {@link TransformAdapter} associated with this
   *          {@link Transform}
   */
  protected Transform(TransformAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Constructs a new {@link Transform} without an adapter.
   */
  protected Transform() {
    // A transform with no adapter must override createContexts, because the base version uses the
    // adapter.
    this.adapter = null;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  protected void copyInternalState(ExtensionBean copy, Map<String, ExtensionBean> context)
    throws InvocationTargetException {
    Transform transform = (Transform)copy;
    // The adapter and condition are shared by reference with the copy. Only these two fields are
    // carried over here.
    transform.adapter = this.adapter;
    transform.condition = this.condition;
  }
  
  /**
   * Creates new write {@link TransformContext}s for the given
   * {@link Violation}.
   * 
   * @param violation
   *          the {@link Violation} to create a {@link TransformContext} for
   * @return the new write {@link TransformContext}s for the given
   *         {@link Violation}
   */
  public TransformContext[] createContexts(Violation violation) {
    // Exactly one write context per violation. A null adapter throws NullPointerException.
    return new TransformContext[] { this.adapter.newWriteContext(this, violation) };
  }
  
  /**
   * Called before a sequence of {@link Transform}s runs.
   */
  public void sequenceBegin() { }
  
  /**
   * Called after a sequence of {@link Transform}s has run.
   */
  public void sequenceEnd() { }

  /**
   * Returns the {@link TransformDefinition} for this {@link Transform}.
   * 
   * @return the {@link TransformDefinition} for this {@link Transform}
   */
  @Override
  public TransformDefinition definition() {
    // Assumes this bean was defined by a TransformDefinition.
    return (TransformDefinition)super.definition();
  }

  /**
   * Returns the {@link TransformAdapter} for this {@link Transform}.  This
   * method is deprecated and logs a warning when invoked.
   * 
   * @return the {@link TransformAdapter} for this {@link Transform}
   */
  public TransformAdapter adapter() {
    // Logs on every call, then still returns the adapter, which may be null.
    AuditLogger.warning("The deprecated oracle.jdeveloper.audit.Transform#adapter() " +
                        "method of {0} was invoked. See the doc comments for " +
                        "that method for alternatives.");
    return adapter;
  }

  /**
   * Returns the condition for this {@link Transform}, if any.
   * 
   * @return the condition for this {@link Transform}, if any, otherwise
   *         <code>null</code>
   */
  public DeferredExpression condition() {
    return this.condition;
  }

  /**
   * Answers whether this {@link Transform} is currently enabled.
   * 
   * @return <code>true</code> if this {@link Transform} is currently enabled,
   *         otherwise <code>false</code>
   */
  public boolean isEnabled() {
    return this.enabled;
  }

  /**
   * Enables or disables this {@link Transform}.
   * 
   * @param enabled
   *          <code>true</code> if this {@link Transform} should be enabled,
   *          otherwise <code>false</code>
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Returns the unbound label for this {@link Transform}.
   * 
   * @return the unbound label for this {@link Transform}
   */
  public String unboundLabel() {
    TransformDefinition definition = definition();
    // Binds the definition's plain label against this transform itself, with no context or
    // variation involved.
    return definition.bind(definition.label(), this, true);
  }

  /**
   * Returns the bound label for this {@link Transform}'s
   * {@link oracle.jdeveloper.audit.extension.VariationDefinition Variation} in
   * the given context.
   *
   * @param context the {@link TransformContext}
   *
   * @return the bound label for this {@link Transform}'s
   * {@link oracle.jdeveloper.audit.extension.VariationDefinition Variation} in
   * the given context
   */
  public String boundLabel(TransformContext context) {
    TransformDefinition definition = definition();
    // Binds the label for the context's variation against the context rather than this transform.
    return definition.bind(definition.boundLabel(context.getVariation()), context, false);
  }

}
