/*
 * Flattens an iterator whose elements are Object arrays into one sequence of their elements. The
 * next element is always read ahead into a field, so hasNext only tests that field for null.
 */
package oracle.jdevimpl.audit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of the arrays returned by an iterator of arrays.
 * Iteration stops at the first null element.
 */
public class ArrayIteratorIterator implements Iterator
{
    private Iterator iterator;
    private Object next;
    
    private Object[] array = new Object[0];
    private int index = 0;

    
    public ArrayIteratorIterator(Iterator iterator) {
      this.iterator = iterator;
      // Reads ahead here, so the source iterator is advanced before the first call to next.
      next = this.getNext();
    }

    public boolean hasNext() {
        return next != null;
    }
    
    public Object next() {
        if (next == null) throw new NoSuchElementException();
        Object result = next;
        this.next = this.getNext();
        return result;
        
    }
    
    private Object getNext() {
      // Skips empty arrays by fetching until one has an element left. A null element ends
      // iteration, because hasNext cannot tell it from exhaustion.
      while (index >= array.length) {
        if (!iterator.hasNext()) return null;
        array = (Object[])iterator.next();
        index = 0;
      }
      return array[index++];
    }

   public void remove() {
        throw new UnsupportedOperationException();
    }
    
}
