/*
 * Shows a string property read-only in a disabled, non-editable text area that takes the
 * look-and-feel's label font, colors and border. Wrapping is optional: a wrapping area fills the
 * panel width, while a non-wrapping one gets an ExpansionTip.
 */
package oracle.jdevimpl.audit.bean;

import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import oracle.javatools.ui.ExpansionTip;
import oracle.jdeveloper.audit.bean.PropertyField;

public class LabelField extends PropertyField {
  private final JTextArea component;
  
  public LabelField() {
    this(false);
  }
  
  // a read-only text area styled to look like a label
  public LabelField(boolean wrap) {
    this.component = new JTextArea();
    this.component.setLineWrap(wrap);
    this.component.setWrapStyleWord(wrap);
    this.component.setEnabled(false);
    this.component.setEditable(false);
    this.component.setOpaque(false);
    this.component.setFont(UIManager.getFont("Label.font"));
    this.component.setForeground(UIManager.getColor("Label.foreground"));
    // Disabled text uses the label foreground, so the disabled area does not look grayed out.
    this.component.setDisabledTextColor(UIManager.getColor("Label.foreground"));
    this.component.setBackground(UIManager.getColor("Label.background"));
    this.component.setBorder(UIManager.getBorder("Label.border"));
    if (!wrap)
      ExpansionTip.attach(this.component); 
  }
  
  public JComponent getComponent() {
    return this.component;
  }
  
  /**
   * Wrapping areas ask BeanPanel to fill horizontally, because lines can only break against a
   * known width.
   */
  public boolean getComponentTracksContainerWidth() {
    return this.component.getLineWrap();
  }
  
  public Object getValue() throws Exception {
    return this.component.getText();
  }
  
  public void setValue(Object value) {
    // Expects a String or null.
    this.component.setText((String)value);
    this.component.setToolTipText((String)value);
  }
  
  public String toString() {
    return getClass().getName() + " " + this.component.getText();
  }
}
