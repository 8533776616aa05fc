package oracle.jdeveloper.audit.project;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformAdapter;
import oracle.jdeveloper.audit.transform.TransformContext;
import oracle.jdevimpl.audit.model.ProjectModelAdapter;

/**
 * A transform context for a project model.
 * @see ProjectModelAdapter
 */
public class ProjectTransformContext extends TransformContext {
  /**
   * Pass-through constructor.
   */
  protected ProjectTransformContext(
    TransformAdapter adapter,
    Shape shape,
    Transform transform,
    Violation violation,
    Location location,
    URL pendingLocation,
    Project pendingProject,
    Workspace pendingWorkspace)
  {
    super(adapter, shape, transform, violation, location, pendingLocation,
          pendingProject, pendingWorkspace);
  }

  /**
   * Create a write transform context for a project model.
   * @param adapter the adapter
   * @param transform the transform
   * @param violation the <code>Violation</code> issue
   * @param location the <code>Location</code> element
   */
  public ProjectTransformContext(
    ProjectTransformAdapter adapter,
    Transform transform,
    Violation violation,
    Location location)
  {
    // Always a write shape with no pending location, project or workspace.
    super(adapter, TransformContext.Shape.WRITE, transform, violation,
      location, null, null, null);
  }

  @Override
  public ProjectTransformAdapter getAdapter() {
    // Holds only when the context was built with a ProjectTransformAdapter; the protected
    // constructor accepts any adapter, so a different one throws ClassCastException here.
    return (ProjectTransformAdapter) super.getAdapter();
  }

  @Override
  public ProjectModelAdapter getModel() {
    // Assumes the model for this context is a ProjectModelAdapter; any other model type throws
    // ClassCastException.
    return (ProjectModelAdapter) super.getModel();
  }
}
