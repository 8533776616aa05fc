// Stand-in for the host library's oracle.javatools.util.ArrayMap: a small insertion-ordered map.
package oracle.javatools.util;

import java.util.LinkedHashMap;

/**
 * A compact map; here an insertion-ordered hash map.
 */
public class ArrayMap<K, V> extends LinkedHashMap<K, V>
{
    public ArrayMap()
    {
    }
}
