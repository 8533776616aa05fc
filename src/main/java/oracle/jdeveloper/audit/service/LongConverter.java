/*
 * Converts between decimal strings and Long values, ignoring the target class.
 */
package oracle.jdeveloper.audit.service;

/**
 * A long converter.
 */
public class LongConverter extends Converter {
  /**
   * Create an converter.
   */
  public LongConverter() {
  }

  @Override
  public Long toValue(String string, Class<?> target) {
    // Strings outside the long range or not decimal throw NumberFormatException.
    return Long.valueOf(string);
  }

  @Override
  public String toString(Object object) {
    return Long.toString((Long) object);
  }
}
