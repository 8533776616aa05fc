/*
 * Converts entered text to Long; non-numeric or out-of-range text throws.
 */
package oracle.jdevimpl.audit.bean;

public class LongField extends AbstractNumberField {
  protected Object valueOf(String text) {
    return Long.valueOf(text);
  }
}
