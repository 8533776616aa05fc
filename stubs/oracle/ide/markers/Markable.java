// Stand-in for the host IDE's oracle.ide.markers.Markable: the resource a marker is on.
package oracle.ide.markers;

import java.net.URL;

/**
 * Something markers can be put on, identified by its URL.
 */
public interface Markable
{
    URL getUrl();
}
