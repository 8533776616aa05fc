// Stand-in for the host library's oracle.javatools.buffer.ReadTextBuffer: the read side of a text buffer (a type only here; TextBuffer has the methods).
package oracle.javatools.buffer;

/**
 * Read access to the text of a buffer; the callers use it only as a type.
 */
public interface ReadTextBuffer
{
}
