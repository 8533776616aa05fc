/*
 * Keeps the listeners of one auditor and forwards each audit event to them in registration order,
 * always passing that auditor as the source. The list is copy-on-write, so each fire method
 * iterates a snapshot, and listeners added or removed during a notification take effect from the
 * next event. Each fire method writes a trace line before its loop, and all but fireIssueReported
 * also write one after it. A listener that throws ends the loop, and the exception reaches the
 * caller without the closing trace.
 */
package oracle.jdevimpl.audit.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.AuditListener;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Violation;

/** Type-safe list of audit listeners. */
class AuditListenerList {
    /**
     * The auditor is passed as the first argument of every callback.
     */
    AuditListenerList(Auditor auditor) {
        this.auditor = auditor;
    }

    void addListener(AuditListener listener) {
        // A listener already present is not added again, so it is called at most once per event.
        this.listeners.addIfAbsent(listener);
    }

    void removeListener(AuditListener listener) {
        // Removing a listener that is not in the list changes nothing.
        this.listeners.remove(listener);
    }

    void fireAuditStarted(List<Metric> metrics, List<Location> locations,
            Location location, Class<?> excluded) {
        Object[] args = {location};
        LOG.trace("**** firing audit started at {0}", args);
        for (AuditListener listener : this.listeners) {
            listener.auditStarted(this.auditor, metrics, locations,
                                  location, excluded);
        }
        LOG.trace("completed firing audit started");
    }

    void fireAuditStopped(boolean cancelled) {
        Object[] args = {cancelled};
        LOG.trace("**** firing audit stopped, cancelled {0}", args);
        for (AuditListener listener : this.listeners) {
            listener.auditStopped(this.auditor, cancelled);
        }
        LOG.trace("completed firing audit stopped, cancelled {0}", args);
    }

    void firePhaseStarted(String phase) {
        LOG.trace("**** firing phase {0} started", phase);
        for (AuditListener listener : this.listeners) {
            listener.phaseStarted(this.auditor, phase);
        }
        LOG.trace("completed firing phase {0} started", phase);
    }

    void fireModelEntered(ModelAdapter model) {
        LOG.trace("**** firing model {0} started", model);
        for (AuditListener listener : this.listeners) {
            listener.modelEntered(this.auditor, model);
        }
        LOG.trace("completed firing model {0} started", model);
    }

    /**
     * Despite its name, this method delivers modelExited, the counterpart of fireModelEntered.
     */
    void fireDocumentStopped(ModelAdapter model) {
        LOG.trace("**** firing model {0} stopped", model);
        for (AuditListener listener : this.listeners) {
            listener.modelExited(this.auditor, model);
        }
        LOG.trace("completed firing model {0} stopped", model);
    }

    void fireLocationEntered(Location location, Class type) {
        Object[] args = {location, type};
        LOG.trace("**** firing {0} entered, type {1}", args);
        for (AuditListener listener : this.listeners) {
            listener.locationEntered(this.auditor, location, type);
        }
        LOG.trace("completed firing {0} entered", args);
    }

    void fireLocationExited(Location location) {
        Object[] args = {location};
        LOG.trace("**** firing {0} exited", args);
        for (AuditListener listener : this.listeners) {
            listener.locationExited(this.auditor, location);
        }
        LOG.trace("completed firing {0} exited", args);
    }

    void fireIssueReported(Violation violation, int flags) {
        LOG.trace("**** firing {0} reported", violation);
        // A violation without a rule is not delivered: the error is logged as an internal error,
        // no listener is called and the closing trace is skipped.
        if (violation.getRule() == null) {
            Throwable error = new IllegalArgumentException("violation has null rule");
            AuditLogger.error(error, "internal error detected: {0}", error);
        } else {
            for (AuditListener listener : this.listeners) {
                listener.issueReported(this.auditor, violation, flags);
            }
            LOG.trace("**** completed firing {0} reported", violation);
        }
    }

    void fireValueReported(Location location, Metric metric, Object value) {
        Object[] args = {location, metric, value};
        // The placeholders index the args array, so {0} is the location, {1} the metric and {2}
        // the value.
        LOG.trace("firing {1} value {2} reported at {0}", args);
        for (AuditListener listener : this.listeners) {
            listener.valueReported(this.auditor, location, metric, value);
        }
        LOG.trace("completed firing {1} value {2} reported at {0}", args);
    }

    void fireAuditorCleared() {
        LOG.trace("firing auditor cleared");
        for (AuditListener listener : this.listeners) {
            listener.auditorCleared(this.auditor);
        }
        LOG.trace("completed firing auditor cleared");
    }

    // Fields //
    private final Auditor auditor;
    /**
     * Copy-on-write, so a fire loop never sees a change made by a listener that adds or removes
     * listeners while being notified.
     */
    private final CopyOnWriteArrayList<AuditListener> listeners = new CopyOnWriteArrayList<AuditListener>();

    /**
     * Trace output under the auditor category, shared by all instances.
     */
    private static final Log LOG = new Log("auditor");
}
