/*
 * Wraps a ModelAdapter and forwards each call (factory, type, node, URL, workspace, read-lock
 * control and the container and file adapters) to it unchanged, adding no state or logic of its
 * own.
 */
package oracle.jdeveloper.audit.model;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.Workspace;
import oracle.javatools.buffer.ReadWriteLock;

public class EmbeddingModelAdapter
{

/**
 * Set once by the constructor and never checked for null, so a null model only fails with a
 * NullPointerException at the first forwarded call.
 */
private final ModelAdapter delegate;

/**
* Constructs an EmbeddingModelAdapter which delegates to the given model adapter.
* @param model The model adapter to delegate to.
*/
public EmbeddingModelAdapter( ModelAdapter model )
{
    delegate = model;
}

public ModelFactory getFactory()
{
    return delegate.getFactory();
}

public ModelType getType()
{
    return delegate.getType();
}

public Node getNode()
{
    return delegate.getNode();
}

public URL getUrl()
{
    return delegate.getUrl();
}

public Workspace getWorkspace()
{
    return delegate.getWorkspace();
}

public void cancelRead()
{
    delegate.cancelRead();
}

/**
 * An InterruptedException thrown by the delegate while waiting for the lock passes straight
 * through to the caller.
 */
public void acquireReadLock( LockPolicy policy )
    throws InterruptedException
{
    delegate.acquireReadLock( policy );
}

public void releaseReadLock( LockPolicy policy )
{
    delegate.releaseReadLock( policy );
}

public ReadWriteLock getLock()
{
    return delegate.getLock();
}

public boolean isReadLockHeld()
{
    return delegate.isReadLockHeld();
}

public boolean isWriteLockHeld()
{
    return delegate.isWriteLockHeld();
}

public void verifyReadTransaction()
{
    delegate.verifyReadTransaction();
}

public URL getUrl( Location location )
{
    return delegate.getUrl( location );
}

/**
 * Returns the delegate's text, so logs show the wrapped adapter rather than this wrapper.
 */
public String toString()
{
    return delegate.toString();
}

public ContainerModelAdapter getWorkspaceAdapter()
{
    return delegate.getWorkspaceAdapter();
}

public ContainerModelAdapter getProjectAdapter()
{
    return delegate.getProjectAdapter();
}

public ContainerModelAdapter getDirectoryAdapter()
{
    return delegate.getDirectoryAdapter();
}

public FileModelAdapter getFileAdapter()
{
    return delegate.getFileAdapter();
}

}
