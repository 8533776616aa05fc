package oracle.jdeveloper.audit.service;

import javax.swing.event.ChangeListener;

import oracle.javatools.util.ChangeSupport;

/**
 * A filter on the nodes of an audit model.
 */
public abstract class AuditModelFilter {
  /**
   * Set the model.
   * @param model the model
   */
  public void setModel(AuditModel model) {
    // A filter holds a single model; setting another replaces the previous one without notice.
    this.model = model;
  }

  /**
   * Get the model.
   * @return the model
   */
  public AuditModel getModel() {
    return model;
  }

  /**
   * Test a model object.
   * @param object the model object
   * @return true if the object is visible
   */
  public abstract boolean isVisible(Object object);

  /**
   * Add a listener.
   * @param listener the listener
   */
  public void addChangeListener(ChangeListener listener) {
    support.addChangeListener(listener);
  }

  /**
   * Remove a listener.
   * @param listener the listener
   */
  public void removeChangeListener(ChangeListener listener) {
    support.removeChangeListener(listener);
  }

  /**
   * Fire state change event.
   */
  protected void fireStateChanged() {
    // Listeners are notified through the shared support so models can refresh visibility after
    // filter state changes.
    support.fireStateChanged();
  }

  private AuditModel model;

  private ChangeSupport support = new ChangeSupport(this);
}
