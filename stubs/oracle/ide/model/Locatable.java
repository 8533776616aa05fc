// Stand-in for the host IDE's oracle.ide.model.Locatable: an object with a URL.
package oracle.ide.model;

import java.net.URL;

/**
 * An object that has a URL.
 */
public interface Locatable
{
    URL getURL();

    void setURL(URL url);
}
