/*
 * Edits a boolean property with a check box that carries its own text and mnemonic, so BeanPanel
 * gives it both grid columns. Each click fires changed and then committed, so the new value
 * reaches the bean at once rather than when the field is left. setValue expects a non-null
 * Boolean.
 */
package oracle.jdevimpl.audit.bean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.jdeveloper.audit.bean.PropertyField;
import oracle.jdevimpl.audit.util.PropertyDescriptor;

public class BooleanField extends PropertyField implements ActionListener {
  private JCheckBox component = new JCheckBox();
  
  public BooleanField() {
    this.component.addActionListener(this);
    this.component.addFocusListener(this);
  }
  
  public void setDescriptor(PropertyDescriptor descriptor) {
    // With assertions on, only Boolean or boolean properties are accepted.
    assert descriptor.getPropertyType() == Boolean.class || descriptor
      .getPropertyType() == Boolean.TYPE;
    super.setDescriptor(descriptor);
  }
  
  public void setLabelText(String label) {
    // The text goes on the check box itself as well as the base field.
    this.component.setText(label);
    super.setLabelText(label);
  }
  
  public void setMnemonic(int mnemonic) {
    this.component.setMnemonic(mnemonic);
    super.setMnemonic(mnemonic);
  }
  
  public void setMnemonicIndex(int index) {
    this.component.setDisplayedMnemonicIndex(index);
    super.setMnemonicIndex(index);
  }
  
  public void setValue(Object value) {
    this.component.setSelected(((Boolean)value).booleanValue());
  }
  
  public Object getValue() throws Exception {
    return Boolean.valueOf(this.component.isSelected());
  }
  
  public JComponent getComponent() {
    return this.component;
  }
  
  // the check box shows its own label text
  public JLabel getLabel() {
    return null;
  }
  
  public void actionPerformed(ActionEvent e) {
    fireFieldChanged();
    fireFieldCommitted();
  }
}
