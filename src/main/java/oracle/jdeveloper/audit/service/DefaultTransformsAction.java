package oracle.jdeveloper.audit.service;

import java.util.Collection;

import javax.swing.Icon;

import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * An action that applies the default transforms to the source models.
 */
public abstract class DefaultTransformsAction extends TransformAction {
  /**
   * Create an action.
   * @param label the display name
   * @param icon the icon
   * @param transform the transform
   */
  protected DefaultTransformsAction(
    String label, Icon icon, Transform transform)
  {
    // Passes the transform through to TransformAction unchanged.
    super(label, icon, transform);
  }

  /**
   * Get the applicable transform descriptions.
   * @return the collection
   */
  public abstract Collection<String> getTransformDescriptions();

  /**
   * Get the number of applicable transforms.
   *
   * @return the number of transforms
   */
  public abstract int getApplicableTransformCount();

  /**
   * Get the number of models with applicable transforms.
   *
   * @return the model count
   */
  public abstract int getApplicableModelCount();

  /**
   * Get the models with applicable transforms.
   *
   * @return the models
   */
  public abstract Collection<ModelAdapter> getApplicableModels();

  /**
   * Get the number of applied transforms.
   * @return the number of applied transforms
   */
  public abstract int getAppliedTransformCount();

  /**
   * Get the number of modified models.
   * @return the number of modified models
   */
  public abstract int getModifiedModelCount();
}
