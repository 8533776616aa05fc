/*
 * Edits String properties as plain text, with an optional width in columns.
 */
package oracle.jdevimpl.audit.bean;

import oracle.jdeveloper.audit.bean.AbstractTextField;

public class StringField extends AbstractTextField {
  public StringField() {}
  
  public StringField(int columns) {
    super(columns);
  }
}
