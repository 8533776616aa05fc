// Stand-in for the host IDE's oracle.ide.util.ArraySortedSet: a sorted set (backed by a TreeSet here).
package oracle.ide.util;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * A sorted set in natural or comparator order.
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
