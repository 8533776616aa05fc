/*
 * Converts between strings and Double values, ignoring the target class.
 */
package oracle.jdeveloper.audit.service;

/**
 * A double converter.
 */
public class DoubleConverter extends Converter {
  /**
   * Create an converter.
   */
  public DoubleConverter() {
  }

  @Override
  public Double toValue(String string, Class<?> target) {
    return Double.valueOf(string);
  }

  @Override
  public String toString(Object object) {
    // Casting throws ClassCastException for any object that is not a Double.
    return Double.toString((Double) object);
  }
}
