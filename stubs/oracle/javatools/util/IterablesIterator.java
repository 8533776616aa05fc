// Stand-in for the host library's oracle.javatools.util.IterablesIterator: iterates over several iterables in turn.
package oracle.javatools.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of each given iterable, one iterable after the other.
 */
public class IterablesIterator<T> implements Iterator<T>
{
    private final Iterable<? extends T>[] iterables;
    private int next;
    private Iterator<? extends T> current = Collections.emptyIterator();

    @SafeVarargs
    public IterablesIterator(Iterable<? extends T>... iterables)
    {
        this.iterables = iterables;
    }

    @Override
    public boolean hasNext()
    {
        while (!current.hasNext() && next < iterables.length)
        {
            current = iterables[next++].iterator();
        }
        return current.hasNext();
    }

    @Override
    public T next()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        return current.next();
    }

    @Override
    public void remove()
    {
        current.remove();
    }
}
