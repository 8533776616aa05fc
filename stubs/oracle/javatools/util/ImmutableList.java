// Stand-in for the host library's oracle.javatools.util.ImmutableList: an unmodifiable list of the given elements.
package oracle.javatools.util;

import java.util.AbstractList;

/**
 * A list of fixed elements that cannot be changed.
 */
public class ImmutableList<T> extends AbstractList<T>
{
    private final Object[] elements;

    @SafeVarargs
    public ImmutableList(T... elements)
    {
        this.elements = elements.clone();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(int index)
    {
        return (T) elements[index];
    }

    @Override
    public int size()
    {
        return elements.length;
    }
}
