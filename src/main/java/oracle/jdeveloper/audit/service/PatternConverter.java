/*
 * Compiles a string into a regular expression Pattern and writes back its source text, ignoring
 * the target class.
 */
package oracle.jdeveloper.audit.service;

import java.util.regex.Pattern;

/**
 * A pattern converter.
 */
public class PatternConverter extends Converter {
  /**
   * Create an converter.
   */
  public PatternConverter() {
  }

  @Override
  public Pattern toValue(String string, Class<?> target) {
    // Invalid syntax throws PatternSyntaxException.
    return Pattern.compile(string);
  }

  @Override
  public String toString(Object object) {
    return ((Pattern) object).pattern();
  }
}
