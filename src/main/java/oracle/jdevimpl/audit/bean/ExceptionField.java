/*
 * Stands in for an editor that failed, showing the exception message as the label text and
 * tooltip; it holds no value, so getValue gives null and setValue does nothing.
 */
package oracle.jdevimpl.audit.bean;

import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.jdeveloper.audit.bean.PropertyField;

public class ExceptionField extends PropertyField {
  private Throwable exception;
  
  private JLabel component;
  
  public ExceptionField(Throwable exception) {
    this.exception = exception;
    // A null message leaves the label blank.
    String text = exception.getMessage();
    this.component = new JLabel(text);
    this.component.setToolTipText(text);
  }
  
  public JComponent getComponent() {
    return this.component;
  }
  
  public Object getValue() throws Exception {
    return null;
  }
  
  public void setValue(Object value) {}
  
  public String toString() {
    return getClass().getName() + " " + this.exception;
  }
}
