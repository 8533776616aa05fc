/*
 * Converts between decimal strings and Integer values, ignoring the target class.
 */
package oracle.jdeveloper.audit.service;

/**
 * An integer converter.
 */
public class IntegerConverter extends Converter {
  /**
   * Create an converter.
   */
  public IntegerConverter() {
  }

  @Override
  public Integer toValue(String string, Class<?> target) {
    // Strings outside the int range or not decimal throw NumberFormatException.
    return Integer.valueOf(string);
  }

  @Override
  public String toString(Object object) {
    return Integer.toString((Integer) object);
  }
}
