// Stand-in for the host library's oracle.javatools.util.ArrayIterator: a read-only iterator over an array.
package oracle.javatools.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of an array.
 */
public class ArrayIterator<T> implements Iterator<T>
{
    private final T[] array;
    private int index;

    public ArrayIterator(T[] array)
    {
        this.array = array;
    }

    @Override
    public boolean hasNext()
    {
        return index < array.length;
    }

    @Override
    public T next()
    {
        if (index >= array.length)
        {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
