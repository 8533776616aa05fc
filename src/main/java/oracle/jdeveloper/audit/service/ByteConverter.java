/*
 * Converts between decimal strings and Byte values, ignoring the target class.
 */
package oracle.jdeveloper.audit.service;

/**
 * A byte converter.
 */
public class ByteConverter extends Converter {
  /**
   * Create an converter.
   */
  public ByteConverter() {
  }

  @Override
  public Byte toValue(String string, Class<?> target) {
    // Values outside -128 to 127, such as "128", throw NumberFormatException.
    return Byte.valueOf(string);
  }

  @Override
  public String toString(Object object) {
    return Byte.toString((Byte) object);
  }
}
