// Stand-in for the host IDE's oracle.ide.net.FileLocator: resolves URLs (here: the URL itself).
package oracle.ide.net;

import java.io.IOException;
import java.net.URL;

/**
 * Resolves indirect URLs to physical ones; file: URLs resolve to themselves.
 */
public final class FileLocator
{
    private FileLocator()
    {
    }

    public static URL resolve(URL url) throws IOException
    {
        return url;
    }
}
