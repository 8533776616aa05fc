/*
 * Converts entered text to Short; non-numeric or out-of-range text throws.
 */
package oracle.jdevimpl.audit.bean;

public class ShortField extends AbstractNumberField {
  protected Object valueOf(String text) {
    return Short.valueOf(text);
  }
}
