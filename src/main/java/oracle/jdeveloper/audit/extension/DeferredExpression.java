package oracle.jdeveloper.audit.extension;

import javax.el.ELContext;

/**
 * Implementations of this interface represent deferred expressions.
 * This makes it possible to repeatedly evaluate EL expressions without
 * further parsing or link time.
 */
public interface DeferredExpression
{
  /**
   * Return the result of evaluating the expression using the specified
   * context.
   * @param context the evaluation context.
   * @return this expression's value in this context.
   */
  public Object evaluate(ELContext context);

  /**
   * Return the EL text.
   * @return the EL text.
   */
  public String getText();

  /**
   * Logs a message with format parameters about this expression.
   */
  public void log(String format, Object... parameters);

}
