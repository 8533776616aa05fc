package oracle.jdeveloper.audit.markers;

import oracle.ide.markers.Marker;
import oracle.ide.markers.annotations.MarkerType;

/**
 * This is a base type for markers created in JDeveloper as a result of audit.
 * 
 */
@MarkerType(
    name="Audit Marker", 
    description="This is a base-type for markers generated as a result of an audit process.  It " +
                "adds no attributes over the generic marker base-type."
)
public interface AuditMarker 
    extends Marker {
}
