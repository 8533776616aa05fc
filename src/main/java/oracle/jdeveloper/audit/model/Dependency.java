package oracle.jdeveloper.audit.model;

import oracle.javatools.util.Log;

/**
 * Simplest Dependency can have at most one listener.
 *
 */
public abstract class Dependency {

    /**
     * Holds at most one listener; a second add fails until removeChangeListener clears it.
     */
    private DependencyListener listener;
     private static final Log LOG = new Log("dependency");

    /**
     * Adds listener as a dependency listener to this dependency.
     * <p>
     * Only one listener may be added. The listener's
     * dependencyChanged method is called when this dependency changes.
     *
     * @param listener a dependency listener, not null
     * @throws IllegalArgumentException if listener is null
     * @throws IllegalStateException if a listener has already been added
     */
    public void addChangeListener(DependencyListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener null");
        }
        if (this.listener != null) {
            throw new IllegalStateException("listener already added");
        }
        this.listener = listener;
        // attach runs only after the listener is set, so events fired from attach reach it.
        attach();
    }
    

    /**
     * Detaches this dependency and removes its listener.
     *
     * @param listener a listener that was added via addChangeListener
     */
    public void removeChangeListener(DependencyListener listener) {
        // The argument is ignored: whatever listener is present is removed, and detach runs even
        // when none was added.
        detach();
        this.listener = null;
    }
    
    public DependencyListener getChangeListener() {
        return this.listener;
    }

    /**
     * Returns true if a listener has been added.
     *
     * @return true if a listener has been added, false otherwise
     */
    protected boolean isAttached() {
        return listener != null;
    }

    /**
     * Begins listening for changes. Called by
     * {@link #addChangeListener(DependencyListener)}.
     */
    protected abstract void attach(); 

    /**
     * Stops listening for changes. Called by
     * {@link #removeChangeListener(DependencyListener)}.
     */
    protected abstract void detach(); 

    /**
     * Returns the short description of the dependency.
     *
     * @return the short description of the dependency
     */
    protected abstract String getShortDescription();
    
    
    /**
     * Returns the long description of the dependency.
     *
     * @return the long description of the dependency
     */
    protected abstract String getLongDescription();

    /**
     * Fires a dependency change. Called by a subclass in order to fire a dependency change.
     */
    final public void fireDependencyChanged(boolean possibleSequence) {
        fireDependencyChanged(this, possibleSequence);
    }
    
    /**
     * Package-level so a composite can forward a child's change while keeping the child as the
     * source; with no listener it does nothing.
     */
    void fireDependencyChanged(Dependency dependency,
                                boolean possibleSequence) {
        LOG.trace("firing {0} changed to {1}", this, listener);
        if (listener != null) {
            listener.dependencyChanged(dependency, possibleSequence);
        }
    }

    public String toString() {
        // Uses the overridable hashCode, unlike listenerDescription, which uses the identity hash.
        return getClass().getSimpleName() + 
               "[" + Integer.toHexString(hashCode()) + ", " + getShortDescription() + "]";
    }

    protected String listenerDescription() { 
        if (listener != null) {
            return listener.getClass().getSimpleName() + "#" + 
                   Integer.toHexString(System.identityHashCode(listener));
        }
        return "null";
    }
}
