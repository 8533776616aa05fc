// Stand-in for the host IDE's oracle.ide.file.FileScope: a set of files whose changes are reported to listeners.
package oracle.ide.file;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A scope of files with file change listeners (no changes are reported here).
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
}
