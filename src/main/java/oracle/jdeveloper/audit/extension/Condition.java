package oracle.jdeveloper.audit.extension;

/**
 * The condition of a transform binding: a boolean EL expression, with or
 * without its <code>${...}</code> or <code>#{...}</code> delimiters.
 */
public class Condition
  extends Definition
{
  /**
   * Stored as given, so the text may still carry its ${...} or #{...} delimiters.
   */
  private final String text;

  /**
   * Create a condition.
   * @param text the expression text.
   * @param context the definition context.
   */
  public Condition(String text, DefinitionContext context)
  {
    super(context);
    this.text = text;
  }

  /**
   * @return the expression text.
   */
  public String getText()
  {
    return text;
  }

  @Override
  public String toString()
  {
    // A condition made in code has no location, so it prints as "null:-1" if Definition reports
    // the context's values.
    return "Condition \"" + text + "\" (" + getSystemId() + ":" + getLineNumber() + ")";
  }
}
