// Stand-in for the host IDE's oracle.ide.util.IdeUtil: IDE-wide helpers (the file encoding).
package oracle.ide.util;

/**
 * IDE helpers.
 */
public final class IdeUtil
{
    private IdeUtil()
    {
    }

    /** The IANA name of the IDE's file encoding. */
    public static String getIdeIanaEncoding()
    {
        return "UTF-8";
    }
}
