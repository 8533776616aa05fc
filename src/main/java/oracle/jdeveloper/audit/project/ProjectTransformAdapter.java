package oracle.jdeveloper.audit.project;

import java.lang.reflect.Method;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.buffer.ReadWriteLock;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformAdapter;
import oracle.jdeveloper.audit.transform.TransformContext;

/**
 * A transform adapter that holds the project node's write lock while a
 * transform runs.
 * @see Project
 */
public class ProjectTransformAdapter extends TransformAdapter {
  @Override
  protected TransformContext createContext(
    TransformContext.Shape shape,
    Transform transform,
    Violation violation,
    Location location,
    URL pendingLocation,
    Project pendingProject,
    Workspace pendingWorkspace)
  {
    // Every context this adapter creates is a ProjectTransformContext, so the casts in that class
    // hold for contexts made here.
    return new ProjectTransformContext(this, shape, transform, violation,
      location, pendingLocation, pendingProject, pendingWorkspace);
  }

  /**
   * Takes the write lock of this context's project for the whole transform; endTransform or
   * cancelTransform must follow to release it.
   */
  @Override
  public void beginTransform(TransformContext context) {
    synchronized (this) {
      nodeLock = null;
    }
    getLock(context).writeLock();
  }

  @Override
  public void endTransform(TransformContext context) throws Exception {
    // Releases the lock taken in beginTransform; the lock is the cached one, so the same project's
    // lock is freed even if this context names another project.
    getLock(context).writeUnlock();
  }

  @Override
  public void cancelTransform(TransformContext context) throws Exception {
    getLock(context).writeUnlock();
  }

  // The lock of the project of the context given to beginTransform is cached; it is obtained by
  // reflectively calling Node's non-public nodeLock method.
  private synchronized ReadWriteLock getLock(TransformContext context) {
    // Once cached, the lock is reused for every later context until the next beginTransform,
    // whatever project that context holds.
    if (nodeLock == null) {
      Project node = context.getProject();

      if (node == null)
        throw new NullPointerException(
          "ProjectTransformContext has no project");
      else try {
        if (lockMethod == null) {
          // The Method is static and shared by all adapters; it is looked up once and made
          // accessible because nodeLock is not public.
          lockMethod = Node.class.getDeclaredMethod("nodeLock", (Class[])null);
          lockMethod.setAccessible(true);
        }

        nodeLock = (ReadWriteLock) lockMethod.invoke(node, (Object[])null);
      }
      catch (Throwable e) {
        // Any failure in the lookup or invocation, including a null result's cast, surfaces as an
        // unchecked error rather than a checked exception.
        throw new UnexpectedExceptionError(e);
      }
    }

    return nodeLock;
  }

  private ReadWriteLock nodeLock;
  private static Method lockMethod;
}
