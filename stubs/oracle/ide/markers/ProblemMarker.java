// Stand-in for the host IDE's oracle.ide.markers.ProblemMarker: a marker for a problem of some severity.
package oracle.ide.markers;

/**
 * A problem marker.
 */
public interface ProblemMarker extends Marker
{
    /** Problem severities with their attribute values. */
    enum Severity
    {
        ERROR(0), WARNING(1), INCOMPLETE(2), INFO(3);

        public final int value;

        Severity(int value)
        {
            this.value = value;
        }
    }

    int severity();

    void severity(int severity);
}
