// Stand-in for the host IDE's oracle.ide.file.FileChanges: a batch of file changes (inert: none are made here).
package oracle.ide.file;

import java.util.Collections;
import java.util.Iterator;

/**
 * The file changes reported together.
 */
public class FileChanges implements Iterable<FileChange>
{
    public int size()
    {
        return 0;
    }

    @Override
    public Iterator<FileChange> iterator()
    {
        return Collections.emptyIterator();
    }
}
