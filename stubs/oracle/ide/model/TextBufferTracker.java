// Stand-in for the host IDE's oracle.ide.model.TextBufferTracker: records a text node's edits to map old offsets to current ones.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;

/**
 * Tracks the edits of a text node's buffer. The version is the number of edits so far; offsets and
 * lengths taken at an older version can be adjusted to the current text.
 */
public class TextBufferTracker implements TextBufferListener
{
    /** Edits as {offset, count}; a negative count is a removal. */
    private final List<int[]> edits = new ArrayList<>();

    TextBufferTracker()
    {
    }

    public static TextBufferTracker getTracker(TextNode node)
    {
        return node.tracker();
    }

    public synchronized int getVersion()
    {
        return edits.size();
    }

    public synchronized boolean isModified(int version)
    {
        return version < edits.size();
    }

    /** True if an edit after version touched the range (as adjusted by earlier edits). */
    public synchronized boolean isModified(int offset, int length, int version)
    {
        int[] range = {offset, length};
        for (int i = Math.max(version, 0); i < edits.size(); i++)
        {
            int[] edit = edits.get(i);
            int p = edit[0];
            int end = range[0] + range[1];
            boolean touched = edit[1] > 0 ? p > range[0] && p < end || p == range[0] && range[1] == 0
                                         : p < end && p - edit[1] > range[0] || range[1] == 0 && p == range[0];
            if (touched)
            {
                return true;
            }
            adjust(edit, range);
        }
        return false;
    }

    /** Writes the current offset and length of the range taken at version into result[0..1]. */
    public synchronized void adjustOffsetLength(int offset, int length, int version, int[] result)
    {
        int[] range = {offset, length};
        for (int i = Math.max(version, 0); i < edits.size(); i++)
        {
            adjust(edits.get(i), range);
        }
        result[0] = range[0];
        result[1] = range[1];
    }

    private static void adjust(int[] edit, int[] range)
    {
        int p = edit[0];
        int n = edit[1];
        int offset = range[0];
        int end = offset + range[1];
        if (n > 0)
        {
            if (p <= offset)
            {
                range[0] += n;
            }
            else if (p < end)
            {
                range[1] += n;
            }
        }
        else
        {
            int removeEnd = p - n;
            if (removeEnd <= offset)
            {
                range[0] += n;
            }
            else if (p < end)
            {
                int overlap = Math.min(end, removeEnd) - Math.max(offset, p);
                range[1] -= overlap;
                range[0] = Math.min(offset, p);
            }
        }
    }

    @Override
    public synchronized void insertUpdate(TextBuffer buffer, int offset, int count, char[] text)
    {
        edits.add(new int[] {offset, count});
    }

    @Override
    public synchronized void removeUpdate(TextBuffer buffer, int offset, int count, char[] text)
    {
        edits.add(new int[] {offset, -count});
    }

    @Override
    public void attributeUpdate(TextBuffer buffer, int attribute)
    {
    }
}
