// Stand-in for the host library's oracle.javatools.buffer.TextBufferListener: told of text buffer changes.
package oracle.javatools.buffer;

/**
 * Listener for changes of a {@link TextBuffer}.
 */
public interface TextBufferListener
{
    /** Attribute 6 starts a compound edit (beginEdit), 7 ends it (endEdit). */
    void attributeUpdate(TextBuffer buffer, int attribute);

    /** Called after text was inserted. */
    void insertUpdate(TextBuffer buffer, int offset, int count, char[] text);

    /** Called after text was removed. */
    void removeUpdate(TextBuffer buffer, int offset, int count, char[] text);
}
