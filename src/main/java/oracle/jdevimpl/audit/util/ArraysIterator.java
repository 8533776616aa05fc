/*
 * Walks the elements of one to four arrays as a single sequence. The constructors only build the
 * array of arrays, and initialize compacts it so that next can move between arrays without
 * checking for null or empty ones. Null elements inside the arrays are returned like any other
 * element.
 */
package oracle.jdevimpl.audit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of up to four arrays in turn, skipping null and empty arrays.
 */
public class ArraysIterator implements Iterator
{

    private Object[][] arrays;
 
    private int major = 0;
    private int minor = 0;
    private int limit;
    
    public ArraysIterator(Object[] a) {
      this.initialize(new Object[][] { a });
    }

    public ArraysIterator(Object[] a1, Object[] a2) {
      this.initialize(new Object[][] { a1, a2 });
    }

    public ArraysIterator(Object[] a1, Object[] a2, Object[] a3) {
      this.initialize(new Object[][] { a1, a2, a3 });
    }

    public ArraysIterator(Object[] a1, Object[] a2, Object[] a3, Object[] a4) {
      this.initialize(new Object[][] { a1, a2, a3, a4 });
    }
    
    private void initialize(Object[][] arrays) {
      this.arrays = arrays;
      int delta = 0;
      // moves the non-empty arrays to the front
      for(int i = 0; i < arrays.length; i++) {
        Object[] array = arrays[i];
        if(array == null || array.length == 0) {
          // From the first null or empty array on, each later non-empty array is shifted left by
          // the count dropped so far. For example, {a, null, b} becomes {a, b, b} with delta 1 and
          // limit 2, and the stale tail is never read.
          for(;i < arrays.length; i++) {
            array = arrays[i];
            if(array != null && array.length != 0) {
              arrays[i-delta] = array;
            } else {
              delta++;
            }
          }
        }
      }
      
      limit = arrays.length - delta;
    }

    public boolean hasNext()
    {
        return major < limit;
    }
    
    public Object next()
    {
        if (major >= limit) throw new NoSuchElementException();
        Object object = arrays[major][minor++];
        // Moving to the next array as soon as this one is used up keeps hasNext a simple bounds
        // test. This works because every array below limit has at least one element.
        if (minor >= arrays[major].length)
        {
          major++;
          minor = 0;
        }
        return object;
    }
    
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    
}
