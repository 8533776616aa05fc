/*
 * Gathers up to four arguments, each a single object or an array, into one array in argument order
 * and iterates over it read-only. Each constructor sizes the array for the worst case, with one
 * slot per single object and length() per array, where a null array counts as zero. It then
 * appends through the add helpers, which skip nulls and advance limit. hasNext and next move index
 * from zero up to limit, so slots left unused by skipped nulls are never returned.
 */
package oracle.jdevimpl.audit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Class to implement an iterator over a list of objects.
 */
public class ObjectsIterator
  implements Iterator
{
  /**
   * A null object leaves array null and limit zero, so hasNext is false at once and array is never
   * read.
   */
  public ObjectsIterator(Object object)
  {
    super();
    
    if (object != null)
    {
      array = new Object[]{object};

      limit = 1;
    }
  }

  /**
   * A null array also leaves array null. Null entries inside a non-null array are skipped, so
   * limit can end below the array length: {a, null, b} gives three slots but limit 2.
   */
  public ObjectsIterator(Object[] objects)
  {
    super();
    
    if (objects != null)
    {
      array = new Object[length(objects)];

      add(objects);
    }
  }

  public ObjectsIterator(Object object1, Object object2)
  {
    super();

    // Two slots are reserved even when either argument is null; add skips nulls, so limit ends at
    // 0, 1 or 2.
    array = new Object[2];

    add(object1);
    add(object2);
  }

  public ObjectsIterator(Object object1, Object[] objects2)
  {
    super();

    // One slot for the single object plus the array's length, taken as 0 for null. For example,
    // (x, {y, z}) gives three slots and yields x, y, z.
    array = new Object[1 + length(objects2)];

    add(object1);    
    add(objects2);
  }

  public ObjectsIterator(Object[] objects1, Object object2)
  {
    super();

    array = new Object[length(objects1) + 1];

    add(objects1);
    add(object2);
  }

  public ObjectsIterator(Object[] objects1, Object[] objects2)
  {
    super();

    array = new Object[length(objects1) + length(objects2)];

    add(objects1);
    add(objects2);
  }

  public ObjectsIterator(Object object1, Object object2, Object object3)
  {
    super();

    array = new Object[3];

    add(object1);
    add(object2);
    add(object3);
  }

  /**
   * The order of the add calls fixes the iteration order: the array's elements first, then
   * object2, then object3.
   */
  public ObjectsIterator(Object[] objects1, Object object2, Object object3)
  {
    super();

    array = new Object[length(objects1) + 2];

    add(objects1);
    add(object2);
    add(object3);
  }
  
  public ObjectsIterator(Object object1, Object[] objects2, Object object3)
  {
    super();

    array = new Object[1 + length(objects2) + 1];

    add(object1);
    add(objects2);
    add(object3);
  }
  
  public ObjectsIterator(Object object1, Object object2, Object[] objects3)
  {
    super();

    array = new Object[2 + length(objects3)];

    add(object1);
    add(object2);
    add(objects3);
  }
  
  public ObjectsIterator(Object object1, Object[] objects2, Object[] objects3)
  {
    super();

    array = new Object[1 + length(objects2) + length(objects3)];

    add(object1);
    add(objects2);
    add(objects3);
  }
  
  public ObjectsIterator(Object[] objects1, Object object2, Object[] objects3)
  {
    super();

    array = new Object[length(objects1) +  1 + length(objects3)];

    add(objects1);
    add(object2);
    add(objects3);
  }
  
  public ObjectsIterator(Object[] objects1, Object[] objects2, Object object3)
  {
    super();

    array = new Object[length(objects1) + length(objects2) + 1];

    add(objects1);
    add(objects2);
    add(object3);
  }
  
  public ObjectsIterator(Object[] objects1, Object[] objects2, Object[] objects3)
  {
    super();

    array = new Object[length(objects1) + length(objects2) + length(objects3)];

    add(objects1);
    add(objects2);
    add(objects3);
  }
  
  /**
   * The four-argument overloads follow the same pattern: capacity is one per single plus length()
   * per array, then elements are appended left to right.
   */
  public ObjectsIterator(Object object1, Object object2, Object object3, Object object4)
  {
    super();

    array = new Object[4];

    add(object1);
    add(object2);
    add(object3);
    add(object4);
  }

  public ObjectsIterator(Object[] objects1, Object object2, Object object3, Object object4)
  {
    super();

    array = new Object[length(objects1) + 3];

    add(objects1);
    add(object2);
    add(object3);
    add(object4);
  }
  
  public ObjectsIterator(Object object1, Object[] objects2, Object object3, Object object4)
  {
    super();

    array = new Object[1 + length(objects2) + 2];

    add(object1);
    add(objects2);
    add(object3);
    add(object4);
  }
  
  public ObjectsIterator(Object object1, Object object2, Object[] objects3, Object object4)
  {
    super();

    array = new Object[2 + length(objects3) + 1];

    add(object1);
    add(object2);
    add(objects3);
    add(object4);
  }

  public ObjectsIterator(Object object1, Object[] objects2, Object[] objects3, Object object4)
  {
    super();

    array = new Object[1 + length(objects2) + length(objects3) + 1];

    add(object1);
    add(objects2);
    add(objects3);
    add(object4);
  }

  public ObjectsIterator(Object[] objects1, Object object2, Object[] objects3, Object object4)
  {
    super();

    array = new Object[length(objects1) + 1 + length(objects3) + 1];

    add(objects1);
    add(object2);
    add(objects3);
    add(object4);
  }

  public ObjectsIterator(Object[] objects1, Object[] objects2, Object object3, Object object4)
  {
    super();

    array = new Object[length(objects1) + length(objects2) + 2];

    add(objects1);
    add(objects2);
    add(object3);
    add(object4);
  }

  public ObjectsIterator(Object[] objects1, Object[] objects2, Object[] objects3, Object object4)
  {
    super();

    array = new Object[length(objects1) + length(objects2) + length(objects3) + 1];

    add(objects1);
    add(objects2);
    add(objects3);
    add(object4);
  }

  public ObjectsIterator(Object object1, Object object2, Object object3, Object[] objects4)
  {
    super();

    array = new Object[3 + length(objects4)];

    add(object1);
    add(object2);
    add(object3);
    add(objects4);
  }

  public ObjectsIterator(Object[] objects1, Object object2, Object object3, Object[] objects4)
  {
    super();

    array = new Object[length(objects1) + 2 + length(objects4)];

    add(objects1);
    add(object2);
    add(object3);
    add(objects4);
  }
  
  public ObjectsIterator(Object object1, Object[] objects2, Object object3, Object[] objects4)
  {
    super();

    array = new Object[1 + length(objects2) + 1 + length(objects4)];

    add(object1);
    add(objects2);
    add(object3);
    add(objects4);
  }
  
  public ObjectsIterator(Object object1, Object object2, Object[] objects3, Object[] objects4)
  {
    super();

    array = new Object[2 + length(objects3) + length(objects4)];

    add(object1);
    add(object2);
    add(objects3);
    add(objects4);
  }
  
  public ObjectsIterator(Object object1, Object[] objects2, Object[] objects3, Object[] objects4)
  {
    super();

    array = new Object[1 + length(objects2) + length(objects3) + length(objects4)];

    add(object1);
    add(objects2);
    add(objects3);
    add(objects4);
  }
  
  public ObjectsIterator(Object[] objects1, Object object2, Object[] objects3, Object[] objects4)
  {
    super();

    array = new Object[length(objects1) + 1 + length(objects3) + length(objects4)];

    add(objects1);
    add(object2);
    add(objects3);
    add(objects4);
  }

  public ObjectsIterator(Object[] objects1, Object[] objects2, Object object3, Object[] objects4)
  {
    super();

    array = new Object[length(objects1) + length(objects2) + 1 + length(objects4)];

    add(objects1);
    add(objects2);
    add(object3);
    add(objects4);
  }

  public ObjectsIterator(Object[] objects1, Object[] objects2, Object[] objects3, Object[] objects4)
  {
    super();

    array = new Object[length(objects1) + length(objects2) + length(objects3) + length(objects4)];

    add(objects1);
    add(objects2);
    add(objects3);
    add(objects4);
  }

  /**
   * Treats a null array as empty, so the capacity sums in the constructors never dereference null.
   */
  private final int length(Object[] objects)
  {
    return ((objects != null) ? objects.length : 0);
  }

  /**
   * Writes a non-null object at slot limit. The constructor must have sized array to leave room,
   * or an ArrayIndexOutOfBoundsException follows.
   */
  private final void add(Object object)
  {
    if (object != null)
      array[limit ++] = object;
  }

  /**
   * Copies non-null entries in order, packed to the front, so slots 0 to limit-1 hold no nulls and
   * next never returns null.
   */
  private final void add(Object[] objects)
  {
    if (objects != null)
    {
      for (int o = 0; o < objects.length; o ++)
      {
        Object object = objects[o];

        if (object != null)
          array[limit ++] = object;
      }
    }
  }

  /**
   * True while unread elements remain below limit; slots at or beyond limit are spare capacity.
   */
  public boolean hasNext()
  {
    return index < limit;
  }

  /**
   * Returns the element at index, then advances index; past limit it throws
   * NoSuchElementException, as the Iterator contract requires.
   */
  public Object next()
  {
    if (index >= limit)
      throw new NoSuchElementException();

    return array[index ++];
  }
  
  /**
   * The iterator is read-only, so remove always throws.
   */
  public void remove()
  {
    throw new java.lang.UnsupportedOperationException();
  }

  /**
   * Backing storage. It stays null when a one-argument constructor gets null, which is harmless
   * because limit is then zero.
   */
  Object[] array;
  /**
   * Number of filled slots, and the next write position used by add.
   */
  int limit = 0;
  /**
   * Read position for next, kept between 0 and limit.
   */
  int index = 0;
}
