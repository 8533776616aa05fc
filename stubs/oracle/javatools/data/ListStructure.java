// Stand-in for the host library's oracle.javatools.data.ListStructure: a list of values that reports additions and removals.
package oracle.javatools.data;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of values nested in a {@link HashStructure}. Adding an element fires a change of type
 * {@link ChangeInfo#ADDED}, removing one {@link ChangeInfo#REMOVED}, named after the list.
 * Iterate while synchronized on {@link #iteratorLock()}.
 */
@SuppressWarnings("rawtypes")
public class ListStructure extends AbstractList implements Structure
{
    private final List<Object> elements = new ArrayList<>();
    private final StructureSupport support;

    ListStructure(HashStructure parent, String name)
    {
        support = new StructureSupport(this, parent, name);
    }

    /** Creates an empty list that belongs to no structure. */
    public static ListStructure newInstance()
    {
        return new ListStructure(null, "");
    }

    /** The lock to hold while iterating. */
    public Object iteratorLock()
    {
        return this;
    }

    @Override
    public synchronized Object get(int index)
    {
        return elements.get(index);
    }

    @Override
    public synchronized int size()
    {
        return elements.size();
    }

    @Override
    public void add(int index, Object element)
    {
        synchronized (this)
        {
            elements.add(index, element);
            modCount++;
        }
        support.fire(ChangeInfo.ADDED, listName(), support.name, null, element);
    }

    @Override
    public Object remove(int index)
    {
        Object old;
        synchronized (this)
        {
            old = elements.remove(index);
            modCount++;
        }
        support.fire(ChangeInfo.REMOVED, listName(), support.name, old, null);
        return old;
    }

    private String listName()
    {
        String name = support.fullName();
        return name == null ? support.name : name;
    }

    @Override
    public void addStructureChangeListener(StructureChangeListener listener)
    {
        support.listeners.add(listener);
    }

    @Override
    public void removeStructureChangeListener(StructureChangeListener listener)
    {
        support.listeners.remove(listener);
    }
}
