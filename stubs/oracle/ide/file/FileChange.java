// Stand-in for the host IDE's oracle.ide.file.FileChange: one changed file and the kind of change.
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
        ADDED, REMOVED, MODIFIED, RENAMED, BUFFER_MODIFIED
    }

    private final URL url;
    private final Type type;

    public FileChange(URL url, Type type)
    {
        this.url = url;
        this.type = type;
    }

    public URL getURL()
    {
        return url;
    }

    public Type getChangeType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        return type + " " + url;
    }
}
