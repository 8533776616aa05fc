// Stand-in for the javax.ide API's javax.ide.util.IconDescription: an icon given by a URL.
package javax.ide.util;

import java.net.URL;

/**
 * Describes an icon by its URL.
 */
public class IconDescription
{
    private final URL url;

    public IconDescription(URL url)
    {
        this.url = url;
    }

    /** The icon's URL; throws MissingIconException if there is none. */
    public URL getURL() throws MissingIconException
    {
        if (url == null)
        {
            throw new MissingIconException("no icon");
        }
        return url;
    }
}
