package oracle.jdeveloper.audit.service;

/**
 * A converter to translate values to strings and back again.
 */
public abstract class Converter {
  /**
   * Convert the string into a value of the target class.
   * @param string the string
   * @param target the class
   * @return the value
   * @throws Exception when the conversion fails
   */
  public abstract Object toValue(String string, Class<?> target)
    throws Exception;

  /**
   * Convert the value into the string.
   * @param object the value
   * @return the string
   */
  public abstract String toString(Object object);
}
