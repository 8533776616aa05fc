/*
 * Converts entered text to Byte; non-numeric or out-of-range text throws.
 */
package oracle.jdevimpl.audit.bean;

public class ByteField extends AbstractNumberField {
  protected Object valueOf(String text) {
    return Byte.valueOf(text);
  }
}
