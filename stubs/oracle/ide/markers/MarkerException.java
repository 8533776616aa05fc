// Stand-in for the host IDE's oracle.ide.markers.MarkerException: a marker could not be made or changed.
package oracle.ide.markers;

/**
 * A failure of the marker framework.
 */
public class MarkerException extends Exception
{
    public MarkerException(String message)
    {
        super(message);
    }
}
