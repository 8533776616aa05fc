/*
 * Edits a regular-expression property as text. getValue compiles the text, so invalid syntax
 * throws PatternSyntaxException when the panel applies the field. handleException turns that error
 * into a warning dialog with the pattern, a caret under the error index and the description moved
 * toward the caret. Other exceptions go to the inherited handling.
 */
package oracle.jdevimpl.audit.bean;

import java.awt.Dimension;
import java.awt.Font;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.Box;
import javax.swing.JLabel;

import oracle.javatools.util.FormatBundle;
import oracle.jdeveloper.audit.bean.AbstractTextField;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.swing.MessageDialog;
import oracle.jdevimpl.audit.util.Strings;

public class PatternField extends AbstractTextField {
  private static final FormatBundle BUNDLE = new FormatBundle(AuditBundle.class);
  
  public Object getValue() {
    String text = (String)super.getValue();
    // Empty of text means null, and no compile is tried.
    return (text != null) ? Pattern.compile(text) : null;
  }
  
  public void setValue(Object value) {
    super.setValue((value != null) ? ((Pattern)value).pattern() : null);
  }
  
  // shows the pattern with a caret under the error position
  public void handleException(Throwable e) {
    if (e instanceof PatternSyntaxException) {
      PatternSyntaxException exception = (PatternSyntaxException)e;
      int index = exception.getIndex();
      String description = exception.getDescription();
      // Example: a 20-character description has midpoint 10; with index 25 it gets 15 leading
      // spaces, so its middle sits under the caret. An index at or before the midpoint gives no
      // shift.
      int midpoint = description.length() / 2;
      if (midpoint < index)
        description = Strings.fill(' ', index - midpoint) + description; 
      MessageDialog dialog = new MessageDialog(MessageDialog.WARNING);
      dialog.setTitle(BUNDLE.get("inspector.apply.exception.title"));
      String message = BUNDLE.get("inspector.apply.exception.message", new Object[] { getLabelText(), "" });
      JLabel patternLabel = new JLabel(exception.getPattern());
      JLabel caretLabel = new JLabel(Strings.fill(' ', index) + "^");
      JLabel descriptionLabel = new JLabel(description);
      // A monospaced font makes each space one column wide, so the caret lines up with the pattern
      // character.
      Font font = new Font("Monospaced", Font.BOLD, descriptionLabel.getFont().getSize());
      patternLabel.setFont(font);
      caretLabel.setFont(font);
      // Each line's height is fixed at font size plus 2, keeping the three lines tightly stacked.
      patternLabel.setPreferredSize(new Dimension(patternLabel.getPreferredSize().width, font.getSize() + 2));
      caretLabel.setPreferredSize(new Dimension(caretLabel.getPreferredSize().width, font.getSize() + 2));
      descriptionLabel.setPreferredSize(new Dimension(descriptionLabel.getPreferredSize().width, font.getSize() + 2));
      dialog.setContent(message, 
          Box.createVerticalStrut(10), patternLabel, caretLabel, descriptionLabel, Box.createVerticalStrut(10));
      dialog.show(null);
    } else {
      super.handleException(e);
    } 
  }
}
