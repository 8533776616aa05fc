// Stand-in for the host library's oracle.javatools.dialogs.MessageDialogPersistence: remembers "don't ask again" answers (in memory).
package oracle.javatools.dialogs;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers which confirmations the user chose to skip, for this session.
 */
public class MessageDialogPersistence
{
    private final Map<String, Boolean> confirmed = new HashMap<>();

    /** @return the stored answer, or null if none */
    public synchronized Boolean getConfirmed(String key)
    {
        return confirmed.get(key);
    }

    public synchronized void setConfirmed(String key, boolean value)
    {
        confirmed.put(key, value);
    }
}
