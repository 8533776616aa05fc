// Stand-in for the host library's oracle.javatools.marshal.ToStringManager: registry of to/from-string converters (inert).
package oracle.javatools.marshal;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of classes converting objects to strings and back. Only records them.
 */
public final class ToStringManager
{
    private static final List<Class<?>> CONVERTERS = new ArrayList<>();

    private ToStringManager()
    {
    }

    public static synchronized void registerCustomConverter(Class<?> converter)
    {
        CONVERTERS.add(converter);
    }
}
