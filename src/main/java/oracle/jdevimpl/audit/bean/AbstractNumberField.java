package oracle.jdevimpl.audit.bean;

import javax.swing.SwingConstants;

import oracle.javatools.util.FormatBundle;
import oracle.jdeveloper.audit.bean.AbstractTextField;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.swing.MessageDialog;

/**
 * Base of the number fields: the text is parsed by the subclass's valueOf, so
 * a text that is not a number makes getValue throw, and the exception reaches
 * handleException, which shows it.
 */
public abstract class AbstractNumberField extends AbstractTextField {
  private static final FormatBundle BUNDLE = new FormatBundle(AuditBundle.class);

  public AbstractNumberField() {
    super(8);
    // Trailing alignment keeps the digits to the right, as numbers are usually shown.
    getTextField().setHorizontalAlignment(SwingConstants.TRAILING);
  }

  /**
   * Parses the trimmed text; an empty text is null.
   */
  public Object getValue() {
    // Trimmed so that surrounding spaces do not make valueOf throw.
    String text = ((String)super.getValue()).trim();
    // Empty or blank text means no value, and it never reaches valueOf.
    return text.isEmpty() ? null : valueOf(text);
  }

  public void setValue(Object value) {
    // toString gives text that valueOf reads back, for example 42 becomes "42".
    super.setValue((value != null) ? value.toString() : null);
  }

  /**
   * Converts the text to a number of the field's type.
   * @throws NumberFormatException if the text isn't such a number.
   */
  protected abstract Object valueOf(String text);

  public void handleException(Throwable e) {
    // Only parse failures get this dialog. Any other exception goes to the base handling.
    if (e instanceof NumberFormatException) {
      MessageDialog dialog = new MessageDialog(MessageDialog.WARNING);
      dialog.setTitle(BUNDLE.get("inspector.apply.exception.title"));
      dialog.setContent(BUNDLE.get("inspector.apply.exception.message",
                                   new Object[] { getLabelText(), e.getMessage() }));
      dialog.show(null);
    } else {
      super.handleException(e);
    }
  }
}
