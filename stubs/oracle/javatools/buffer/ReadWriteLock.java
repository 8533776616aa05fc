// Stand-in for the host library's oracle.javatools.buffer.ReadWriteLock: a reentrant read/write lock with write-request listeners.
package oracle.javatools.buffer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A reentrant read/write lock. A write-lock holder may also take the read lock. Listeners are
 * told when a thread requests the write lock, so that readers can give up theirs.
 */
public class ReadWriteLock
{
    private final String name;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private final List<WriteLockRequestListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicInteger pendingWriters = new AtomicInteger();

    /**
     * @param name a name for debugging
     */
    public ReadWriteLock(String name)
    {
        this.name = name;
    }

    public void readLock()
    {
        lock.readLock().lock();
    }

    public void readLockInterruptibly() throws InterruptedException
    {
        lock.readLock().lockInterruptibly();
    }

    public void readUnlock()
    {
        lock.readLock().unlock();
    }

    public void writeLock()
    {
        requestWrite();
        try
        {
            lock.writeLock().lock();
        }
        finally
        {
            pendingWriters.decrementAndGet();
        }
    }

    public void writeLockInterruptibly() throws InterruptedException
    {
        requestWrite();
        try
        {
            lock.writeLock().lockInterruptibly();
        }
        finally
        {
            pendingWriters.decrementAndGet();
        }
    }

    public void writeUnlock()
    {
        lock.writeLock().unlock();
    }

    /** @return true if the current thread holds the read lock */
    public boolean isReadLockHeld()
    {
        return lock.getReadHoldCount() > 0;
    }

    /** @return true if the current thread holds the write lock */
    public boolean isWriteLockHeld()
    {
        return lock.isWriteLockedByCurrentThread();
    }

    /**
     * Adds a listener told of write lock requests.
     * @return true if a write lock request is already pending
     */
    public boolean addWriteLockRequestListener(WriteLockRequestListener listener)
    {
        listeners.add(listener);
        return pendingWriters.get() > 0;
    }

    public void removeWriteLockRequestListener(WriteLockRequestListener listener)
    {
        listeners.remove(listener);
    }

    /** Fails rather than wait forever when this thread holds only the read lock. */
    private void requestWrite()
    {
        if (lock.getReadHoldCount() > 0 && !lock.isWriteLockedByCurrentThread())
        {
            throw new IllegalStateException("write lock requested while holding the read lock: " + this);
        }
        pendingWriters.incrementAndGet();
        if (!lock.isWriteLockedByCurrentThread())
        {
            for (WriteLockRequestListener listener : listeners)
            {
                listener.writeLockRequested(this);
            }
        }
    }

    @Override
    public String toString()
    {
        return "ReadWriteLock " + name + " " + lock;
    }
}
