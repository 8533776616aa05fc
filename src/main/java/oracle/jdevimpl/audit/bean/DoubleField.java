/*
 * Converts entered text to Double following Double.valueOf's parsing.
 */
package oracle.jdevimpl.audit.bean;

public class DoubleField extends AbstractNumberField {
  protected Object valueOf(String text) {
    return Double.valueOf(text);
  }
}
