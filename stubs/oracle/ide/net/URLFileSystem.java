// Stand-in for the host IDE's oracle.ide.net.URLFileSystem: file system operations on file: URLs.
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Static file operations on {@code file:} URLs; directory URLs end in '/'.
 */
public final class URLFileSystem
{
    private URLFileSystem()
    {
    }

    /** One entry of a directory listing. */
    public static final class FileInfo
    {
        private final URL url;

        FileInfo(URL url)
        {
            this.url = url;
        }

        public URL getURL()
        {
            return url;
        }
    }

    /** Returns the local file of a URL, or null if it is not a file: URL. */
    static File toFile(URL url)
    {
        if (url == null || !"file".equals(url.getProtocol()))
        {
            return null;
        }
        try
        {
            return new File(url.toURI());
        }
        catch (Exception e)
        {
            return new File(url.getPath());
        }
    }

    public static boolean exists(URL url)
    {
        File f = toFile(url);
        return f != null && f.exists();
    }

    public static boolean isDirectory(URL url)
    {
        File f = toFile(url);
        return f != null && f.isDirectory();
    }

    public static boolean isDirectoryPath(URL url)
    {
        return url != null && url.getPath().endsWith("/");
    }

    public static boolean isRegularFile(URL url)
    {
        File f = toFile(url);
        return f != null && f.isFile();
    }

    public static long getLength(URL url)
    {
        File f = toFile(url);
        return f != null ? f.length() : 0;
    }

    public static long lastModified(URL url)
    {
        File f = toFile(url);
        return f != null ? f.lastModified() : 0;
    }

    public static boolean canRead(URL url)
    {
        File f = toFile(url);
        return f != null && f.canRead();
    }

    public static boolean canWrite(URL url)
    {
        File f = toFile(url);
        return f != null && f.canWrite();
    }

    /** True if the file does not exist yet and its nearest existing ancestor is writable. */
    public static boolean canCreate(URL url)
    {
        File f = toFile(url);
        if (f == null || f.exists())
        {
            return false;
        }
        File p = f.getAbsoluteFile().getParentFile();
        while (p != null && !p.exists())
        {
            p = p.getParentFile();
        }
        return p != null && p.isDirectory() && p.canWrite();
    }

    /** True if the directory exists afterwards (also when it existed before). */
    public static boolean mkdirs(URL url)
    {
        File f = toFile(url);
        return f != null && (f.mkdirs() || f.isDirectory());
    }

    public static boolean delete(URL url)
    {
        File f = toFile(url);
        return f != null && f.delete();
    }

    public static void copy(URL from, URL to) throws IOException
    {
        File src = toFile(from);
        File dst = toFile(to);
        if (src == null || dst == null)
        {
            throw new IOException("not a file URL: " + (src == null ? from : to));
        }
        if (dst.getParentFile() != null)
        {
            dst.getParentFile().mkdirs();
        }
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static InputStream openInputStream(URL url) throws IOException
    {
        File f = toFile(url);
        return f != null ? new FileInputStream(f) : url.openStream();
    }

    public static OutputStream openOutputStream(URL url) throws IOException
    {
        File f = toFile(url);
        if (f == null)
        {
            throw new IOException("not a file URL: " + url);
        }
        if (f.getParentFile() != null)
        {
            f.getParentFile().mkdirs();
        }
        return new FileOutputStream(f);
    }

    public static URL createTempFile(String prefix, String suffix, URL directory) throws IOException
    {
        File dir = toFile(directory);
        return URLFactory.newFileURL(File.createTempFile(prefix, suffix, dir));
    }

    public static boolean isLocalFileSystemCaseSensitive()
    {
        return !new File("a").equals(new File("A"));
    }

    /** Lists a directory; null if it is not a readable directory. */
    public static FileInfo[] ls(URL url)
    {
        File dir = toFile(url);
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null)
        {
            return null;
        }
        FileInfo[] infos = new FileInfo[files.length];
        for (int i = 0; i < files.length; i++)
        {
            File f = files[i];
            infos[i] = new FileInfo(f.isDirectory() ? URLFactory.newDirURL(f) : URLFactory.newFileURL(f));
        }
        return infos;
    }

    public static URL[] list(URL url)
    {
        return list(url, null);
    }

    /** Lists a directory keeping the entries the filter accepts; null if not a directory. */
    public static URL[] list(URL url, URLFilter filter)
    {
        FileInfo[] infos = ls(url);
        if (infos == null)
        {
            return null;
        }
        List<URL> urls = new ArrayList<>();
        for (FileInfo info : infos)
        {
            if (filter == null || filter.accept(info.getURL()))
            {
                urls.add(info.getURL());
            }
        }
        return urls.toArray(new URL[0]);
    }

    public static boolean equals(URL a, URL b)
    {
        if (a == null || b == null)
        {
            return a == b;
        }
        return a.toExternalForm().equals(b.toExternalForm());
    }

    /** The last path segment, without a trailing '/'. */
    public static String getFileName(URL url)
    {
        String path = url.getPath();
        if (path.endsWith("/"))
        {
            path = path.substring(0, path.length() - 1);
        }
        return decode(path.substring(path.lastIndexOf('/') + 1));
    }

    /** The file name without its suffix. */
    public static String getName(URL url)
    {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The suffix including the dot, or "" if there is none. */
    public static String getSuffix(URL url)
    {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    public static URL ensureSuffix(URL url, String suffix)
    {
        if (suffix == null || suffix.isEmpty() || url.getPath().endsWith(suffix))
        {
            return url;
        }
        return URLFactory.newURL(url.toExternalForm() + suffix);
    }

    /** Replaces oldSuffix (if the URL ends with it) by newSuffix. */
    public static URL convertSuffix(URL url, String oldSuffix, String newSuffix)
    {
        String spec = url.toExternalForm();
        if (oldSuffix == null)
        {
            oldSuffix = "";
        }
        if (!spec.endsWith(oldSuffix))
        {
            return url;
        }
        spec = spec.substring(0, spec.length() - oldSuffix.length()) + (newSuffix == null ? "" : newSuffix);
        return URLFactory.newURL(spec);
    }

    /** The parent directory URL (ending in '/'), or null at the root. */
    public static URL getParent(URL url)
    {
        String spec = url.toExternalForm();
        if (spec.endsWith("/"))
        {
            spec = spec.substring(0, spec.length() - 1);
        }
        int slash = spec.lastIndexOf('/');
        if (slash < 0 || spec.substring(0, slash).endsWith(":"))
        {
            return null;
        }
        return URLFactory.newURL(spec.substring(0, slash + 1));
    }

    /** The platform path, without a directory's trailing separator. */
    public static String getPlatformPathName(URL url)
    {
        if (url == null)
        {
            return null;
        }
        File f = toFile(url);
        return f != null ? f.getPath() : url.toExternalForm();
    }

    /**
     * The path of url relative to base, "" for the same directory, null if url is not below the
     * base directory. With mustBeDescendent false, "../" steps are allowed.
     */
    public static String toRelativeSpec(URL url, URL base, boolean mustBeDescendent)
    {
        if (url == null || base == null || !url.getProtocol().equals(base.getProtocol()))
        {
            return null;
        }
        String u = url.getPath();
        String b = base.getPath();
        b = b.substring(0, b.lastIndexOf('/') + 1);
        if (u.startsWith(b))
        {
            return decode(u.substring(b.length()));
        }
        if (u.equals(b.substring(0, Math.max(0, b.length() - 1))))
        {
            return "";
        }
        if (mustBeDescendent)
        {
            return null;
        }
        StringBuilder up = new StringBuilder();
        while (!b.isEmpty() && !u.startsWith(b))
        {
            b = b.substring(0, b.lastIndexOf('/', b.length() - 2) + 1);
            up.append("../");
        }
        return up + decode(u.substring(b.length()));
    }

    static String decode(String s)
    {
        try
        {
            return java.net.URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        }
        catch (Exception e)
        {
            return s;
        }
    }
}
