// Stand-in for the host IDE's oracle.ide.panels.TraversableContext: what the pages of a dialog share.
package oracle.ide.panels;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.data.PropertyStorage;

/**
 * The storage the pages edit, and named objects the pages share.
 */
public class TraversableContext
{
    private final PropertyStorage storage;
    private final Map<String, Object> objects = new HashMap<String, Object>();

    public TraversableContext(PropertyStorage storage)
    {
        this.storage = storage;
    }

    public PropertyStorage getPropertyStorage()
    {
        return storage;
    }

    public Object find(String key)
    {
        return objects.get(key);
    }

    public void put(String key, Object value)
    {
        objects.put(key, value);
    }
}
