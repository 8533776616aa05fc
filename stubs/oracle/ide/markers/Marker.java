// Stand-in for the host IDE's oracle.ide.markers.Marker: a note on a resource; Marker.Factory makes markers of marker interfaces.
package oracle.ide.markers;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.Context;

/**
 * A marker: a description on a resource. Attributes are read with no-argument methods and set
 * with one-argument methods of the same name.
 */
public interface Marker
{
    Context context() throws MarkerException;

    Markable markable() throws MarkerException;

    String description();

    void description(String description);

    /** Makes markers of marker interfaces. */
    final class Factory
    {
        private Factory()
        {
        }

        /** A marker of the interface, on the context's node, keeping its attributes in a map. */
        public static Marker newMarker(Class<? extends Marker> type, Context context) throws MarkerException
        {
            if (context == null || context.getNode() == null)
            {
                throw new MarkerException("no node to mark in " + context);
            }
            final URL url = context.getNode().getURL();
            final Context own = new Context(context);
            final Markable markable = () -> url;
            final Map<String, Object> attributes = new HashMap<>();
            return (Marker) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
            {
                String name = method.getName();
                int count = args == null ? 0 : args.length;
                if (name.equals("equals") && count == 1)
                {
                    return proxy == args[0];
                }
                if (name.equals("hashCode") && count == 0)
                {
                    return System.identityHashCode(proxy);
                }
                if (name.equals("toString") && count == 0)
                {
                    return type.getSimpleName() + attributes;
                }
                if (name.equals("context") && count == 0)
                {
                    return own;
                }
                if (name.equals("markable") && count == 0)
                {
                    return markable;
                }
                synchronized (attributes)
                {
                    if (count == 1)
                    {
                        attributes.put(name, args[0]);
                        return null;
                    }
                    Object value = attributes.get(name);
                    Class<?> r = method.getReturnType();
                    if (value != null || !r.isPrimitive() || r == void.class)
                    {
                        return value;
                    }
                    if (r == boolean.class)
                    {
                        return Boolean.FALSE;
                    }
                    return r == long.class ? (Object) 0L : r == double.class ? (Object) 0.0
                         : r == float.class ? (Object) 0.0f : (Object) 0;
                }
            });
        }
    }
}
