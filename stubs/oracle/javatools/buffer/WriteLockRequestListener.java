// Stand-in for the host library's oracle.javatools.buffer.WriteLockRequestListener: told when a writer asks for the lock.
package oracle.javatools.buffer;

/**
 * Notified when another thread requests the write lock of a {@link ReadWriteLock}, so that
 * readers holding the read lock can give it up.
 */
public interface WriteLockRequestListener
{
    /**
     * Called on the requesting thread, before it waits for the write lock.
     * @param lock the lock being requested
     */
    void writeLockRequested(ReadWriteLock lock);
}
