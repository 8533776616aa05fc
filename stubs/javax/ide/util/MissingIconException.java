// Stand-in for the javax.ide API's javax.ide.util.MissingIconException: an icon could not be found.
package javax.ide.util;

/**
 * Thrown when an icon is missing.
 */
public class MissingIconException extends Exception
{
    public MissingIconException(String message)
    {
        super(message);
    }
}
