package oracle.jdevimpl.audit.util;

import java.util.Iterator;

/**
 * An iterator that hands on to another one but cannot remove elements.
 */
public class UnmodifiableIterator<T>
  implements Iterator<T>
{
  private final Iterator<T> iterator;

  public UnmodifiableIterator(Iterator<T> iterator)
  {
    super();
    this.iterator = iterator;
  }

  public boolean hasNext()
  {
    return iterator.hasNext();
  }

  public T next()
  {
    return iterator.next();
  }

  public void remove()
  {
    // Always throws, so the underlying collection cannot be changed through this iterator. hasNext
    // and next hand on unchanged.
    throw new UnsupportedOperationException();
  }
}
