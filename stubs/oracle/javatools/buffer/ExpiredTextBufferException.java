// Stand-in for the host library's oracle.javatools.buffer.ExpiredTextBufferException: a text buffer changed under a reader.
package oracle.javatools.buffer;

import java.net.URL;

/**
 * Thrown when a text buffer was modified after a reader captured its state.
 */
public class ExpiredTextBufferException extends RuntimeException
{
    /**
     * @param source the class that detected the expiry
     * @param url the URL of the buffer's file
     */
    public ExpiredTextBufferException(Class<?> source, URL url)
    {
        super("text buffer expired: " + url + " (" + (source == null ? null : source.getName()) + ")");
    }
}
