// Stand-in for the host IDE's oracle.ide.navigation.NavigationManager: goes to navigation points and remembers the last one.
package oracle.ide.navigation;

/**
 * Navigates to points: runs the point's navigation and records it as the last point.
 */
public class NavigationManager
{
    private static final NavigationManager INSTANCE = new NavigationManager();

    private volatile NavigationPoint lastPoint;

    public static NavigationManager getNavigationManager()
    {
        return INSTANCE;
    }

    /** Navigates to the point; returns its status (0 on success). */
    public int navigateTo(NavigationPoint point) throws Exception
    {
        lastPoint = point;
        return point.navigate();
    }

    /** The point last navigated to, or null. */
    public NavigationPoint getLastNavigationPoint()
    {
        return lastPoint;
    }
}
