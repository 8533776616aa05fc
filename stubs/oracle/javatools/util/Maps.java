// Stand-in for the host library's oracle.javatools.util.Maps: map helpers (a map with softly held values).
package oracle.javatools.util;

import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Map helpers.
 */
public final class Maps
{
    private Maps()
    {
    }

    /**
     * A hash map whose values are held softly: a value the garbage collector reclaims makes its
     * entry absent.
     */
    public static class SoftHashMap<K, V> extends AbstractMap<K, V>
    {
        private final Map<K, SoftReference<V>> map = new HashMap<>();

        @Override
        public V get(Object key)
        {
            SoftReference<V> ref = map.get(key);
            V value = ref == null ? null : ref.get();
            if (ref != null && value == null)
            {
                map.remove(key);
            }
            return value;
        }

        @Override
        public boolean containsKey(Object key)
        {
            return get(key) != null;
        }

        @Override
        public V put(K key, V value)
        {
            SoftReference<V> old = map.put(key, new SoftReference<>(value));
            return old == null ? null : old.get();
        }

        @Override
        public V remove(Object key)
        {
            SoftReference<V> old = map.remove(key);
            return old == null ? null : old.get();
        }

        @Override
        public Set<Map.Entry<K, V>> entrySet()
        {
            Map<K, V> copy = new HashMap<>();
            for (Map.Entry<K, SoftReference<V>> entry : map.entrySet())
            {
                V value = entry.getValue().get();
                if (value != null)
                {
                    copy.put(entry.getKey(), value);
                }
            }
            return copy.entrySet();
        }
    }
}
