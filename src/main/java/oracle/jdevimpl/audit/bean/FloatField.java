/*
 * Converts entered text to Float following Float.valueOf's parsing.
 */
package oracle.jdevimpl.audit.bean;

public class FloatField extends AbstractNumberField {
  protected Object valueOf(String text) {
    return Float.valueOf(text);
  }
}
