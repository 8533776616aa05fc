// Stand-in for the host IDE's oracle.ide.markers.MarkerLabelProvider: the default labels of markers.
package oracle.ide.markers;

import oracle.ide.model.LabelProvider;

/**
 * Gives a marker's description for the "description" role, else the marker's text.
 */
public class MarkerLabelProvider implements LabelProvider<Marker>
{
    @Override
    public String labelFor(Marker marker, String role)
    {
        return "description".equalsIgnoreCase(role) ? marker.description() : String.valueOf(marker);
    }
}
