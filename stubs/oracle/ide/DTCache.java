// Stand-in for the host IDE's oracle.ide.DTCache: a session-wide cache of named values.
package oracle.ide;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named values kept for the session.
 */
public class DTCache
{
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object getData(String key)
    {
        return values.get(key);
    }

    public void putData(String key, Object value)
    {
        put(key, value);
    }

    public void putBoolean(String key, Boolean value)
    {
        put(key, value);
    }

    public void putInteger(String key, Integer value)
    {
        put(key, value);
    }

    private void put(String key, Object value)
    {
        if (value == null)
        {
            values.remove(key);
        }
        else
        {
            values.put(key, value);
        }
    }
}
