// Stand-in for the javax.ide API's javax.ide.util.MetaClass: a class named by a class loader and a class name, loaded on demand.
package javax.ide.util;

/**
 * A class given by name and class loader, loaded when first needed.
 */
public class MetaClass<T>
{
    private final ClassLoader loader;
    private final String className;

    public MetaClass(ClassLoader loader, String className)
    {
        this.loader = loader;
        this.className = className;
    }

    @SuppressWarnings("unchecked")
    public Class<T> toClass() throws ClassNotFoundException
    {
        return (Class<T>) Class.forName(className, true, loader);
    }

    /** A new instance made with the class's public no-argument constructor. */
    public T newInstance() throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        try
        {
            return toClass().getDeclaredConstructor().newInstance();
        }
        catch (java.lang.reflect.InvocationTargetException | NoSuchMethodException e)
        {
            InstantiationException x = new InstantiationException(e.toString());
            x.initCause(e);
            throw x;
        }
    }

    @Override
    public String toString()
    {
        return className;
    }
}
