// Stand-in for the host library's oracle.javatools.buffer.LineMap: 0-based lines of a text buffer.
package oracle.javatools.buffer;

import java.util.Arrays;

/**
 * Maps offsets to 0-based lines. A line ends after its '\n'; text ending with '\n' has a last,
 * empty line. A line's end offset is exclusive and includes the terminator.
 */
public class LineMap
{
    private final int[] starts;
    private final int length;

    /**
     * Builds the map of the given text.
     */
    public LineMap(CharSequence text)
    {
        length = text.length();
        int count = 1;
        for (int i = 0; i < length; i++)
        {
            if (text.charAt(i) == '\n')
            {
                count++;
            }
        }
        starts = new int[count];
        int line = 1;
        for (int i = 0; i < length; i++)
        {
            if (text.charAt(i) == '\n')
            {
                starts[line++] = i + 1;
            }
        }
    }

    public int getLineCount()
    {
        return starts.length;
    }

    /** Offsets out of range are clamped to the first or last line. */
    public int getLineFromOffset(int offset)
    {
        if (offset <= 0)
        {
            return 0;
        }
        int index = Arrays.binarySearch(starts, offset);
        return index >= 0 ? index : -index - 2;
    }

    public int getLineStartOffset(int line)
    {
        return starts[line];
    }

    public int getLineEndOffset(int line)
    {
        return line + 1 < starts.length ? starts[line + 1] : length;
    }
}
