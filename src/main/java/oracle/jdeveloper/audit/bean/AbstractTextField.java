package oracle.jdeveloper.audit.bean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * An abstract property field edited as text in a text field.  Typing fires
 * a field changed message, Enter a field committed message, and gaining and
 * losing the focus field entered and exited messages.  The value is the
 * text; subclasses convert it.
 */
public abstract class AbstractTextField
  extends PropertyField
  implements ActionListener, DocumentListener
{
  private final JTextField component;

  /**
   * True while the value is being set, so the text change is not reported
   * as an edit.
   */
  private boolean setting;

  public AbstractTextField()
  {
    // Zero columns: the preferred width comes from the text.
    this(0);
  }

  public AbstractTextField(int columns)
  {
    component = new JTextField(columns);
    component.addActionListener(this);
    // Gaining and losing the focus become the field entered and exited messages.
    component.addFocusListener(this);
    component.getDocument().addDocumentListener(this);
  }

  @Override
  public JComponent getComponent()
  {
    return component;
  }

  /**
   * @return the text field editing the value.
   */
  protected JTextField getTextField()
  {
    return component;
  }

  /**
   * @return the text of the field, a <code>String</code>.
   */
  @Override
  public Object getValue()
  {
    return component.getText();
  }

  /**
   * Set the text of this field; <code>null</code> clears it.
   * @param value the new text, a <code>String</code> or <code>null</code>.
   */
  @Override
  public void setValue(Object value)
  {
    // Cleared in finally, so a failed set does not leave later typing unreported.
    setting = true;
    try
    {
      // A value that is not a String throws ClassCastException here, before the text changes.
      component.setText((String) value);
    }
    finally
    {
      setting = false;
    }
  }

  public void actionPerformed(ActionEvent event)
  {
    fireFieldCommitted();
  }

  public void insertUpdate(DocumentEvent event)
  {
    textChanged();
  }

  public void removeUpdate(DocumentEvent event)
  {
    textChanged();
  }

  /**
   * Attribute changes are not edits of the text, so they fire nothing.
   */
  public void changedUpdate(DocumentEvent event)
  {
  }

  private void textChanged()
  {
    // Text changes made by setValue are not reported.
    if (!setting)
    {
      fireFieldChanged();
    }
  }
}
