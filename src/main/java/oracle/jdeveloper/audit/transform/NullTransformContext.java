package oracle.jdeveloper.audit.transform;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;

/**
 * An empty {@link TransformContext}, which has nothing to operate on as its
 * model.
 */
public class NullTransformContext extends TransformContext {
  
  /**
   * Creates a new {@link NullTransformContext} with the specified arguments.
   * 
   * @param adapter
   *          the {@link TransformAdapter} associated with this
   *          {@link NullTransformContext}
   * @param shape
   *          the access shape of this {@link TransformContext}
   * @param transform
   *          the parent {@link Transform}
   * @param violation
   *          the parent {@link Violation}
   * @param location
   *          the target {@link Location}
   * @param pendingLocation
   *          the pending location for this model
   * @param pendingProject
   *          the pending {@link Project}
   * @param pendingWorkspace
   *          the pending {@link Workspace}
   */
  protected NullTransformContext(TransformAdapter adapter,
                                 TransformContext.Shape shape,
                                 Transform transform,
                                 Violation violation,
                                 Location location,
                                 URL pendingLocation,
                                 Project pendingProject,
                                 Workspace pendingWorkspace) {
    // For use by NullTransformAdapter.createContext, which supplies the shape and pending values.
    super(adapter, shape, transform, violation, location, pendingLocation, pendingProject, pendingWorkspace);
  }

  /**
   * Creates a new read {@link NullTransformContext} with the specified arguments.
   * 
   * @param adapter
   *          the {@link NullTransformAdapter} associated with this
   *          {@link NullTransformContext}
   * @param transform
   *          the parent {@link Transform}
   * @param violation
   *          the parent {@link Violation}
   * @param location
   *          the target {@link Location}
   */
  public NullTransformContext(NullTransformAdapter adapter,
                              Transform transform,
                              Violation violation,
                              Location location) {
    // Always the READ shape, with no pending location, project or workspace.
    super(adapter, TransformContext.Shape.READ, transform,
          violation, location, null, null, null);
  }

  @Override
  public NullTransformAdapter getAdapter() {
    // Safe only because the public constructor requires a NullTransformAdapter. The protected one
    // accepts any adapter, and with another adapter this cast throws ClassCastException.
    return (NullTransformAdapter)super.getAdapter();
  }
  
}
