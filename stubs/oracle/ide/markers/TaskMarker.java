// Stand-in for the host IDE's oracle.ide.markers.TaskMarker: a marker for a task with a priority.
package oracle.ide.markers;

/**
 * A task marker.
 */
public interface TaskMarker extends Marker
{
    /** Task priorities with their attribute values. */
    enum Priority
    {
        HIGH(0), NORMAL(1);

        public final int value;

        Priority(int value)
        {
            this.value = value;
        }
    }

    int priority();

    void priority(int priority);
}
