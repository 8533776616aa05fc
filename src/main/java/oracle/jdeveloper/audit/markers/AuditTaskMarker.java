package oracle.jdeveloper.audit.markers;

import oracle.ide.markers.TaskMarker;
import oracle.ide.markers.TextMarker;
import oracle.ide.markers.annotations.MarkerAttribute;
import oracle.ide.markers.annotations.MarkerType;

/**
 * This is a marker type for tasks as derived from the task rule.  The marker
 * carries the tag that marked the task.
 *
 */
@MarkerType(
    name="Audit Task",
    description="The Audit Task marker is used to describe a task (usually denoted in a comment with " +
                "a tag like \"TODO\") discovered in a file (or other resource) as a result of an audit process"
)
public interface AuditTaskMarker
    extends AuditMarker, TaskMarker, TextMarker {
    /** the name of the tag parameter in the issue that contains the task's tag */
    static final String PARM_TAG = "tag";
    
    /** the name of the parameter in the issue that contains the task's message */
    static final String PARM_MESSAGE = "message";

    /** the name of the parameter in the issue that contains the task's priority */
    static final String PARM_PRIORITY = "priority";
    
    /**
     * The getter and setter share the id PARM_TAG, so the tag is stored under the same name as the
     * issue parameter it comes from.
     */
    @MarkerAttribute(id=PARM_TAG, name="Task Tag", description="The tag that indicates that a comment is a task")
    String tag();
    
    /**
     * Setter for the same attribute; createTaskMarker calls it only when the violation carries a
     * non-null tag.
     */
    @MarkerAttribute(id=PARM_TAG)
    void tag(String tag);
}
