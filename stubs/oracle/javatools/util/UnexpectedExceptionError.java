// Stand-in for the host library's oracle.javatools.util.UnexpectedExceptionError: wraps an exception that should not happen.
package oracle.javatools.util;

/**
 * An error wrapping an exception that was not expected.
 */
public class UnexpectedExceptionError extends Error
{
    public UnexpectedExceptionError(Throwable cause)
    {
        super(cause);
    }

    public UnexpectedExceptionError(String message, Throwable cause)
    {
        super(message, cause);
    }
}
