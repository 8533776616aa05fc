// Stand-in for the host library's oracle.javatools.util.TypeMap: looks a value up by a class through its supertypes and interfaces.
package oracle.javatools.util;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maps types to values. {@link #get} finds the value of the class itself, else of its nearest
 * superclass, else of the first interface found (breadth first) of the class and its superclasses.
 */
public class TypeMap<T, V>
{
    private final Map<Class<?>, V> map = new HashMap<>();

    public synchronized void put(Class<? extends T> type, V value)
    {
        map.put(type, value);
    }

    public synchronized V get(Class<? extends T> type)
    {
        for (Class<?> c = type; c != null; c = c.getSuperclass())
        {
            if (map.containsKey(c))
            {
                return map.get(c);
            }
        }
        Deque<Class<?>> queue = new ArrayDeque<>();
        Set<Class<?>> seen = new HashSet<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass())
        {
            for (Class<?> i : c.getInterfaces())
            {
                queue.add(i);
            }
        }
        while (!queue.isEmpty())
        {
            Class<?> i = queue.remove();
            if (seen.add(i))
            {
                if (map.containsKey(i))
                {
                    return map.get(i);
                }
                for (Class<?> s : i.getInterfaces())
                {
                    queue.add(s);
                }
            }
        }
        return null;
    }
}
