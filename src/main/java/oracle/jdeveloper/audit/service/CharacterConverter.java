/*
 * Converts a one-character string to a Character and back, ignoring the target class.
 */
package oracle.jdeveloper.audit.service;

/**
 * A character converter.
 */
public class CharacterConverter extends Converter {
  /**
   * Create an converter.
   */
  public CharacterConverter() {
  }

  @Override
  public Character toValue(String string, Class<?> target) {
    // Empty or longer strings, such as "ab", are rejected rather than truncated.
    if (string.length() != 1) {
      throw new IllegalArgumentException(string + " not a single character");
    }
    else {
      return string.charAt(0);
    }
  }

  @Override
  public String toString(Object object) {
    return Character.toString((Character) object);
  }
}
