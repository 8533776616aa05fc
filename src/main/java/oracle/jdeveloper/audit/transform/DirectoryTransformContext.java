package oracle.jdeveloper.audit.transform;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdevimpl.audit.model.DirectoryModelAdapter;

/**
 * A {@link TransformContext} for a directory {@link ModelAdapter}.
 */
public class DirectoryTransformContext extends TransformContext {

  /**
   * Creates a new {@link DirectoryTransformContext} with the specified
   * arguments.
   * 
   * @param adapter
   *          the {@link TransformAdapter} associated with this
   *          {@link DirectoryTransformContext}
   * @param shape
   *          the access shape of this {@link TransformContext}
   * @param transform
   *          the parent {@link Transform} for this {@link DirectoryModelAdapter}
   * @param violation
   *          the parent {@link Violation}
   * @param location
   *          the target {@link Location}
   * @param pendingLocation
   *          the pending location for this target {@link Location}
   * @param pendingProject
   *          the pending {@link Project}
   * @param pendingWorkspace
   *          the pending {@link Workspace}
   */
  protected DirectoryTransformContext(TransformAdapter adapter,
                                      TransformContext.Shape shape,
                                      Transform transform,
                                      Violation violation,
                                      Location location,
                                      URL pendingLocation,
                                      Project pendingProject,
                                      Workspace pendingWorkspace) {
    // Any adapter is accepted here, but getAdapter below assumes a DirectoryTransformAdapter.
    super(adapter, shape, transform, violation, location, pendingLocation, pendingProject, pendingWorkspace);
  }


  /**
   * Restricts this context to directory models, which is what the cast in getModel relies on.
   */
  public Collection<Class<? extends ModelAdapter>> getModelAdapterTypes() {
    return Collections.singletonList(DirectoryModelAdapter.class);
  }

  @Override
  public DirectoryTransformAdapter getAdapter() {
    // Throws ClassCastException if this context was built with any other kind of adapter.
    return (DirectoryTransformAdapter) super.getAdapter();
  }

  public DirectoryModelAdapter getModel() {
    // Valid only for models of the type listed by getModelAdapterTypes.
    return (DirectoryModelAdapter) super.getModel();
  }

}
