// Stand-in for the host library's oracle.javatools.util.ArraySortedSet: a sorted set ordered by a comparator or natural order.
package oracle.javatools.util;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * A sorted set, ordered by the given comparator or by natural order.
 */
public class ArraySortedSet<E> extends TreeSet<E>
{
    public ArraySortedSet()
    {
    }

    public ArraySortedSet(Comparator<? super E> comparator)
    {
        super(comparator);
    }
}
