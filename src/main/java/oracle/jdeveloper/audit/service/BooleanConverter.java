package oracle.jdeveloper.audit.service;

/**
 * A boolean converter.  Only "true" and "false", in any case, are accepted.
 */
public class BooleanConverter extends Converter {
  /**
   * Create an converter.
   */
  public BooleanConverter() {
  }

  @Override
  public Boolean toValue(String string, Class<?> target) {
    // Case is ignored, so "TRUE" and "False" are accepted; null and any other text, including
    // "yes" or "1", throw.
    if ("false".equalsIgnoreCase(string)) {
      return false;
    }
    else if ("true".equalsIgnoreCase(string)) {
      return true;
    }
    else {
      throw new IllegalArgumentException("'" + string + "' not " +
                                         "\"true\" or \"false\"");
    }
  }

  @Override
  public String toString(Object object) {
    // Throws ClassCastException for a non-Boolean object.
    return Boolean.toString((Boolean) object);
  }
}
