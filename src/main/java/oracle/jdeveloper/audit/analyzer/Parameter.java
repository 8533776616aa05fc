package oracle.jdeveloper.audit.analyzer;

/**
 * The parameter of a referenced rule, holding the parameter's
 * <code>name</code> and its <code>type</code>.
 */
public interface Parameter
{
  /**
   * The name of the parameter.
   *
   * @return the name of the parameter
   */
  public String getName();

  /**
   * The type of the parameter passed into an analyzer in creating a
   * violation object.
   *
   * @return the type of the parameter
   */
  public Class<?> getType();

  /**
   * Determines whether the parameter is required.
   *
   * @return true if the parameter is required; otherwise, false.
   */
  public boolean isRequired();
}
