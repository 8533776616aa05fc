package oracle.jdeveloper.audit.model;

import oracle.javatools.buffer.WriteLockRequestListener;

/**
 * Determines how write locks are requested for a model.
 */
public class LockPolicy
 {
  /**
   * The default policy: retry is not preferred and no lock listener is used.
   */
  public static LockPolicy DEFAULT = new LockPolicy(false, null);

  /**
   * May be null, as in DEFAULT; callers must check before use.
   */
  private final WriteLockRequestListener lockListener;
  /**
   * Only recorded here; how it is honoured is up to the code requesting the lock.
   */
  private final boolean retryPreferred;

  /**
   * Construct a lock policy.
   *
   * @param retryPreferred whether retry is preferred
   * @param lockListener the listener used when requesting a write lock
   */
  public LockPolicy(boolean retryPreferred, WriteLockRequestListener lockListener)
   {
    this.lockListener = lockListener;
    this.retryPreferred = retryPreferred;
   }

  /**
   * Returns whether retry is preferred.
   */
  public boolean isRetryPreferred()
   {
    return retryPreferred;
   }

  /**
   * Returns the lock listener, which may be null.
   */
  public WriteLockRequestListener getLockListener()
   {
    return lockListener;
   }
 }
