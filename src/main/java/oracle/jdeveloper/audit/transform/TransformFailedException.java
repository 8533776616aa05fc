package oracle.jdeveloper.audit.transform;

/**
 * Thrown by a transform that fails in an expected way, for example when
 * the user cancels it or its target cannot be changed. The transformer
 * hands it to its listener without logging it as an internal error.
 */
public class TransformFailedException extends Exception
{
    /**
     * Creates an exception.
     * @param message the reason shown to the user
     */
    public TransformFailedException(String message)
    {
        // The message is shown to the user as the reason, so it should be readable text and not an
        // internal detail.
        super(message);
    }
}
