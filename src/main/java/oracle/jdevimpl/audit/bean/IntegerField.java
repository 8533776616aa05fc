/*
 * Converts entered text to Integer; non-numeric or out-of-range text throws.
 */
package oracle.jdevimpl.audit.bean;

public class IntegerField extends AbstractNumberField {
  protected Object valueOf(String text) {
    return Integer.valueOf(text);
  }
}
