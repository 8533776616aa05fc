// Stand-in for the host IDE's oracle.ide.markers.TextMarker: a marker on a range of text.
package oracle.ide.markers;

/**
 * A marker on a range of text (1-based offset).
 */
public interface TextMarker extends Marker
{
    int offset();

    void offset(int offset);

    void length(int length);
}
