/*
 * Presents a type-safe enumeration type as a field whose choices are labels, and maps each label
 * to its enumeration value and back. setType must run first: it asks the factory for the type's
 * tags and fills the parallel labels and values arrays from them. It then passes the labels to
 * setEnumerals, and stringOf and valueOf search the two arrays linearly.
 */
package oracle.jdevimpl.audit.bean;

import java.awt.event.ActionListener;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.bean.AbstractEnumerationField;
import oracle.jdeveloper.audit.service.TypeSafeEnumeration;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;

public class TypeSafeEnumerationField extends AbstractEnumerationField
  implements ActionListener {
    
  private TypeSafeEnumerationFactory descriptor;
  /**
   * Parallel to values: labels[i] is the display text for values[i], and both arrays have one slot
   * per tag in the factory's tag order.
   */
  private String[] labels;
  private Object[] values;
  
  private static final Log LOG = new Log("beanpanel");
  
  public TypeSafeEnumerationField() {
    super();
  }

  public void setType(Class type) {
    assert TypeSafeEnumeration.class.isAssignableFrom(type);
    super.setType(type);
    descriptor = TypeSafeEnumerationFactory.factory(type);
    String[] tags = descriptor.getTags();
    labels = new String[tags.length];
    values = new Object[tags.length];
    LOG.trace("setting type of {0} to {1}, tags {2}", this, type, tags);

    for (int i = 0; i < tags.length; i++) {
      String tag = tags[i];
      values[i] = descriptor.value(tag);
      labels[i] = descriptor.label(values[i]);
    }
    setEnumerals(labels);
  }

  public String stringOf(Object value) {
    String result = null;
    for (int i = 0; i < values.length; i++) {
      // Compares by identity, so only the exact instances returned by descriptor.value match; an
      // equal but distinct object leaves result null.
      if (value == values[i]) {
        result = labels[i];
        break;
      }
    }
    LOG.trace("mapped {0} to {1}", value, result);
    assert result != null;
    return result;
  }

  public Object valueOf(String text) {
    assert labels.length == values.length;
    Object result = null;
    for (int i = 0; i < labels.length; i++) {
      // Text that matches no label falls through and returns null.
      if (labels[i].equals(text)) {
        result = values[i];
        break;
      }
    }
    LOG.trace("mapped {0} to {1}", text, result);
    return result;
  }

}
