// Stand-in for the host IDE's oracle.ide.file.FileScope: a set of files whose changes are reported to listeners.
package oracle.ide.file;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A scope of files with file change listeners; {@link #fireFilesChanged} reports changes.
 */
public class FileScope
{
    private final List<FileChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addFileChangeListener(FileChangeListener listener)
    {
        listeners.add(listener);
    }

    public void removeFileChangeListener(FileChangeListener listener)
    {
        listeners.remove(listener);
    }

    /** Tells the listeners of the changes. */
    public void fireFilesChanged(FileChanges changes)
    {
        for (FileChangeListener listener : listeners)
        {
            listener.filesChanged(this, changes);
        }
    }
}
