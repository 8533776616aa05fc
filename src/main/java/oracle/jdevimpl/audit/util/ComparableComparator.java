package oracle.jdevimpl.audit.util;

import java.util.Comparator;

/**
 * Compares objects by their natural order; both must be mutually
 * {@link Comparable}.
 */
public class ComparableComparator<T>
  implements Comparator<T>
{
  public ComparableComparator()
  {
    super();
  }

  @SuppressWarnings("unchecked")
  public int compare(T object1, T object2)
  {
    // A first object that is not Comparable throws ClassCastException, and a null one throws
    // NullPointerException.
    return ((Comparable<T>)object1).compareTo(object2);
  }
}
