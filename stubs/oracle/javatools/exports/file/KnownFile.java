// Stand-in for the host library's oracle.javatools.exports.file.KnownFile: a named resource file beside a reference class.
package oracle.javatools.exports.file;

import java.net.URL;

/**
 * A file known by name, found as a class path resource relative to a reference class.
 */
public class KnownFile
{
    private final Class<?> reference;
    private final String name;

    public KnownFile(Class<?> reference, String name)
    {
        this.reference = reference;
        this.name = name;
    }

    public Class<?> getReference()
    {
        return reference;
    }

    public String getName()
    {
        return name;
    }

    /** The resource's URL, or null if not found. */
    public URL getUrl()
    {
        return reference == null ? ClassLoader.getSystemResource(name) : reference.getResource(name);
    }
}
