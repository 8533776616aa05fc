// Stand-in for the javax.ide API's javax.ide.extension.Extension: an installed extension (id, class loader).
package javax.ide.extension;

/**
 * An extension known to the extension registry.
 */
public class Extension
{
    private final String id;
    private final ClassLoader classLoader;

    public Extension(String id, ClassLoader classLoader)
    {
        this.id = id;
        this.classLoader = classLoader;
    }

    public String getID()
    {
        return id;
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
