// Stand-in for the host library's oracle.javatools.buffer.GuardedTextBuffer: a buffer with read-only ranges.
package oracle.javatools.buffer;

/**
 * A text buffer some of whose ranges may not be changed.
 */
public interface GuardedTextBuffer
{
    /**
     * @return true if any part of the range is guarded
     */
    boolean isOffsetRangeGuarded(int offset, int length);
}
