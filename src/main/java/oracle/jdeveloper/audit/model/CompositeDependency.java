/*
 * Merges change notifications from several child dependencies into one: each added child reports
 * here, and unless disabled the composite forwards the report, naming the child that changed, to
 * its own single listener. Adding or removing that listener runs attach or detach, which hook or
 * unhook the children.
 */
package oracle.jdeveloper.audit.model;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.audit.AuditBundle;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;

/**
 * Allows for the composite of one or more dependencies.
 *
 */
public class CompositeDependency 
    extends Dependency 
    implements DependencyListener {
        
    private List<Dependency> dependencies = new ArrayList<>();
    /**
     * Once set by disable, changes are dropped until clear resets it.
     */
    private volatile boolean disabled;

    private static final FormatBundle BUNDLE =
        new FormatBundle(AuditBundle.class);
    private static final Log LOG = new Log(new String[]{"dependency",
                                                        "composite-dependency"});
    /**
     * True only while the composite itself has a listener, between attach and detach.
     */
    private boolean attached;
    private List<Object> causes;
    private static final Log LOGRUNCAUSE = new Log("status-run-cause");


    public CompositeDependency() {
        LOG.trace("created {0}", this);
    }

    public void addDependency(Dependency dependency) {
            LOG.trace("adding {0} to {1}", dependency, this);
            dependencies.add(dependency);
            // Makes the composite the child's single listener, which runs the child's attach, so
            // the child reports at once, even before the composite has a listener.
            dependency.addChangeListener(this);
    }
    
    public void disable() {
        this.disabled = true;
    }

    public void clear() {
        LOG.trace("clearing {0}", this);
        // Removing the composite's listener runs detach, so the children stop reporting before the
        // list is emptied.
        removeChangeListener(getChangeListener());
        this.disabled = false;
        dependencies.clear();
    }

    @Override
    public void dependencyChanged(Dependency dependency, boolean possibleSequence) {
        if (this.disabled) {
            return;
        }
        // Changes arriving before the composite has a listener are recorded when the run-cause log
        // is on: the child, a nanosecond timestamp and a Throwable holding the call stack.
        if (!this.attached && LOGRUNCAUSE.isEnabled()) {
            if (this.causes == null) {
                this.causes = new ArrayList<Object>();
            }
            this.causes.add(dependency);
            this.causes.add(Long.valueOf(System.nanoTime()));
            this.causes.add(new Throwable());
        }
        // Passes the child, not the composite, so the listener learns which dependency changed.
        fireDependencyChanged(dependency, possibleSequence);
    }

    protected void attach() {
        LOG.trace("attaching {0}", this);
        this.attached = true;
        for (Dependency dependency : dependencies) {
            // Skips children already reporting here, since a second addChangeListener on a
            // dependency throws IllegalStateException.
            if (dependency.getChangeListener() != this) {
                dependency.addChangeListener(this);
            }
        }
    }

    protected void detach() {
        LOG.trace("detaching {0}", this);
        this.attached = false;
        for (Dependency dependency : dependencies) {
            dependency.removeChangeListener(this);
        }
    }

    @Override
    protected String getShortDescription() {
        StringBuilder buffer = new StringBuilder();
            for (Dependency dependency : dependencies) {
                if (buffer.length() > 0) {
                    buffer.append(", ");
                }
                buffer.append(dependency.getShortDescription());
            }
        return BUNDLE.get("composite-dependency-description",
                                   new Object[] { buffer });
    }

    @Override
    protected String getLongDescription() {
        StringBuilder buffer = new StringBuilder();
            for (Dependency dependency : dependencies) {
                if (buffer.length() > 0) {
                    buffer.append(", ");
                }
                buffer.append(dependency.getLongDescription());
            }
        return BUNDLE.get("composite-dependency-description",
                                   new Object[] { buffer });
    }

    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("CompositeDependency[");
        buffer.append(Integer.toHexString(System.identityHashCode(this)));
        buffer.append(", size ");
        buffer.append(dependencies.size());
        buffer.append(", listener ");
        buffer.append(listenerDescription());
        buffer.append("]");
        return buffer.toString();
    }

    public Object dependencyDescription() {
        return dependencies;
    }
}
