// Stand-in for the host library's oracle.javatools.util.ChangeSupport: keeps change listeners and fires ChangeEvents.
package oracle.javatools.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps {@link ChangeListener}s for a source object and notifies them.
 */
public class ChangeSupport
{
    private final Object source;
    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    public ChangeSupport(Object source)
    {
        this.source = source;
    }

    public void addChangeListener(ChangeListener listener)
    {
        if (listener != null)
        {
            listeners.add(listener);
        }
    }

    public void removeChangeListener(ChangeListener listener)
    {
        listeners.remove(listener);
    }

    /** Tells every listener that the source changed. */
    public void fireStateChanged()
    {
        ChangeEvent event = new ChangeEvent(source);
        for (ChangeListener listener : listeners)
        {
            listener.stateChanged(event);
        }
    }
}
