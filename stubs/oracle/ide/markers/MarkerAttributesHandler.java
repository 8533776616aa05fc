// Stand-in for the host IDE's oracle.ide.markers.MarkerAttributesHandler: supplies computed attributes of a marker type.
package oracle.ide.markers;

import java.util.Map;

/**
 * Computes attributes of markers of type M.
 */
public interface MarkerAttributesHandler<M extends Marker>
{
    Object getAttribute(M marker, String name);

    Map<String, Object> getAttributes(M marker);
}
