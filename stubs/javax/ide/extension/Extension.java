// Stand-in for the javax.ide API's javax.ide.extension.Extension: an installed extension (id, version, class loader).
package javax.ide.extension;

/**
 * An extension known to the extension registry.
 */
public class Extension
{
    private final String id;
    private final String version;
    private final ClassLoader classLoader;

    public Extension(String id, String version, ClassLoader classLoader)
    {
        this.id = id;
        this.version = version;
        this.classLoader = classLoader;
    }

    public String getID()
    {
        return id;
    }

    public String getVersion()
    {
        return version;
    }

    public ClassLoader getClassLoader()
    {
        return classLoader;
    }

    @Override
    public String toString()
    {
        return id;
    }
}
