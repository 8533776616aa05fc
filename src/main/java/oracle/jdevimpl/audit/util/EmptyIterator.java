/*
 * One stateless instance serves every element type, because it never returns an element; remove
 * always throws IllegalStateException, since next can never succeed.
 */
package oracle.jdevimpl.audit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over nothing.
 */
public class EmptyIterator<T>
  implements Iterator<T>
{
  private static final EmptyIterator INSTANCE = new EmptyIterator();

  private EmptyIterator()
  {
    super();
  }

  /**
   * @return the shared empty iterator
   */
  @SuppressWarnings("unchecked")
  public static <T> Iterator<T> emptyIterator()
  {
    return INSTANCE;
  }

  public boolean hasNext()
  {
    return false;
  }

  public T next()
  {
    throw new NoSuchElementException();
  }

  public void remove()
  {
    throw new IllegalStateException();
  }
}
