// Stand-in for the host IDE's oracle.ide.Version: build flags.
package oracle.ide;

/**
 * Build information.
 */
public final class Version
{
    /** Non-zero in a debug build; the system property ide.debug.build (default 0). */
    public static final int DEBUG_BUILD = Integer.getInteger("ide.debug.build", 0);

    private Version()
    {
    }
}
