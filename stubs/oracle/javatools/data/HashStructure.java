// Stand-in for the host library's oracle.javatools.data.HashStructure: typed values with defaults, nested structures, change events.
package oracle.javatools.data;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Named values (Boolean, Integer, Float, String) and nested structures, kept in a plain map.
 * Values read back as text (e.g. loaded from a file) are converted by the typed getters.
 * Every change is reported to the listeners of this structure and of its ancestors; property
 * names are prefixed by the structure's full name and '/'.
 */
public class HashStructure implements Structure
{
    private final Map<String, Object> values = new LinkedHashMap<>();
    final StructureSupport support;
    /** The class of the adapter viewing this structure, kept when it is saved. */
    String adapterClassName;

    private HashStructure(HashStructure parent, String name)
    {
        support = new StructureSupport(this, parent, name);
    }

    /** Creates an empty root structure. */
    public static HashStructure newInstance()
    {
        return new HashStructure(null, null);
    }

    /** The path of names from the root structure, or null for a root. */
    public String getFullName()
    {
        return support.fullName();
    }

    public boolean getBoolean(String key, boolean defaultValue)
    {
        Boolean value = ChangeInfo.toBoolean(get(key));
        return value == null ? defaultValue : value;
    }

    public int getInt(String key, int defaultValue)
    {
        Integer value = ChangeInfo.toInteger(get(key));
        return value == null ? defaultValue : value;
    }

    public float getFloat(String key, float defaultValue)
    {
        Float value = ChangeInfo.toFloat(get(key));
        return value == null ? defaultValue : value;
    }

    public String getString(String key, String defaultValue)
    {
        Object value = get(key);
        return value == null ? defaultValue : value.toString();
    }

    public void putBoolean(String key, boolean value)
    {
        put(key, value);
    }

    public void putInt(String key, int value)
    {
        put(key, value);
    }

    public void putFloat(String key, float value)
    {
        put(key, value);
    }

    public void putString(String key, String value)
    {
        put(key, value);
    }

    /** Removes a value. */
    public void remove(String key)
    {
        Object old;
        synchronized (this)
        {
            if (!values.containsKey(key))
            {
                return;
            }
            old = values.remove(key);
        }
        support.fire(ChangeInfo.REMOVED, support.propertyName(key), key, old, null);
    }

    /** Returns the nested list of that name, or null. */
    public synchronized ListStructure getListStructure(String key)
    {
        Object value = values.get(key);
        return value instanceof ListStructure ? (ListStructure) value : null;
    }

    /** Returns the nested list of that name, created empty if absent. */
    public ListStructure getOrCreateListStructure(String key)
    {
        ListStructure list;
        synchronized (this)
        {
            list = getListStructure(key);
            if (list != null)
            {
                return list;
            }
            list = new ListStructure(this, key);
            values.put(key, list);
        }
        support.fire(ChangeInfo.STRUCTURE_ADDED, support.propertyName(key), key, null, list);
        return list;
    }

    /** Returns the nested structure of that name, or null. */
    public synchronized HashStructure getHashStructure(String key)
    {
        Object value = values.get(key);
        return value instanceof HashStructure ? (HashStructure) value : null;
    }

    /** Returns the nested structure of that name, created empty if absent. */
    public HashStructure getOrCreateHashStructure(String key)
    {
        HashStructure child;
        synchronized (this)
        {
            child = getHashStructure(key);
            if (child != null)
            {
                return child;
            }
            child = new HashStructure(this, key);
            values.put(key, child);
        }
        support.fire(ChangeInfo.STRUCTURE_ADDED, support.propertyName(key), key, null, child);
        return child;
    }

    /** The class of the adapter that viewed this structure (when saved), or null. */
    public String getAdapterClassName()
    {
        return adapterClassName;
    }

    /**
     * Saves the values (as text) and nested structures as child elements of the element:
     * {@code <value n="key" v="text"/>}, {@code <hash n="key" class="adapter">...</hash>}.
     */
    public synchronized void write(Element element)
    {
        for (Map.Entry<String, Object> entry : values.entrySet())
        {
            Object value = entry.getValue();
            if (value instanceof ListStructure)
            {
                continue;
            }
            Element child = element.getOwnerDocument().createElement(value instanceof HashStructure ? "hash" : "value");
            child.setAttribute("n", entry.getKey());
            if (value instanceof HashStructure)
            {
                HashStructure structure = (HashStructure) value;
                if (structure.adapterClassName != null)
                {
                    child.setAttribute("class", structure.adapterClassName);
                }
                structure.write(child);
            }
            else if (value != null)
            {
                child.setAttribute("v", value.toString());
            }
            element.appendChild(child);
        }
    }

    /** Reads what {@link #write} saved into this structure. */
    public void read(Element element)
    {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
        {
            if (node instanceof Element)
            {
                Element child = (Element) node;
                if (child.getTagName().equals("hash"))
                {
                    HashStructure structure = getOrCreateHashStructure(child.getAttribute("n"));
                    structure.adapterClassName = child.hasAttribute("class") ? child.getAttribute("class") : null;
                    structure.read(child);
                }
                else
                {
                    put(child.getAttribute("n"), child.hasAttribute("v") ? child.getAttribute("v") : null);
                }
            }
        }
    }

    /** Copies the adapter class name and every value, nested structures and lists too, into the target. */
    @SuppressWarnings("unchecked")
    public void copyTo(HashStructure target)
    {
        target.adapterClassName = adapterClassName;
        Map<String, Object> copy;
        synchronized (this)
        {
            copy = new LinkedHashMap<>(values);
        }
        for (Map.Entry<String, Object> entry : copy.entrySet())
        {
            Object value = entry.getValue();
            if (value instanceof HashStructure)
            {
                ((HashStructure) value).copyTo(target.getOrCreateHashStructure(entry.getKey()));
            }
            else if (value instanceof ListStructure)
            {
                ListStructure list = target.getOrCreateListStructure(entry.getKey());
                list.clear();
                list.addAll((ListStructure) value);
            }
            else
            {
                target.put(entry.getKey(), value);
            }
        }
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

    private synchronized Object get(String key)
    {
        return values.get(key);
    }

    private void put(String key, Object value)
    {
        Object old;
        boolean added;
        synchronized (this)
        {
            added = !values.containsKey(key);
            old = values.put(key, value);
        }
        if (added || (old == null ? value != null : !old.equals(value)))
        {
            support.fire(added ? ChangeInfo.ADDED : ChangeInfo.MODIFIED, support.propertyName(key), key,
                         old, value);
        }
    }

    @Override
    public synchronized String toString()
    {
        return "HashStructure " + getFullName() + " " + values;
    }
}
