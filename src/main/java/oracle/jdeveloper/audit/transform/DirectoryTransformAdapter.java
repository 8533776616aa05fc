/*
 * Creates DirectoryTransformContexts and leaves every transaction callback empty, so directory
 * transforms take no locks and keep no per-transform state between begin, end and cancel. Whether
 * a directory model can be transformed is decided from its URL through the IDE file system and
 * version control. It passes if it is writable now or is versioned. Making it transformable
 * succeeds only if the URL is writable or can be created.
 */
package oracle.jdeveloper.audit.transform;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.vcs.VCSManager;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Violation;

/**
 * A {@link TransformAdapter} for {@link DirectoryTransformContext}s.
 */
public class DirectoryTransformAdapter extends TransformAdapter {

  /**
   * Factory hook that passes every argument unchanged to DirectoryTransformContext and binds the
   * new context to this adapter.
   */
  @Override
  protected TransformContext createContext(TransformContext.Shape shape,
                                           Transform transform,
                                           Violation violation,
                                           Location location,
                                           URL pending,
                                           Project pendingProject,
                                           Workspace pendingWorkspace) {
    return new DirectoryTransformContext(this, shape, transform, violation, location,
                                         pending, pendingProject, pendingWorkspace);
  }


  /* ------------------------------------------
   * Transaction Methods
   * ------------------------------------------ */

  @Override
  public void beginTransformSequence(TransformSequenceContext sequenceContext) { }

  /**
   * A directory has no buffer to lock or edits to collect, so beginning, ending and cancelling a
   * transform do nothing.
   */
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


  /* ------------------------------------------
   * Model Support Methods
   * ------------------------------------------ */

  @Override
  public boolean isTransformable(ModelAdapter model) {
    URL url = model.getUrl();
    // Either condition is enough: a versioned directory counts even when URLFileSystem reports it
    // as not writable.
    return URLFileSystem.canWrite(url) || VCSManager.getVCSManager().isVersioned(url);
  }

  @Override
  public Boolean makeTransformable(TransformContext context) throws Exception {
    URL url = context.getModel().getUrl();
    // Version control is not consulted here, unlike isTransformable. A directory that does not
    // exist yet still passes if it can be created, so the result is always TRUE or FALSE, never
    // null.
    return URLFileSystem.canWrite(url) || URLFileSystem.canCreate(url);
  }

}
