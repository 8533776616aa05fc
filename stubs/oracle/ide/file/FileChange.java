// Stand-in for the host IDE's oracle.ide.file.FileChange: one changed file and the kind of change (inert: none are made here).
package oracle.ide.file;

import java.net.URL;

/**
 * A change of one file.
 */
public class FileChange
{
    /** Kinds of change. */
    public enum Type
    {
        MODIFIED, BUFFER_MODIFIED
    }

    public URL getURL()
    {
        return null;
    }

    public Type getChangeType()
    {
        return null;
    }
}
