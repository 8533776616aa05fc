/*
 * Supplies NullTransformContexts for transforms that have no model to operate on. Every
 * transaction callback is empty and every location counts as transformable, so a transform using
 * this adapter never locks anything or rejects a location.
 */
package oracle.jdeveloper.audit.transform;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;

/**
 * A {@link TransformAdapter} for {@link NullTransformContext}s.
 */
public class NullTransformAdapter extends TransformAdapter {

  @Override
  protected TransformContext createContext(TransformContext.Shape shape,
                                           Transform transform,
                                           Violation violation,
                                           Location location,
                                           URL pending,
                                           Project pendingProject,
                                           Workspace pendingWorkspace) {
    // The pending URL, project and workspace are passed through with the requested shape. The
    // public NullTransformContext constructor instead fixes the shape to READ with null pendings.
    return new NullTransformContext(this, shape, transform, violation, location,
                                    pending, pendingProject, pendingWorkspace);
  }

  @Override
  public void beginTransformSequence(TransformSequenceContext sequenceContext) { }

  @Override
  public void beginTransform(TransformContext context) { }

  @Override
  public void endTransform(TransformContext context) { }

  @Override
  public void cancelTransform(TransformContext context) { }

  @Override
  public void cancelTransformSequence(TransformSequenceContext sequenceContext) { }

  @Override
  public void endTransformSequence(TransformSequenceContext sequenceContext) { }

  @Override
  public boolean isTransformable(Location location) {
    // The argument is never read, so this returns true for any location, null included.
    return true;
  }

}
