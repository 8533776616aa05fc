// Stand-in for the host library's oracle.javatools.util.NullArgumentException: thrown for a null argument.
package oracle.javatools.util;

/**
 * Thrown when an argument that must not be null is null.
 */
public class NullArgumentException extends IllegalArgumentException
{
    public NullArgumentException(String message)
    {
        super(message);
    }

    /**
     * @param message the message
     * @param depth the caller depth to blame (informative only)
     */
    public NullArgumentException(String message, int depth)
    {
        super(message);
    }
}
