// Stand-in for the host library's oracle.javatools.util.MultiMap: a map from a key to a live collection of values.
package oracle.javatools.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps each key to a collection of values. {@link #get} returns null for an absent key, else the
 * live collection; a key whose last value is removed goes away.
 */
public class MultiMap<K, V> extends LinkedHashMap<K, Collection<V>>
{
    public MultiMap()
    {
    }

    /**
     * Copies the other map; the value collections are copied too.
     */
    public MultiMap(Map<? extends K, ? extends Collection<V>> other)
    {
        for (Map.Entry<? extends K, ? extends Collection<V>> entry : other.entrySet())
        {
            put(entry.getKey(), new ArrayList<V>(entry.getValue()));
        }
    }

    /**
     * Adds every value of the other map to the key's own collection, so keys in both keep the
     * values of both.
     */
    @Override
    public void putAll(Map<? extends K, ? extends Collection<V>> other)
    {
        for (Map.Entry<? extends K, ? extends Collection<V>> entry : other.entrySet())
        {
            for (V value : entry.getValue())
            {
                add(entry.getKey(), value);
            }
        }
    }

    /**
     * Adds a value to the key's collection, creating it if needed.
     */
    public void add(K key, V value)
    {
        Collection<V> values = get(key);
        if (values == null)
        {
            values = new ArrayList<V>();
            put(key, values);
        }
        values.add(value);
    }

    /**
     * Removes one occurrence of the value from the key's collection.
     * @return true if it was there
     */
    public boolean removeValue(K key, V value)
    {
        Collection<V> values = get(key);
        if (values == null || !values.remove(value))
        {
            return false;
        }
        if (values.isEmpty())
        {
            remove(key);
        }
        return true;
    }
}
