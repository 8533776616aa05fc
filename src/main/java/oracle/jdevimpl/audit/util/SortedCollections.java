/*
 * Walks two collections, each sorted by the same comparator, in one merged pass and reports at
 * each step how the current left element compares with the current right. ComparisonIterator keeps
 * one look-ahead element per side. next compares the two, consumes the smaller side, or both on
 * EQUAL, and records the pair for left() and right(). Once one side is exhausted, the rest of the
 * other side is reported as LESS_THAN or GREATER_THAN.
 */
package oracle.jdevimpl.audit.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class SortedCollections
{
  public static <T0,T1> ComparisonIterator<T0,T1> comparisonIterator(Collection<T0> hLeft,
                                                                     Collection<T1> hRight,
                                                                     Comparator     comparator)
  {
    return new ComparisonIterator<T0,T1>(hLeft, hRight, comparator);
  }

  /**
   * Convenience form for elements of one Comparable type; it passes a ComparableComparator.
   */
  public static <T extends Comparable<T>> ComparisonIterator<T,T> comparisonIterator(Collection<T> hLeft,
                                                                                     Collection<T> hRight)
  {
    return new ComparisonIterator<T,T>(hLeft, hRight, new ComparableComparator<T>());
  }  

  public static enum Comparison
  {
    LESS_THAN,
    EQUAL,
    GREATER_THAN;
  }
    
  public static class ComparisonIterator<T0,T1>
    implements Iterator<Comparison>  
  {
    public ComparisonIterator(Collection<T0> hLeft,
                              Collection<T1> hRight,
                              Comparator     comparator)
    {
      super();

      this.comparator = comparator;

      // Prefetches the first element of each non-empty side. A null or empty collection leaves
      // that side's iterator and look-ahead null, so the side counts as exhausted from the start.
      if ((hLeft != null) && !hLeft.isEmpty())
      {
        this.iLeft = hLeft.iterator();
        this.nextLeft = iLeft.next();
      }

      if ((hRight != null) && !hRight.isEmpty())
      {
        this.iRight = hRight.iterator();
        this.nextRight = iRight.next();
      }
    }

    public boolean hasNext()
    {
      return (nextLeft != null) || (nextRight != null);
    }

    /**
     * Example: left [1, 3] and right [3, 4] yield LESS_THAN with left() 1, then EQUAL with 3 and
     * 3, then GREATER_THAN with right() 4 and left() null; hasNext is then false.
     */
    public Comparison next()
    {
      left  = nextLeft;
      right = nextRight;

      if (left == null)
      {
        if (right == null)
          throw new NoSuchElementException();

        nextRight = iRight.hasNext() ? iRight.next() : null;

        return Comparison.GREATER_THAN;
      }
      
      if (right == null)
      {
        nextLeft = iLeft.hasNext() ? iLeft.next() : null;

        return Comparison.LESS_THAN;
      }
      
      int comparison = comparator.compare(left, right);
      
      if (comparison < 0)
      {
        nextLeft = iLeft.hasNext() ? iLeft.next() : null;
        
        return Comparison.LESS_THAN;
      }
      
      if (comparison > 0)
      {
        nextRight = iRight.hasNext() ? iRight.next() : null;

        return Comparison.GREATER_THAN;
      }

      nextLeft  = iLeft.hasNext() ? iLeft.next() : null;
      nextRight = iRight.hasNext() ? iRight.next() : null;

      return Comparison.EQUAL;
    }

    public void remove()
    {
    }

    /**
     * Valid after next. On LESS_THAN this is the consumed element; on GREATER_THAN it is the
     * pending left element it was compared against, or null if the left side is exhausted.
     */
    public T0 left()
    {
      return left;
    }
    
    public T1 right()
    {
      return right;
    }

    private Comparator comparator;
    private Iterator<T0> iLeft;
    private Iterator<T1> iRight;

    private T0 left;
    private T1 right;
    private T0 nextLeft;
    private T1 nextRight;
  }
}
