package oracle.jdevimpl.audit.bean;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

import oracle.javatools.util.FormatBundle;
import oracle.jdeveloper.audit.bean.AbstractTextField;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.swing.MessageDialog;

/**
 * Edits an array property as its elements separated by commas. An element is
 * converted from its text by the component type: a String as it is, a
 * Pattern compiled, a primitive or other type by its static valueOf(String).
 */
public class ArrayField extends AbstractTextField {
  private static final String SEPARATOR = ", ";
  private static final FormatBundle BUNDLE = new FormatBundle(AuditBundle.class);

  public ArrayField() {
    super(20);
  }

  public Object getValue() {
    String text = ((String)super.getValue()).trim();
    // The limit -1 keeps trailing empty elements, so "a, b," gives three elements, the last one
    // "". Empty text gives a zero-length array instead of one element "". The pattern also removes
    // spaces around commas, so "1 ,2" gives "1" and "2".
    String[] elements = text.isEmpty() ? new String[0] : text.split("\\s*,\\s*", -1);
    // getType() must be an array class. Otherwise getComponentType is null and newInstance throws.
    Class type = getType().getComponentType();
    Object array = Array.newInstance(type, elements.length);
    for (int i = 0; i < elements.length; i++) {
      // Array.set unboxes the converted value when the array is primitive.
      Array.set(array, i, valueOf(type, elements[i]));
    }
    return array;
  }

  public void setValue(Object value) {
    StringBuilder text = new StringBuilder();
    // A null array is shown as empty text.
    int length = (value != null) ? Array.getLength(value) : 0;
    for (int i = 0; i < length; i++) {
      if (i > 0) {
        // The ", " separator matches the split pattern, so the text reads back. The exception is
        // an element that itself contains a comma, which splits into several.
        text.append(SEPARATOR);
      }
      text.append(Array.get(value, i));
    }
    super.setValue(text.toString());
  }

  /**
   * Shows the exception of an element that could not be converted.
   */
  public void handleException(Throwable e) {
    // Unlike in AbstractNumberField, every exception gets this dialog.
    MessageDialog dialog = new MessageDialog(MessageDialog.WARNING);
    dialog.setTitle(BUNDLE.get("inspector.apply.exception.title"));
    dialog.setContent(BUNDLE.get("inspector.apply.exception.message",
                                 new Object[] { getLabelText(), e.getMessage() }));
    dialog.show(null);
  }

  /**
   * @throws RuntimeException if the text isn't a value of the type.
   */
  private static Object valueOf(Class type, String text) {
    if (type == String.class) {
      return text;
    }
    if (type == Pattern.class) {
      return Pattern.compile(text);
    }
    if (type.isPrimitive()) {
      // Boxing the default element of a one-element array gives the wrapper class, for example int
      // becomes Integer.
      type = Array.get(Array.newInstance(type, 1), 0).getClass();
      if (type == Character.class) {
        // Only the first character is used. Empty text throws StringIndexOutOfBoundsException.
        return text.charAt(0);
      }
    }
    try {
      // A type with no static valueOf(String) gets NoSuchMethodException, which is rethrown as
      // IllegalArgumentException.
      Method valueOf = type.getMethod("valueOf", String.class);
      return valueOf.invoke(null, text);
    } catch (InvocationTargetException e) {
      // Rethrown unwrapped so that, for example, NumberFormatException reaches handleException
      // with its own message.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException)e.getCause();
      }
      throw new IllegalArgumentException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
