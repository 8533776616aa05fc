// Stand-in for the host library's oracle.javatools.util.WeakCache: a synchronized cache with weakly held keys.
package oracle.javatools.util;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A cache whose entries go away once their key is no longer used.
 */
public class WeakCache<K, V>
{
    private final Map<K, V> map = new WeakHashMap<>();

    public synchronized V get(K key)
    {
        return map.get(key);
    }

    public synchronized V put(K key, V value)
    {
        return map.put(key, value);
    }
}
