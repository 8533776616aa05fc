// Stand-in for the host IDE's oracle.ide.file.FileChanges: a batch of file changes.
package oracle.ide.file;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The file changes reported together.
 */
public class FileChanges implements Iterable<FileChange>
{
    private final List<FileChange> changes;

    public FileChanges(Collection<FileChange> changes)
    {
        this.changes = new ArrayList<>(changes);
    }

    public int size()
    {
        return changes.size();
    }

    @Override
    public Iterator<FileChange> iterator()
    {
        return changes.iterator();
    }

    @Override
    public String toString()
    {
        return changes.toString();
    }
}
