/*
 * Groups elements into partitions by a key taken from each element, keeps each partition as its
 * own sorted set, and iterates partitions in key order and, within one partition, elements in
 * comparator order; the same comparator orders both keys and elements. A hash map from key to
 * partition gives direct lookup for add, contains and remove, while a second sorted set holds only
 * the non-empty partitions for ordered traversal. Every change made through a partition reports
 * back through added or removed, which keep the total size, the set of non-empty partitions and a
 * version counter in step. Range views and iterators walk those partitions, trimming the boundary
 * ones to the requested bounds.
 */
package oracle.jdevimpl.audit.util;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.SortedSet;

import oracle.ide.util.ArraySortedSet;

@SuppressWarnings("unchecked")
public class KeyedSortedSet extends AbstractSet implements SortedSet
{
    /**
     * Orders elements inside each partition and, through PartitionComparator, the partition keys
     * as well, so it is called with both kinds of object.
     */
    private final Comparator comparator;
    private final Extractor keyExtractor;
    /**
     * Holds only non-empty partitions, ordered by key; added and removed insert and drop them as
     * they fill and empty.
     */
    private SortedSet sorted;
    /**
     * Maps each key ever seen to its partition; an emptied partition is left here, so a later add
     * with the same key reuses it.
     */
    private HashMap unsorted;
    /**
     * Total element count over all partitions, kept up to date by added and removed rather than
     * summed on demand.
     */
    private int size;
    /**
     * Bumped on each successful change; ElementIterator compares it with the value it saw when
     * created.
     */
    private volatile int version;
    
    /**
     * Lookups recompute the key from the element, so an element whose key changes after insertion
     * can no longer be found or removed through its new key.
     */
    public interface Extractor
    {
        Object key(Object value);
    }
    
    // Orders partitions by their keys; a bare key may be compared against a partition.
    private class PartitionComparator implements Comparator
    {
        public int compare(Object entry1, Object entry2)
        {
            if ( entry1 instanceof PartitionSet)
                entry1 = ((PartitionSet)entry1).key;
            if ( entry2 instanceof PartitionSet)
                entry2 = ((PartitionSet)entry2).key;
            
            return comparator.compare(entry1, entry2);
        }
    }
    
    public KeyedSortedSet(Extractor keyExtractor)
    {
        this(new ComparableComparator(), keyExtractor);
    }
    
    public KeyedSortedSet(Comparator comparator, Extractor keyExtractor)
    {
        this.comparator = comparator;
        this.keyExtractor = keyExtractor;
        sorted = new ArraySortedSet(new PartitionComparator());
        unsorted = new HashMap();
        size = 0;
        version = 0;
    }
    
    /**
     * Copies comparator and extractor, then re-adds each element of the source, so partitions are
     * rebuilt rather than shared.
     */
    public KeyedSortedSet(KeyedSortedSet set)
    {
        this(set.comparator(), set.keyExtractor());
        addAll(set);
    }
    
    public Extractor keyExtractor()
    {
        return keyExtractor;
    }
    
    public Comparator comparator()
    {
        return comparator;
    }
    
    /**
     * Smallest element of the lowest-keyed partition; sorted holds no empty partitions, so
     * partition.first() has an element whenever the set is non-empty.
     */
    public Object first()
    {
        SortedSet partition = (SortedSet) sorted.first();
        return partition.first();
    }

    /**
     * Views are live: they hold only bounds and consult the current partitions on every call; null
     * marks an open end.
     */
    public SortedSet headSet(Object to)
    {
        return new CompositePartitionSet(this, null, to);
    }

    public Object last()
    {
        return ((SortedSet)sorted.last()).last();
    }

    public SortedSet subSet(Object from, Object to)
    {
        return new CompositePartitionSet(this, from, to);
    }

    public SortedSet tailSet(Object from)
    {
        return new CompositePartitionSet(this, from, null);
    }
    
    /**
     * Called after count elements went into partition; if its size now equals count it was empty
     * before, so it joins sorted. E.g. first add to a new key: size 1 equals count 1, so it is
     * inserted; second add: size 2 is not 1, so it is left alone.
     */
    private void added(int count, PartitionSet partition)
    {
        size += count;
        if ( partition.size() == count )
        {
            boolean added = sorted.add(partition);
            assert added;
        }
        version++;
    }
    
    /**
     * Called after count elements left partition; once it is empty it is dropped from sorted,
     * though it stays in the map.
     */
    private void removed(int count, PartitionSet partition)
    {
        size -= count;
        if ( partition.isEmpty() )
        {
            boolean removed = sorted.remove(partition);
            assert removed;
        }
        version++;
    }
    
    /**
     * Looks up the partition for the element's key, creating and mapping an empty one on first
     * use; it stays out of sorted until added records its first element.
     */
    private PartitionSet createPartition(Object object)
    {
        Object key = keyExtractor.key(object);
        PartitionSet partition = (PartitionSet)unsorted.get(key);
        if ( partition == null )
        {
            unsorted.put(key, partition = new PartitionSet(key));
        }
        return partition;
    }
    
    /**
     * Like createPartition but never creates; null means no element with this key was ever added.
     */
    private PartitionSet getPartition(Object object)
    {
        Object key = keyExtractor.key(object);
        return (PartitionSet)unsorted.get(key);
    }
    
    public boolean add(Object object)
    {
        return createPartition(object).add(object);
    }

    /**
     * Each pass clears the lowest partition, whose removed call takes it out of sorted and lowers
     * size, so the loop ends once every partition is empty.
     */
    public void clear()
    {
        while ( size > 0 )
        {
            PartitionSet partition = (PartitionSet)sorted.first();
            partition.clear();
        }
    }

    public boolean contains(Object object)
    {
        PartitionSet partition = getPartition(object);
        if ( partition != null )
        {
            return partition.contains(object);
        }
        return false;
    }

    public boolean isEmpty()
    {
        return size == 0;
    }

    public Iterator iterator()
    {
        // Walks the non-empty partitions directly; ElementIterator flattens them into elements.
        return new ElementIterator(this, sorted.iterator());
    }

    public boolean remove(Object object)
    {
        PartitionSet partition = getPartition(object);
        if ( partition != null )
        {
            return partition.remove(object);
        }
        return false;
    }

    public int size()
    {
        return size;
    }
    
    /**
     * Either a real partition or a range view of one that shares its key and reports changes
     * through the owning partition.
     */
    private class PartitionSet implements SortedSet
    {
        /**
         * The owning partition: this for a real partition, the origin for a view, so added and
         * removed always test the full partition's size.
         */
        private PartitionSet partition;
        private SortedSet subset;
        private Object key;
        
        public PartitionSet(Object key)
        {
            partition = this;
            subset = new ArraySortedSet(comparator);
            this.key = key;
        }
        
        public PartitionSet(PartitionSet partition, SortedSet subset, Object key)
        {
            this.partition = partition;
            this.subset = subset;
            this.key = key;
        }
        
        public Comparator comparator()
        {
            return KeyedSortedSet.this.comparator;
        }

        public Object first()
        {
            return subset.first();
        }

        public SortedSet headSet(Object to)
        {
            // Views built here keep the owner and key, so edits through them still update the
            // enclosing set.
            return new PartitionSet(partition, subset.headSet(to), key);
        }

        public Object last()
        {
            return subset.last();
        }

        public SortedSet subSet(Object from, Object to)
        {
            return new PartitionSet(partition, subset.subSet(from, to), key);
        }

        public SortedSet tailSet(Object from)
        {
            return new PartitionSet(partition, subset.tailSet(from), key);
        }

        public boolean add(Object object)
        {
            if ( subset.add(object) )
            {
                added(1, partition);
                return true;
            }
            return false;
        }

        public boolean addAll(Collection c)
        {
            // The number of new elements comes from the size change, since addAll only says
            // whether anything changed. E.g. size 3, adding a and b with a already present, gives
            // size 4 and count 1.
            int size = subset.size();
            if ( subset.addAll(c) )
            {
                int count = subset.size() - size;
                assert count > 0;
                added(count, partition);
                return true;
            }
            assert size == subset.size();
            return false;
        }

        public void clear()
        {
            // Count is taken before clearing; on a view this clears only the view's range, and
            // removed then tests the owning partition.
            int count = subset.size();
            subset.clear();
            removed(count, partition);
        }

        public boolean contains(Object o)
        {
            return subset.contains(o);
        }

        public boolean containsAll(Collection c)
        {
            return subset.containsAll(c);
        }

        public boolean equals(Object o)
        {
            // Equality and hash follow the held elements, not the key.
            return subset.equals(o);
        }

        public int hashCode()
        {
            return subset.hashCode();
        }

        public boolean isEmpty()
        {
            return subset.isEmpty();
        }

        public Iterator iterator()
        {
            return new UnmodifiableIterator(subset.iterator());
        }

        public boolean remove(Object object)
        {
            if ( subset.remove(object) )
            {
                removed(1, partition);
                return true;
            }
            return false;
        }

        public boolean removeAll(Collection c)
        {
            int size = subset.size();
            if ( subset.removeAll(c) )
            {
                int count = size - subset.size();
                assert count > 0;
                removed(count, partition);
                return true;
            }
            assert size == subset.size();
            return false;
        }

        public boolean retainAll(Collection c)
        {
            // As in removeAll, the number of dropped elements is the size difference.
            int size = subset.size();
            if ( subset.retainAll(c) )
            {
                int count = size - subset.size();
                assert count > 0;
                removed(count, partition);
                return true;
            }
            assert size == subset.size();
            return false;
        }

        public int size()
        {
            return subset.size();
        }

        public Object[] toArray()
        {
            return subset.toArray();
        }

        public Object[] toArray(Object[] a)
        {
            return subset.toArray(a);
        }
        
        public String toString()
        {
            return subset.toString();
        }
    }
    
    /**
     * Live range view over the whole set, bounded below inclusively by first and above exclusively
     * by last, either null for an open end; it stores no elements and delegates to root and
     * PartitionIterator.
     */
    private static class CompositePartitionSet extends AbstractSet implements SortedSet
    {
        private KeyedSortedSet root;
        private Object first;
        private Object last;
        
        public CompositePartitionSet(KeyedSortedSet set, Object first, Object last)
        {
            root = set;
            this.first = first;
            this.last = last;
        }
        
        private boolean contained(Object object)
        {
            // True when object lies in [first, last) under the element comparator, so passing this
            // view's own upper bound to headSet, subSet or tailSet throws
            // IllegalArgumentException.
            return (first == null || root.comparator.compare(first,object) <= 0) &&
                   (last  == null || root.comparator.compare(object,last)   <  0);
        }
        
        private Iterator partitionIterator()
        {
            return new PartitionIterator(root, first, last);
        }
        
        public Comparator comparator()
        {
            return root.comparator;
        }

        public Object first()
        {
            // First element of the first non-empty partition in range; on an empty range the
            // iterator's next throws NoSuchElementException.
            return ((SortedSet)partitionIterator().next()).first();
        }

        public SortedSet headSet(Object to)
        {
            if ( !contained(to) ) 
                throw new IllegalArgumentException();
            return new CompositePartitionSet(root, first, to);
        }

        public Object last()
        {
            // PartitionIterator only moves forward, so the last partition in range is reached by
            // walking them all; an empty range makes the first next throw NoSuchElementException.
            Iterator i = partitionIterator();
            PartitionSet partition;
            do {
                partition = (PartitionSet)i.next();
            } while ( i.hasNext() );
            return partition.last();
                
        }

        public SortedSet subSet(Object from, Object to)
        {
            if ( !contained(from) ) 
                throw new IllegalArgumentException();
            if ( !contained(to) ) 
                throw new IllegalArgumentException();
            return new CompositePartitionSet(root, from, to);
        }

        public SortedSet tailSet(Object from)
        {
            if ( !contained(from) ) 
                throw new IllegalArgumentException();
            return new CompositePartitionSet(root, from, last);
        }

        public boolean add(Object object)
        {
            if ( !contained(object) ) 
                throw new IllegalArgumentException();
            // In-range elements go to root, so each lands in the partition for its key.
            return root.add(object);
        }

        public void clear()
        {
            // Partitions are gathered before any is cleared because clearing drops them from
            // root.sorted, which the partition iterator is still walking; the boundary entries are
            // range views, so only elements inside the bounds are removed.
            List partitions = new ArrayList();
            Iterator i = partitionIterator();
            while ( i.hasNext() )
                partitions.add(i.next());
            for ( int i1 = 0; i1 < partitions.size(); i1++ )
            {
                PartitionSet partition = (PartitionSet)partitions.get(i1);
                partition.clear();
            }
        }

        public boolean contains(Object object)
        {
            if ( !contained(object) ) return false;
            return root.contains(object);
        }

        public boolean isEmpty()
        {
            Iterator i = partitionIterator();
            while ( i.hasNext() )
            {
                if ( !((SortedSet)i.next()).isEmpty() ) return false;
            }
            return true;
        }

        public Iterator iterator()
        {
            return new ElementIterator(root, partitionIterator());
        }

        public boolean remove(Object object)
        {
            if ( !contained(object) ) return false;
            return root.remove(object);
        }

        public int size()
        {
            // Summed over the trimmed partitions on each call, so the cost grows with the number
            // of partitions in range.
            int size = 0;
            Iterator i = partitionIterator();
            while ( i.hasNext() )
            {
                size += ((SortedSet)i.next()).size();
            }
            return size;
        }
        
    }
    
    /**
     * Yields, in key order, the non-empty partitions overlapping a range, trimming the one keyed
     * like first to elements at or above first and the one keyed like last to elements below last;
     * next holds the upcoming set, or null at the end.
     */
    private static class PartitionIterator implements Iterator
    {
        private KeyedSortedSet root;
        private Object last;
        private Object lastKey;
        private Iterator iterator;
        private SortedSet next;
        
        public PartitionIterator(KeyedSortedSet root, Object first, Object last)
        {
            this.root = root;
            this.last = last;
            if ( last != null ) this.lastKey = root.keyExtractor.key(last);
            
            if ( first != null )
            {
                Object headKey = root.keyExtractor.key(first);
                // tailSet with a bare key works because PartitionComparator unwraps partitions to
                // their keys; it skips every partition keyed below first's key.
                iterator = root.sorted.tailSet(headKey).iterator();
                if ( iterator.hasNext() )
                {
                    PartitionSet partition = (PartitionSet)iterator.next();
                    Object key = partition.key;
                    // Only the partition with first's own key can hold elements below first; later
                    // partitions have larger keys. E.g. keys A, B, C with first in B: B is cut to
                    // tailSet(first) and C is taken whole.
                    boolean same = key.equals(headKey);
                    if ( same )
                        advance(partition.tailSet(first), key);
                    else
                        advance(partition, key);
                }
            }
            else
            {
                iterator = root.sorted.iterator();
                advance();
            }
        }

        public boolean hasNext()
        {
            return next != null;
        }
        
        public Object next()
        {
            if ( next == null ) throw new NoSuchElementException();
            SortedSet partition = next;
            assert !partition.isEmpty();
            advance();
            return partition;
        }
        
        /**
         * Moves to the next partition of root.sorted and applies the upper bound, or marks the
         * end.
         */
        private void advance()
        {
            if ( iterator.hasNext() )
            {
                PartitionSet partition = (PartitionSet)iterator.next();
                advance(partition, partition.key);
            }
            else
                next = null;
        }
        
        /**
         * Keeps all of set when there is no upper bound, headSet(last) for last's key, all of it
         * for smaller keys, and stops at the first key past lastKey since later keys only grow; an
         * empty result moves on to the following partition.
         */
        private void advance(SortedSet set, Object key)
        {
            if ( this.last == null )
            {
                next = set;
                if ( next.isEmpty() )
                    advance();
            }
            else if ( lastKey.equals(key) )
            {
                next = set.headSet(last);
                if ( next.isEmpty() )
                    advance();
            }
            else if ( root.comparator().compare(key, lastKey) <= 0 )
            {
                next =  set;
                if ( next.isEmpty() )
                    advance();
            }
            else
                next = null;
        }
        
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

    }
    
    /**
     * Flattens an iterator of non-empty sorted sets into their elements, reading one element ahead
     * into next; it checks root's version on each call, so a change to the set after creation
     * makes later calls throw ConcurrentModificationException.
     */
    private static class ElementIterator implements Iterator
    {
        private KeyedSortedSet root;
        private int version;
        private Iterator partitions;
        private Iterator elements;
        private Object next;
        
        public ElementIterator(KeyedSortedSet root, Iterator partitions)
        {
            this.root = root;
            version = root.version;
            this.partitions = partitions;
            if ( partitions.hasNext() )
            {
                elements = ((SortedSet)partitions.next()).iterator();
                // Calling next at once relies on each partition yielded being non-empty, which
                // sorted and PartitionIterator both keep.
                next = elements.next();
            }
        }
        
        public boolean hasNext()
        {
            if ( version != root.version ) throw new ConcurrentModificationException();
            return next != null;
        }

        public Object next()
        {
            if ( version != root.version ) throw new ConcurrentModificationException();
            if ( next == null ) throw new NoSuchElementException();
            Object element = next;
            // When the current partition is used up the next one is opened; null in next marks the
            // end.
            if ( elements.hasNext() )
            {
                next = elements.next();
            }
            else if ( partitions.hasNext() )
            {
                elements = ((SortedSet)partitions.next()).iterator();
                next = elements.next();
            }
            else
                next = null;
            return element;
        }
        
        public void remove()
        {
            throw new UnsupportedOperationException();
        }
    }
}
