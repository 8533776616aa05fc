package oracle.jdeveloper.audit.service;

/**
 * A callback for iterating objects.
 */
public interface Iteration {
  /**
   * Handle one iterated object.
   * @param object the object
   * @return the callback's result
   */
  public boolean iteration(Object object);
}
