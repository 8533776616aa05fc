// Stand-in for the host IDE's oracle.ide.net.URLFactory: builds file: URLs (directory URLs end in '/').
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates and interns URLs.
 */
public final class URLFactory
{
    private static final ConcurrentHashMap<String, URL> INTERNED = new ConcurrentHashMap<>();

    private URLFactory()
    {
    }

    public static URL newFileURL(File file)
    {
        try
        {
            String spec = file.getAbsoluteFile().toURI().toURL().toExternalForm();
            if (spec.endsWith("/") && !file.getPath().endsWith(File.separator))
            {
                spec = spec.substring(0, spec.length() - 1);
            }
            return new URL(spec);
        }
        catch (MalformedURLException e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    public static URL newDirURL(File dir)
    {
        return ensureSlash(newFileURL(dir));
    }

    public static URL newDirURL(String path)
    {
        return newDirURL(new File(path));
    }

    /** The directory at the relative path below base. */
    public static URL newDirURL(URL base, String relative)
    {
        return ensureSlash(newURL(base, relative));
    }

    /** Resolves relative against base (a directory URL should end in '/'). */
    public static URL newURL(URL base, String relative)
    {
        try
        {
            if (relative == null || relative.isEmpty())
            {
                return base;
            }
            return new URL(base, encode(relative));
        }
        catch (MalformedURLException e)
        {
            return null;
        }
    }

    public static URL newURL(String spec)
    {
        try
        {
            return new URL(spec);
        }
        catch (MalformedURLException e)
        {
            return null;
        }
    }

    public static URL intern(URL url)
    {
        if (url == null)
        {
            return null;
        }
        URL old = INTERNED.putIfAbsent(url.toExternalForm(), url);
        return old != null ? old : url;
    }

    private static URL ensureSlash(URL url)
    {
        if (url == null || url.toExternalForm().endsWith("/"))
        {
            return url;
        }
        return newURL(url.toExternalForm() + "/");
    }

    private static String encode(String relative)
    {
        return relative.replace("%", "%25").replace(" ", "%20").replace("#", "%23").replace("?", "%3F");
    }
}
