// Stand-in for the host IDE's oracle.ide.performance.PerformanceLogger: timing calls that record nothing.
package oracle.ide.performance;

/**
 * Performance timing; inert here.
 */
public class PerformanceLogger
{
    private static final PerformanceLogger INSTANCE = new PerformanceLogger();

    public static PerformanceLogger get()
    {
        return INSTANCE;
    }

    /** Never above the threshold, so nothing is logged. */
    public static boolean isAboveGlobalThreshold(long duration)
    {
        return false;
    }

    public void startTiming(String id)
    {
    }

    public void stopTiming(String id, String message, int threshold)
    {
    }

    public void stopTiming(String id, int threshold, String message, Object... parameters)
    {
    }

    public void log(String id, String message, long duration)
    {
    }
}
