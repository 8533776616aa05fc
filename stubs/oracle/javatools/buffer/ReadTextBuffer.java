// Stand-in for the host library's oracle.javatools.buffer.ReadTextBuffer: the read side of a text buffer.
package oracle.javatools.buffer;

/**
 * Read access to the text of a buffer.
 */
public interface ReadTextBuffer
{
    int getLength();

    char getChar(int offset);

    String getString(int offset, int length);

    LineMap getLineMap();

    int getChangeId();

    boolean isModified();
}
