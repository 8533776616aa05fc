/*
 * Converts between strings and Float values, ignoring the target class.
 */
package oracle.jdeveloper.audit.service;

/**
 * A float converter.
 */
public class FloatConverter extends Converter {
  /**
   * Create an converter.
   */
  public FloatConverter() {
  }

  @Override
  public Float toValue(String string, Class target) {
    // Unparsable strings such as "abc" throw NumberFormatException.
    return Float.valueOf(string);
  }

  @Override
  public String toString(Object object) {
    return Float.toString((Float) object);
  }
}
