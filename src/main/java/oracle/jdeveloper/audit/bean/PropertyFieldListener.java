/*
 * Callbacks a PropertyField sends as its component gains focus, is edited, commits and loses
 * focus.
 */
package oracle.jdeveloper.audit.bean;

import java.util.EventListener;

public interface PropertyFieldListener
  extends EventListener
{
  public void fieldEntered(PropertyField field);

  public void fieldChanged(PropertyField field);

  public void fieldCommitted(PropertyField field);

  public void fieldExited(PropertyField field);
}
