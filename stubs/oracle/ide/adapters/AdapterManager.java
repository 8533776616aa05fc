// Stand-in for the host IDE's oracle.ide.adapters.AdapterManager: registered adapter factories, adapting objects to types.
package oracle.ide.adapters;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds adapter factories and adapts objects with them.
 */
public class AdapterManager
{
    /** Access to the single adapter manager. */
    public static final class Factory
    {
        private static final AdapterManager MANAGER = new AdapterManager();

        private Factory()
        {
        }

        public static AdapterManager getAdapterManager()
        {
            return MANAGER;
        }
    }

    /** A factory with its source and target types. */
    private static final class Entry
    {
        final Class<?> source;
        final Class<?> target;
        final AdapterFactory<Object, ?> factory;

        Entry(Class<?> source, Class<?> target, AdapterFactory<Object, ?> factory)
        {
            this.source = source;
            this.target = target;
            this.factory = factory;
        }
    }

    private final List<Entry> entries = new CopyOnWriteArrayList<>();

    protected AdapterManager()
    {
    }

    /** Registers a factory; its types come from its AdapterFactory type arguments. */
    public void registerFactory(AdapterFactory<?, ?> factory)
    {
        Class<?>[] types = typesOf(factory.getClass());
        if (types == null)
        {
            throw new IllegalArgumentException("adapter types of " + factory.getClass() + " unknown");
        }
        registerFactory(types[0], types[1], factory);
    }

    @SuppressWarnings("unchecked")
    public void registerFactory(Class<?> source, Class<?> target, AdapterFactory<?, ?> factory)
    {
        entries.add(new Entry(source, target, (AdapterFactory<Object, ?>) factory));
    }

    /** Adapts the object to the type: the object itself if it is one, else the first factory's non-null result. */
    public Object adapt(Object object, Class<?> type)
    {
        if (object == null || type.isInstance(object))
        {
            return object;
        }
        for (Entry entry : entries)
        {
            if (entry.source.isInstance(object) && type.isAssignableFrom(entry.target))
            {
                Object adapter = entry.factory.adapt(object);
                if (adapter != null)
                {
                    return adapter;
                }
            }
        }
        return null;
    }

    private static Class<?>[] typesOf(Class<?> c)
    {
        for (; c != null; c = c.getSuperclass())
        {
            for (Type t : c.getGenericInterfaces())
            {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == AdapterFactory.class)
                {
                    Type[] args = ((ParameterizedType) t).getActualTypeArguments();
                    return new Class<?>[] {raw(args[0]), raw(args[1])};
                }
            }
        }
        return null;
    }

    private static Class<?> raw(Type t)
    {
        if (t instanceof Class)
        {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType)
        {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return Object.class;
    }
}
