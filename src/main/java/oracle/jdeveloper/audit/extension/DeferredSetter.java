package oracle.jdeveloper.audit.extension;

import javax.el.ELContext;

/**
 * Implementations of this interface represent deferred assignments.
 * This makes it possible to repeatedly evaluate EL expressions without
 * further parsing or link time.
 */
public interface DeferredSetter
  extends DeferredExpression
{
  /**
   * Return the result of evaluating the expression using the specified
   * context.
   * @param value the value to set.
   * @param context the evaluation context.
   * @return the set-value in this context, or <code>null</code> if the
   * result of the set-expression is ignored.
   */
  public Object set(Object value, ELContext context);

  /**
   * @return <code>true</code> if this deferred setter expression is
   * declared mandatory for assigning data.
   */
  public boolean isRequired();

}
