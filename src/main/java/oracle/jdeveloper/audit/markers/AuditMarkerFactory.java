package oracle.jdeveloper.audit.markers;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.Context;
import oracle.ide.adapters.AdapterFactory;
import oracle.ide.adapters.AdapterManager;
import oracle.ide.markers.Marker;
import oracle.ide.markers.MarkerException;
import oracle.ide.markers.ProblemMarker;
import oracle.ide.markers.TaskMarker;
import oracle.javatools.status.Issue;
import oracle.javatools.status.Severity;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.service.Violation;

/**
 * Static factory to construct instances of specific marker subtypes that denote 
 * specific audit-related issues.
 */
public final class AuditMarkerFactory {
    // a map of audit markers to the issues that spawned them - initialized as a WeakHashMap
    // to enable it automatically to clean itself up as markers are deleted.
    private static final Map<AuditMarker, Issue> ISSUES_BY_MARKER =
        new WeakHashMap<>();

    // the ID of the rule that denotes a task (todo, etc.)
    private static final String TASK_RULE = "oracle.jdeveloper.todo.task";
    
    static {
        // register a factory in the AdapterManager to allow mapping Markers to Issues
        AdapterManager.Factory.getAdapterManager().registerFactory(new AdapterFactory<AuditMarker, Issue>() {
            // Adapts a marker back to the issue it was created for, or null if this factory did
            // not create it or the entry was collected.
            @Override
            public Issue adapt(AuditMarker marker) {
                // Lookup is by equals on the marker; entries vanish once a marker is no longer
                // strongly held, so a null result is expected.
                return ISSUES_BY_MARKER.get(marker);
            }
        });
    }

    /**
     * Returns a marker for the given issue: a task marker if the issue's rule
     * denotes a task, a problem marker otherwise.
     * @return An <code>AuditMarker</code>, or null if the issue's severity has no marker.
     */
    public static AuditMarker getMarker(Context baseContext, Issue issue)
        throws MarkerException {
        // holding declaration
        AuditMarker marker = null;
        
        // determine the issue's rule
        Rule rule = issue instanceof Violation 
            ? ((Violation) issue).getRule()
            : null;
            
        // if the rule represents a task (todo, etc.)
        if ((null != rule) && (true == rule.definition().getId().equals(TASK_RULE))) {
            // create the task marker
            marker = createTaskMarker(baseContext, issue);
        } else {
            // create the problem marker otherwise
            marker = createProblemMarker(baseContext, issue);
        }
        
        // register the marker in the issues-by-marker map
        ISSUES_BY_MARKER.put(marker, issue);
        
        // return the marker
        return marker;
    }


    /**
     * Maps an issue severity to a problem marker severity; any severity not listed maps to null,
     * which means the issue gets no marker.
     */
    private static ProblemMarker.Severity getMarkerSeverity(
        final Severity s) {
        switch (s) {
        case ERROR:
            return ProblemMarker.Severity.ERROR;
        case WARNING:
            return ProblemMarker.Severity.WARNING;
        case INCOMPLETE:
            return ProblemMarker.Severity.INCOMPLETE;
        case ADVISORY:
            return ProblemMarker.Severity.INFO;
        default:
            return null;
        }
    }

    /**
     * Not instantiable; all access is through the static methods.
     */
    private AuditMarkerFactory() {
        super();
    }
    
    /**
     * Returns null when the issue's severity has no marker severity, and getMarker then puts that
     * null key into the issue map.
     */
    private static AuditProblemMarker createProblemMarker(Context baseContext, Issue issue)
        throws MarkerException {
        // obtain the corresponding ProblemMarker severity
        ProblemMarker.Severity severity = getMarkerSeverity(issue.getSeverity());

        // if the severity indicates this is not to be a marker
        if (null == severity) {
            // return null to indicate no marker instance
            return null;
        }

        // create the marker of the appropriate type
        AuditProblemMarker problem = (AuditProblemMarker) Marker.Factory.newMarker(AuditProblemMarker.class, baseContext);

        // set the marker's contents
        problem.description(issue.getMessage());
        
        // set the offset to the logical offset defined in the issue plus one
        problem.offset(issue.getOffset() + 1);
        
        // set the length to the logical length defined in the issue
        problem.length(issue.getLength());
        
        // set the problem marker severity to that derived above
        problem.severity(severity.value);
        
        // return the problem marker instance
        return problem;
    }

    /**
     * Builds a task marker with the issue's text and span; the priority starts at NORMAL and is
     * overridden only by a numeric priority parameter on a violation.
     */
    private static AuditTaskMarker createTaskMarker(Context baseContext, Issue issue)
        throws MarkerException {
        // create the marker of the appropriate task marker type
        AuditTaskMarker task = (AuditTaskMarker) Marker.Factory.newMarker(AuditTaskMarker.class, baseContext);

        // set the marker's contents
        task.description(issue.getMessage());
        
        // set the offset to the logical offset defined in the issue plus one
        task.offset(issue.getOffset() + 1);
        
        // set the length to the logical length defined in the issue
        task.length(issue.getLength());
        
        // set the task priority to the default value NORMAL
        task.priority(TaskMarker.Priority.NORMAL.value);
        
        // if the issue is, in fact, a violation
        if (issue instanceof Violation violation) {
            // get the priority parameter for the issue from the issue
            Object priority = violation.getParameterValue(AuditTaskMarker.PARM_PRIORITY);

            // if the task priority is indeed a number
            if (priority instanceof Number) {
                // Any Number is accepted and truncated by intValue, so 2.7 becomes priority 2;
                // non-numeric values keep NORMAL.
                task.priority(((Number) priority).intValue());
            }
            
            // get the tag parameter from the issue
            Object tag = violation.getParameterValue(AuditTaskMarker.PARM_TAG);
            
            // if the tag is set in the violation
            if (null != tag) {
                // force to string and apply it to the marker
                task.tag(String.valueOf(tag));
            }
        }
        
        // return the task marker instance
        return task;
    }
}
